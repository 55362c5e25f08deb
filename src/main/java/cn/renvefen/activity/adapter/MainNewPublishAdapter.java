/*
 * Feeds a grid of up to four newly announced goods; each cell shows an image, a name tagged with
 * its round, and a TimeTextViewMain. Goods in state 1 get a running countdown: a
 * "minute:second:ticks" string is derived once from the bean's end and current times, cached on
 * the bean, split into three numbers and handed to the view, which is started if it is not already
 * running. Other goods show a congratulation with the winner's name instead. setData swaps the
 * list without notifying, so the grid changes only after a refresh.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.TimeTextViewMain;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainNewPublishAdapter extends BaseAdapter{
	Context context;
	List<GoodsBean> goodsBeans;
	MyGridView myGridView;
	List<TimeTextViewMain> timeTextViewMains;

	
	public MainNewPublishAdapter(Context context,List<GoodsBean> goodsBeans,MyGridView myGridView) {
		super();
		this.context = context;
		this.goodsBeans = goodsBeans;
		this.myGridView = myGridView;
		this.timeTextViewMains = new ArrayList<TimeTextViewMain>();
	}

	// At most four goods are shown
	@Override
	public int getCount() {
		int count = 0;
		if(goodsBeans == null || goodsBeans.size() == 0) {
			count = 0;
		} else {
			// For example, six goods give 4 cells and three goods give 3.
			if(goodsBeans.size() <=4) {
				count = goodsBeans.size();
			} else {
				count = 4;
			}
		}
		return count;
	}
	
	/**
	 * This returns the live list rather than a copy, so changes made through it show up after the
	 * next refresh.
	 */
	public List<GoodsBean> getData() {
		return goodsBeans;
	}

	@Override
	public Object getItem(int position) {
		return goodsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MainNewPublishHolder holder;
		if(convertView == null) {
			convertView =LayoutInflater.from(context).inflate(R.layout.mainnewpublishcell, null);
			holder = new MainNewPublishHolder(this);
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.mainnew_goodspic);
			holder.nameText = (TextView) convertView.findViewById(R.id.mainnuew_goodsname);
			holder.countDownView = (TimeTextViewMain) convertView.findViewById(R.id.mainpage_timetextview);
			convertView.setTag(holder);
		} else {
			holder = (MainNewPublishHolder) convertView.getTag();
		}
		GoodsBean bean = goodsBeans.get(position);
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl(), bean.getGoodsImg()), holder.goodsImage);
		// A round-8 item reads "(第8期)" followed by the goods name.
		holder.nameText.setText("(第"+bean.getGoodsStageNum()+"期)"+ bean.getGoodName());
		if(bean.getState() == 1) {   //进行中
			holder.countDownView.setBackgroundResource(R.drawable.red_yuan_jiao);
			holder.countDownView.setTextColor(Color.parseColor("#ffffff"));
			// Derive the "minute:second:ticks" countdown from end and current time
			if(bean.getCountDownTime() == null || bean.getCountDownTime().length() <= 0) {
				// This format parses strings like "2000-01-01 12:00:00.000"; a parse failure
				// counts as a countdown that has run out, so the view shows "正在计算...".
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				Date endTime;
				Date currTime;
				try {
					endTime = formatter.parse(bean.getEndTime());
					currTime = formatter.parse(bean.getCurrTime());
					long backTime = endTime.getTime() - currTime.getTime();
					long backSecond = backTime / 1000;
					// For 125,430 ms, backSecond is 125, so minute is 125 / 60 % 60 = 2 and second
					// is 5, giving "2:5:17". The % 60 drops whole hours, so 3,725 seconds also
					// shows as 2:5.
					long minute = (long) Math.floor(  backSecond / 60 ) % 60;
					long second = (long) Math.floor( backSecond % 60);
					// The view ticks every 25 ms, 40 ticks a second, so 125,430 gives 430 / 25 = 17.
					long millsecond = (long) Math.floor(backTime % 1000 / 25);
					String countDownTime = minute + ":" + second + ":" + millsecond;
					// Caching the string on the bean lets later binds reuse it instead of
					// recomputing it from the two timestamps.
					bean.setCountDownTime(countDownTime);
				} catch (ParseException e) {
					e.printStackTrace();
					bean.setCountDownTime("0:0:0");
				}
			}
			// The string must hold three colon-separated integers, as both the computed value and
			// the fallback do; anything else makes parseInt throw.
			String time = bean.getCountDownTime();
			String[] times = time.split(":");
			long tText[]= new long[3];
			tText[0] = Integer.parseInt(times[0]);
			tText[1] = Integer.parseInt(times[1]);
			tText[2] = Integer.parseInt(times[2]);
			holder.countDownView.setTimes(tText);
			holder.countDownView.setBean(bean);
			holder.countDownView.setViewsMainPage(MainNewPublishAdapter.this, goodsBeans, myGridView, 0, holder.countDownView);
			// Starting only when the view is not already running keeps a recycled cell from
			// launching a second countdown on the same view.
			if(!holder.countDownView.isRun()) {
				holder.countDownView.run();
			} 
			
		} else {
			// This branch sets its own size, background and colour because a recycled view may
			// still carry the red running style.
			holder.countDownView.setTextSize(10);
			holder.countDownView.setBackgroundColor(Color.alpha(0));
			holder.countDownView.setTextColor(Color.parseColor("#ff4848"));
			holder.countDownView.setText("恭喜"+ bean.getWinner());
		}
		return convertView;
	}

	public void setData(List<GoodsBean> goodsBeans) {
		this.goodsBeans = goodsBeans;
	}
	

}
