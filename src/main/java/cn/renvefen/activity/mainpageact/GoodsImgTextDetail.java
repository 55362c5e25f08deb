/*
 * Shows a goods item's image, name, remaining count and price above a WebView holding its cached
 * HTML detail, and lets the user add the item to the locally saved shopping cart. The goods arrive
 * in the "gs" intent extra and the detail comes from AppCache. onCreate runs initData before
 * initView, so both are loaded before any view is filled.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ImgTextBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.util.UrlCodec;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsImgTextDetail extends BaseActivity{
	
	@ViewInject(R.id.img_text_webview)
	WebView imgTextWebView;
	
	@ViewInject(R.id.goods_imgtext_img)
	ImageView goodsImg;
	
	@ViewInject(R.id.img_text_goods_surplus)
	TextView surplusText;
	
	@ViewInject(R.id.img_text_goodsprice)
	TextView goodsPriceText;
	
	@ViewInject(R.id.img_text_goodsname)
	TextView goodsNameText;
	
	GoodsBean goods;
	ImgTextBean imgText;
	List<ShoppingCartBean> cartItems;
	ShoppingCartBean cartItem;
	
	/**
	 * Reads the saved cart, then either bumps the quantity of the entry with a matching goods id
	 * or builds a new entry, and writes the whole list back. Example: two items with no match
	 * reach the last index, so the new entry gets id 3; an empty cart gives id 0.
	 */
	public void addShoppingCart(View v) {
		cartItems = AppCache.loadCartItems(this);
		if(cartItems == null) {
			cartItems = new ArrayList<ShoppingCartBean>();
			AppCache.saveCartItems(this, cartItems);
		}

		if(cartItems.size() != 0) {
			for(int i = 0; i < cartItems.size(); i++) {
				if(goods.getGoodId().equals(cartItems.get(i).getGoodsId())) {
					// The quantity is kept as a string, so it is parsed, incremented and written
					// back as text; a non-numeric value throws NumberFormatException.
					int count = Integer.parseInt(cartItems.get(i).getGoodsNum()) + 1;
					cartItems.get(i).setGoodsNum(count + "");
					Toast.makeText(GoodsImgTextDetail.this, "+1", Toast.LENGTH_SHORT).show();
					break;
				}
				// not in the cart yet: prepare a new entry after checking the last item
				if(i == cartItems.size()-1) {
					cartItem = new ShoppingCartBean();
					cartItem.setChecked(false);
					cartItem.setGoodsId(goods.getGoodId()+"");
					cartItem.setGoodsImg(goods.getGoodsImg()+"");
					cartItem.setBaseUrl(goods.getBaseUrl());
					cartItem.setGoodsName(goods.getGoodName());
					cartItem.setGoodsStageNum(goods.getGoodsStageNum()+"");
					cartItem.setGoodsNum("1");
					cartItem.setId(cartItems.size() + 1);
					cartItem.setStageId(goods.getStageId());
				}
			}
		} else {
			cartItem = new ShoppingCartBean();
			cartItem.setChecked(false);
			cartItem.setGoodsImg(goods.getGoodsImg()+"");
			cartItem.setBaseUrl(goods.getBaseUrl());
			cartItem.setGoodsName(goods.getGoodName());
			cartItem.setGoodsStageNum(goods.getGoodsStageNum()+"");
			cartItem.setStageId(goods.getStageId());
			cartItem.setGoodsNum("1");
			cartItem.setGoodsId(goods.getGoodId()+"");
			cartItem.setId(0);
		}
		
		// cartItem is a field, so it is cleared after adding; otherwise a later call that only
		// increments would append the previous entry again.
		if(cartItem != null) {
			cartItems.add(cartItem);
			cartItem = null;
		}		
		AppCache.saveCartItems(this, cartItems);		
		Toast.makeText(getBaseContext(), "已添加", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void initData() {
		super.initData();
		goods = (GoodsBean) getIntent().getSerializableExtra("gs");
		imgText = AppCache.getImgText();		
	}
	
	@Override
	public void initView() {
		super.initView();
		// Without goods the header views keep their layout values, but the WebView below still
		// loads.
		if(goods != null) {
			String imgUrl = UrlCodec.resolveAbsoluteUrl(goods.getBaseUrl(), goods.getGoodsImg());
			ImageLoader.getInstance().displayImage(imgUrl, goodsImg);
			goodsNameText.setText(goods.getGoodName());
			surplusText.setText("剩余：" + goods.getSurplus() + "人次");
			goodsPriceText.setText("价值：" + goods.getGoodPrice());
    	}
		imgTextWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		// With a null MIME type WebView treats the detail string as HTML, and relative links in it
		// resolve against imgText's base URL. A null imgText from AppCache throws here.
		imgTextWebView.loadDataWithBaseURL(imgText.getBaseUrl(), imgText.getDetail(), null, "utf-8",null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.goods_imgtext_detail);
		ViewUtils.inject(this);
		initData();
		initView();
	}
	
}
