/*
 * Handles a tap on a goods row's cart button by reloading the saved cart, then either raising the
 * quantity of the matching entry or building a new entry from the row's goods, and finally writing
 * the whole cart back. A new entry is staged in the fragment's shoppingCartBean field and then
 * appended. Appending it also starts the adapter's fly-to-cart animation from the button's
 * position. An entry that already exists only gets a "+1" toast.
 */
package cn.renvefen.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ShoppingCartBean;

final class  AddToCartListener implements View.OnClickListener {
    final AllGoodsListAdapter adapter;
    private final GoodsBean bean;

    AddToCartListener(AllGoodsListAdapter adapter, GoodsBean bean) {
        this.adapter=adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 记住点击按钮的位置
        int location[] = new int[2];
        // 开始位置
        v.getLocationInWindow(location);
        adapter.fragment.flyImage = new ImageView(adapter.fragment.getActivity());
        adapter.fragment.flyImage.setImageResource(R.drawable.sign);
        // The cart is read again, since other screens may have changed it since the tab was shown.
        adapter.fragment.shoppingCartBeans = AppCache.loadCartItems(adapter.fragment.getActivity());
        if (adapter.fragment.shoppingCartBeans.size() == 0){//购物车为空
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setChecked(false);
            shoppingCartBean.setGoodsId(bean.getGoodId() + "");
            shoppingCartBean.setGoodsImg(bean.getGoodsImg() + "");
            shoppingCartBean.setBaseUrl(bean.getBaseUrl());
            shoppingCartBean.setGoodsName(bean.getGoodName());
            shoppingCartBean.setGoodsStageNum(bean.getGoodsStageNum() + "");
            shoppingCartBean.setGoodsNum("1");
            // The first entry of an empty cart gets id 0, while an appended entry gets the list
            // size plus one, e.g. size 3 gives id 4.
            shoppingCartBean.setId(0);
            shoppingCartBean.setStageId(bean.getStageId());
            adapter.fragment.shoppingCartBean = shoppingCartBean;
        }else {
            // A new entry is built only at the last index without a match, so the whole list is
            // checked first; a match bumps the parsed quantity, e.g. "2" to "3", and stops the
            // loop.
            for (int i = 0; i < adapter.fragment.shoppingCartBeans.size(); i++) {
                if (bean.getGoodId().equals(adapter.fragment.shoppingCartBeans.get(i).getGoodsId())) {
                    int num = Integer.parseInt(adapter.fragment.shoppingCartBeans.get(i).getGoodsNum()) + 1;
                    adapter.fragment.shoppingCartBeans.get(i).setGoodsNum(num + "");
                    Toast.makeText(adapter.fragment.getActivity(), "+1", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    if (i == adapter.fragment.shoppingCartBeans.size() - 1) {
                        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                        shoppingCartBean.setChecked(false);
                        shoppingCartBean.setGoodsId(bean.getGoodId() + "");
                        shoppingCartBean.setGoodsImg(bean.getGoodsImg() + "");
                        shoppingCartBean.setBaseUrl(bean.getBaseUrl());
                        shoppingCartBean.setGoodsName(bean.getGoodName());
                        shoppingCartBean.setGoodsStageNum(bean.getGoodsStageNum() + "");
                        shoppingCartBean.setGoodsNum("1");
                        shoppingCartBean.setId(adapter.fragment.shoppingCartBeans.size() + 1);
                        shoppingCartBean.setStageId(bean.getStageId());
                        adapter.fragment.shoppingCartBean = shoppingCartBean;
                    }
                }
            }
        }
        // Only the new-entry paths set shoppingCartBean, so a quantity bump appends nothing and
        // plays no animation; clearing it afterward stops a later tap from appending this entry
        // again.
        if (adapter.fragment.shoppingCartBean != null) {
            adapter.fragment.shoppingCartBeans.add(adapter.fragment.shoppingCartBean);
            adapter.setAnim(adapter.fragment.flyImage, location);
            adapter.fragment.shoppingCartBean = null;
        }
        AppCache.saveCartItems(adapter.fragment.getActivity(), adapter.fragment.shoppingCartBeans);
    }
}
