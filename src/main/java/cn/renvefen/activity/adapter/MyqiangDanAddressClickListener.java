/*
 * Opens DeliverAdressAct for one order, passing that goods' logId under "logId". It first sets
 * "isSureAdress" to true in the "defaul" preferences, which DeliverAddressClickListener reads when
 * deciding whether to show its confirmation dialog.
 */
package cn.renvefen.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.renvefen.activity.aboutmeact.DeliverAdressAct;
import cn.renvefen.activity.bean.GoodsBean;

final class MyqiangDanAddressClickListener implements View.OnClickListener {
   private final GoodsBean goodsBean;
   final MyqiangDanCommonAdapter adapter;

   MyqiangDanAddressClickListener(MyqiangDanCommonAdapter commonAdp
         , GoodsBean bean) {
      adapter = commonAdp;
      goodsBean= bean;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(adapter.context,
            DeliverAdressAct.class);
      intent.putExtra("logId", goodsBean.getLogId());
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      SharedPreferences sp = adapter.context.getSharedPreferences("defaul",
            Activity.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean("isSureAdress", true);
      // commit() writes synchronously, so the flag is stored before the address screen starts.
      editor.commit();
      adapter.context.startActivity(intent);
   }
}
