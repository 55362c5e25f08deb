/*
 * Handles a tap on an all-goods row's cart button by merging that row's GoodsBean into the cart
 * list that AppCache stores. It reads the list, raises the count of an entry with the same goods
 * id or builds a new ShoppingCartBean with a count of "1", then writes the whole list back and
 * shows a toast. The Context for loading, saving and toasts comes from the adapter given to the
 * constructor.
 */
package cn.renvefen.activity.adapter;

import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

final class AllGoodsAddToCartListener implements View.OnClickListener {
   private final GoodsBean goodsBean;
   final AllGoodsListAdapter adapter;

   AllGoodsAddToCartListener(AllGoodsListAdapter adaper , GoodsBean bean){
      adapter = adaper;
      goodsBean = bean;
   }

   @Override
   public final void onClick(View view){
      // A null result means no cart has been stored yet. It is replaced by an empty list, which is
      // saved at once, so the empty-cart branch below runs.
      List<ShoppingCartBean> cartBeans = AppCache.loadCartItems(adapter.context);
      ShoppingCartBean cartBean=null;
      if(cartBeans == null) {
         cartBeans = new ArrayList<ShoppingCartBean>();
         AppCache.saveCartItems(adapter.context ,cartBeans);
      }
      if(cartBeans.size() != 0) {
         for(int i = 0; i < cartBeans.size(); i++) {
            // Goods ids are compared as strings, and the loop breaks at the first match.
            if(goodsBean.getGoodId().equals(cartBeans.get(i).getGoodsId())) {
               // The stored count must parse as a decimal integer: "2" becomes "3". For a repeat
               // item this toast and the final "added" toast both appear.
               int num = Integer.parseInt(cartBeans.get(i).getGoodsNum()) + 1;
               cartBeans.get(i).setGoodsNum(num + "");
               Toast.makeText(adapter.context, "此商品已存在", Toast.LENGTH_SHORT).show();
               break;
            }else if(i == cartBeans.size() - 1) {
               // Reached only at the last index with no match. A cart of 2 items without this
               // goods gets a new entry with id 3.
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
      }else {
         cartBean = new ShoppingCartBean();
         cartBean.setChecked(false);
         cartBean.setGoodsImg(goodsBean.getGoodsImg() + "");
         cartBean.setBaseUrl(goodsBean.getBaseUrl());
         cartBean.setGoodsName(goodsBean.getGoodName());
         cartBean.setGoodsStageNum(goodsBean.getGoodsStageNum() + "");
         cartBean.setStageId(goodsBean.getStageId());
         cartBean.setGoodsNum("1");
         cartBean.setGoodsId(goodsBean.getGoodId() + "");

         // The first entry of an empty cart gets id 0.
         cartBean.setId(0);
      }
      // cartBean stays null when an existing entry was incremented, so nothing is appended in that
      // case.
      if(cartBean != null) {
         cartBeans.add(cartBean);
      }
      AppCache.saveCartItems(adapter.context ,cartBeans);
      Toast.makeText(adapter.context, "已添加到购物车", Toast.LENGTH_SHORT).show();
   }
}
