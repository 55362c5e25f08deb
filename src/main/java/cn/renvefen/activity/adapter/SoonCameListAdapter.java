/*
 * Feeds a list of GoodsBean to a list view and recycles each row through a SoonCameHolder kept
 * under the R.id.holder tag. A row whose state is 1 gets a countdown from the bean's end and
 * current times, cached on the bean as a three-part string. That countdown is handed to the row's
 * TimeTextView together with the row's layouts, this adapter, the list and the MyListView. Rows in
 * any other state hide the countdown and show the winner.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.TimeTextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SoonCameListAdapter extends BaseAdapter {

	public Context context;
	List<GoodsBean> goodsBeans;
	/**
	 * Not used by the adapter itself; it is passed through to each countdown view.
	 */
	MyListView myListView;
	public HashMap<Integer, Thread> threads;

	public SoonCameListAdapter(Context context, List<GoodsBean> goodsBeans,
			MyListView myListView) {
		this.context = context;
		this.goodsBeans = goodsBeans;
		this.myListView = myListView;
	}

	/**
	 * A null or empty list gives 0 rows, so getView and getItem are never asked for an index in
	 * that case.
	 */
	public int getCount() {
		if (goodsBeans != null && goodsBeans.size() != 0) {
			return goodsBeans.size();
		}
		return 0;
	}

	/**
	 * There is no bounds check; this relies on callers passing indices below getCount().
	 */
	public Object getItem(int position) {
		return goodsBeans.get(position);
	}

	/**
	 * Only the reference is replaced; the list view redraws after notifyDataSetChanged() is
	 * called.
	 */
	public void setData(List<GoodsBean> goodsBeans) {
		this.goodsBeans = goodsBeans;
	}

	/**
	 * The id is the position, so ids follow the index rather than the goods.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SoonCameHolder holder;
		if (convertView == null) {
			holder = new SoonCameHolder(this);
			// With a null root, the inflater does not apply the root element's layout_*
			// attributes.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sooncomecell, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.soongoodsname);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.soongoodsprice);
			holder.goodsImage = (ImageView) convertView
					.findViewById(R.id.sooncome_img);

			holder.countDownView = (TimeTextView) convertView
					.findViewById(R.id.temai_timeTextView);
			holder.countDownLayout = (RelativeLayout) convertView
					.findViewById(R.id.soon_daojishi_layout);

			holder.alreadyLayout = (RelativeLayout) convertView
					.findViewById(R.id.soon_or_already_layout);
			holder.winnerText = (TextView) convertView
					.findViewById(R.id.soon_or_already_tv);

			convertView.setTag(R.id.holder, holder);
		} else {
			// Assumes every recycled view was inflated by this adapter, so the keyed tag holds a
			// SoonCameHolder.
			holder = (SoonCameHolder) convertView.getTag(R.id.holder);
		}

		GoodsBean bean = goodsBeans.get(position);
		// A stage number of 12 and the name "X" give "(第12期)X".
		String goodsName = "(第" + bean.getGoodsStageNum() + "期)"
				+ bean.getGoodName();
		holder.nameText.setText(goodsName);
		// INVISIBLE hides the price but keeps its space in the row.
		holder.priceText.setVisibility(View.INVISIBLE);
		String url = UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl() ,
				bean.getGoodsImg());
		ImageLoader.getInstance().displayImage(url, holder.goodsImage);

		// State 1 takes the countdown branch. Every other state shows the winner layout.
		if (bean.getState() == 1) {
			holder.alreadyLayout.setVisibility(View.INVISIBLE);
			holder.countDownLayout.setVisibility(View.VISIBLE);
			// The countdown is worked out once per bean and cached on it as
			// "minute:second:ticks", so later scrolls reuse the stored string.
			if (bean.getCountDownTime() == null
					|| bean.getCountDownTime().length() <= 0) {

				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.SSS");
				try {
					Date endTime = sdf.parse(bean.getEndTime());
					Date currTime = sdf.parse(bean.getCurrTime());
					// Both times must match the pattern exactly; a ParseException counts as a
					// countdown that has run out, so the view shows "正在计算...".
					long milliseconds = endTime.getTime() - currTime.getTime();
					// A gap of 125375 ms gives secondCount 125, second 5, minuteCount 2, minute 2
					// and 375 / 25 = 15 ticks, so the cached string is "2:5:15".
					long secondCount = milliseconds / 1000;
					long second = secondCount % 60;
					long minuteCount = (secondCount - second) / 60;
					long minute = minuteCount % 60;
					// third field: 25 ms ticks, 40 a second, as the countdown view counts them
					long millis = milliseconds % 1000 / 25;
					bean.setCountDownTime(minute + ":" + second + ":" + millis);
					Log.d("test", minute + ":" + second + ":" + millis);

				} catch (ParseException e) {
					e.printStackTrace();
					bean.setCountDownTime("0:0:0");
				}
			}
			String[] split = null;
			// The cached string must have three integer parts, or the indexing or parseInt throws.
			// Both branches above always write that form.
			split = bean.getCountDownTime().split(":");
			long times[] = { Integer.parseInt(split[0]),
					Integer.parseInt(split[1]), Integer.parseInt(split[2]) };
			holder.countDownView.setTimes(times);
			holder.countDownView.setBean(bean);
			// The constant 1 is passed as given, along with the views and the data the countdown
			// view needs.
			holder.countDownView.setViews(holder.countDownLayout,
					holder.alreadyLayout, holder.winnerText, this, goodsBeans,
					myListView, 1);
			// run() is called only when isRun() reports false, so rebinding a recycled row whose
			// countdown is already going does not start it again.
			if (!holder.countDownView.isRun()) {
				holder.countDownView.run();
			}
		} else {
			holder.alreadyLayout.setVisibility(View.VISIBLE);
			holder.countDownLayout.setVisibility(View.INVISIBLE);
			// For the winner "W" the text reads "恭喜W获得".
			holder.winnerText.setText("恭喜" + bean.getWinner() + "获得");
		}

		return convertView;
	}

	public List<GoodsBean> getData() {
		return goodsBeans;
	}
}
