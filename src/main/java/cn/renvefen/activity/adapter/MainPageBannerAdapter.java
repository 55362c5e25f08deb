/*
 * Supplies the banner pages of a ViewPager from a list of banner beans, one inflated cell per
 * page. instantiateItem builds a page, loads its image from the bean's base URL and banner path,
 * and attaches a click listener holding this adapter and the position. It returns the page view
 * itself as the page key, so isViewFromObject and destroyItem treat that key as the view.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.MainPageBannerBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainPageBannerAdapter extends PagerAdapter{
	Context context;
	List<MainPageBannerBean> bannerBeans;

	public MainPageBannerAdapter(Context context,List<MainPageBannerBean> bannerBeans){
		this.context = context;
		this.bannerBeans = bannerBeans;
	}
	@Override
	public int getCount() {
		return bannerBeans.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Comparing by identity works because instantiateItem returns the inflated view as the
		// key.
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	public String getUserId(){
		String user_id="";
		UserBean user = AppCache.loadUser(context);
		// Yields an empty string unless a cached user exists and its login state is the string
		// "true".
		if(user != null && user.getLoginState().equals("true")){
			user_id = user.getUserId();
		}
		return user_id;
	}
	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.main_page_banner_cell, null);
		ImageView bannerImg = (ImageView) view.findViewById(R.id.mainpage_banner_img);
		Log.d("test", UrlCodec.resolveAbsoluteUrl(bannerBeans.get(position).getBaseUrl(), bannerBeans.get(position).getBannerUrl()));
		// The URL is resolved from the bean's base URL and banner path, the same value logged
		// above, and the image is loaded into the cell's ImageView by the shared loader.
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bannerBeans.get(position).getBaseUrl(), bannerBeans.get(position).getBannerUrl()), bannerImg);
		bannerImg.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.addView(view);
		//banner点击事件
		view.setOnClickListener(new MainPageBannerClickListener(this,position));
		return view;
	}


}
