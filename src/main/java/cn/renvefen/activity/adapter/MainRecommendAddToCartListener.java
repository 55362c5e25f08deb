/*
 * Adds the recommended goods tied to this listener to the cart stored in AppCache, then opens
 * MainActivity. It merges by goods id: it raises the count of a matching entry or appends a new
 * entry with a count of "1". It shows no toasts, and it saves the whole list back before it
 * navigates.
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

final class MainRecommendAddToCartListener implements View.OnClickListener {
   final MainRecommendAdapter adapter;
   private final GoodsBean goodsBean;

   MainRecommendAddToCartListener(MainRecommendAdapter adator , GoodsBean bean){
      this.adapter = adator;
      goodsBean = bean;
   }

   @Override
   public final void onClick(View view){
      ShoppingCartBean cartBean = null ;
      List<ShoppingCartBean> cartBeans = AppCache.loadCartItems(adapter.context);
      // When no cart is stored yet, an empty list is saved first, so the else branch below creates
      // the entry with id 0.
      if (cartBeans == null) {
         cartBeans = new ArrayList<ShoppingCartBean>();
         AppCache.saveCartItems(adapter.context ,cartBeans);
      }
      if (cartBeans.size() != 0) {
         for (int i = 0; i < cartBeans.size(); i++) {
            // The first entry whose goods id matches wins. Its stored count must be an integer
            // string: "4" becomes "5".
            if (goodsBean.getGoodId().equals(cartBeans.get(i).getGoodsId())) {
               int num = Integer
                     .parseInt(cartBeans.get(i).getGoodsNum()) + 1;
               cartBeans.get(i).setGoodsNum(num + "");
               break;
            } else if (i == cartBeans.size() - 1) {
               // Runs only on the last index without a match. A cart of 3 items gets a new entry
               // with id 4.
               cartBean = new ShoppingCartBean();
               cartBean.setChecked(false);
               cartBean.setGoodsId(goodsBean.getGoodId() + "");
               cartBean.setGoodsImg(goodsBean.getGoodsImg() + "");
               cartBean.setBaseUrl(goodsBean.getBaseUrl());
               cartBean.setGoodsName(goodsBean.getGoodName());
               cartBean.setGoodsStageNum(goodsBean.getGoodsStageNum() + "");
               cartBean.setGoodsNum("1");
               cartBean.setId(cartBeans.size() + 1);
               cartBean.setStageId(goodsBean.getStageId());
            }
         }
      } else {
         cartBean = new ShoppingCartBean();
         cartBean.setChecked(false);
         cartBean.setGoodsImg(goodsBean.getGoodsImg() + "");
         cartBean.setBaseUrl(goodsBean.getBaseUrl());
         cartBean.setGoodsName(goodsBean.getGoodName());
         cartBean.setGoodsStageNum(goodsBean.getGoodsStageNum() + "");
         cartBean.setStageId(goodsBean.getStageId());
         cartBean.setGoodsNum("1");
         cartBean.setGoodsId(goodsBean.getGoodId() + "");
         cartBean.setId(0);
      }
      // cartBean is null when an existing entry was incremented, so nothing is appended then.
      if (cartBean != null) {
         cartBeans.add(cartBean);
      }
      AppCache.saveCartItems(adapter.context ,cartBeans);
      // The cart is already saved when MainActivity is started.
      Intent intent = new Intent(adapter.context, MainActivity.class);
      intent.addFlags(58);
      adapter.context.startActivity(intent);
   }
}
