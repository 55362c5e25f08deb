/*
 * Shows the flying cart image while the add-to-cart animation runs and hides it at the end, then
 * makes the cart badge visible and sets it to the fragment's cart count.
 */
package cn.renvefen.activity.fragment;

import android.view.View;
import android.view.animation.Animation;

import cn.renvefen.activity.widget.BadgeView;

final class  CartAnimationListener implements Animation.AnimationListener {
    final AllGoodsListAdapter adapter;
    private final View view;

    CartAnimationListener(AllGoodsListAdapter adapter, View view) {
        this.adapter=adapter;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);//显示小球
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE); //隐藏小球
        //购买数量标签
        if (adapter.fragment.shoppingCartBeans.size() == 0){//购物车为空时数量加1
            adapter.fragment.cartCount = adapter.fragment.cartCount + 1;
        }else {
            // A nonempty list sets cartCount to its number of entries, not the sum of quantities,
            // so two products with quantities 3 and 1 show 2.
            adapter.fragment.cartCount = adapter.fragment.shoppingCartBeans.size();
        }
        // buyNumView is a static field of AllGoodsFragment, so this updates the badge held by that
        // class.
        AllGoodsFragment.buyNumView.setVisibility(View.VISIBLE);  //显示购买数量标签
        AllGoodsFragment.buyNumView.show();
        AllGoodsFragment.buyNumView.setText(adapter.fragment.cartCount + "");
        AllGoodsFragment.buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
    }
}
