/*
 * Acts on a tap on the main-page banner at a fixed index by reading that banner's name. A name
 * starting with "sp" carries a goods id: the goods detail is fetched through TaskLauncher, and
 * MainPageBannerLoginCallback opens the detail screen. A name starting with "cz" opens the
 * recharge screen. Any other name does nothing.
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.renvefen.activity.aboutmeact.RechargeAct;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;

final class MainPageBannerClickListener implements View.OnClickListener {
   private final int position;
   final MainPageBannerAdapter adapter;

   MainPageBannerClickListener(MainPageBannerAdapter mainPageBannerAdp , int pos){
      adapter = mainPageBannerAdp;
      position = pos;
   }

   @Override
   public final void onClick(View view) {
      String name = adapter.bannerBeans.get(position).getName();
      Log.d("test", "name---->" + name);
      // The name must not be null. "sp123" yields the goods id "123".
      if (name.startsWith("sp")) {
         String goodsId = name.substring(2, name.length());
         TaskLauncher.fetchGoodsDetail(new MainPageBannerLoginCallback(this)
                , goodsId, adapter.getUserId());
      } else if (name.startsWith("cz")) {
         Log.d("test", "name---->" + name);

         Intent intent = new Intent(adapter.context, RechargeAct.class);
         // The recharge screen opens only when a stored user exists and its login state is the
         // string "true". Otherwise the tap is silently ignored.
         UserBean bean = AppCache.loadUser(adapter.context);
         if (bean != null && bean.getLoginState().equals("true")){
            intent.putExtra("balance", bean.getBalance());
            adapter.context.startActivity(intent);
         }
      }
   }
}
