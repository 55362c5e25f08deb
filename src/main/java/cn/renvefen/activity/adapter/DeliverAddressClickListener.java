/*
 * Makes the tapped address the only default one, then may show a confirmation dialog. The dialog
 * depends on the "isSureAdress" flag in the "defaul" preferences, which
 * MyqiangDanAddressClickListener sets to true before it opens the address screen. Both classes
 * must use exactly the same preference file name and key.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.renvefen.activity.bean.AdressListBean;
import cn.renvefen.activity.widget.MyDialog;

final class DeliverAddressClickListener implements View.OnClickListener {
    final DeliverAdressAdapter adapter;

    DeliverAddressClickListener(DeliverAdressAdapter deliverAdp) {
        adapter = deliverAdp;
    }

    @Override
    public final void onClick(View v) {
        // All entries are cleared to "0" before the tapped one is set to "1", so at most the
        // tapped bean is left marked default.
        for (int i = 0; i < adapter.adressBeans.size(); i++) {
            adapter.adressBeans.get(i).setIsDefault("0");
        }
        // The view's tag must be an AdressListBean, or the cast throws ClassCastException.
        AdressListBean bean = (AdressListBean) v.getTag();
        bean.setIsDefault("1");
        adapter.notifyDataSetChanged();
        SharedPreferences sp = adapter.context.getSharedPreferences("defaul",
                Context.MODE_PRIVATE);
        // If the flag was never written, it defaults to false and no dialog is shown.
        boolean isSure = sp.getBoolean("isSureAdress", false);
        if (isSure) {
            MyDialog dialog = new MyDialog(adapter.context, bean.getName(),
                    adapter.logId, bean.getMobile(), bean.getAddress(), 1,
                    null, null, null);
            dialog.show();
        }
    }
}
