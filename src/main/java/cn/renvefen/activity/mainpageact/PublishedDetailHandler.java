/*
 * Applies the outcomes of the published detail screen's background requests to its views.
 * Callbacks post empty messages, each if block matches one or two what codes, and every block
 * hides the progress bar. The going-stage codes only take effect once GETGOINGSTAGEOVER is true,
 * and success then opens GoodsDetailAct with the goods bean from AppCache. The buy list codes add
 * either a notice that the user did not take part or a four-column grid of the user's codes to
 * userBuyLogLayout.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PublishedDetailHandler extends Handler {
	final PublishedDetailAct owner;

	PublishedDetailHandler(PublishedDetailAct publishedDetailAct) {
		this.owner = publishedDetailAct;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}
		if (msg.what == owner.INITCALCULATEFAIL
				|| msg.what == owner.INITCALCULATESUCCESS) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}
		// Both conditions have to hold: GETGOINGSTAGESUCCESS does nothing unless GETGOINGSTAGEOVER
		// has already been set, which GoingStageCallback does before it posts.
		if (msg.what == owner.GETGOINGSTAGESUCCESS && owner.GETGOINGSTAGEOVER) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(owner, GoodsDetailAct.class);
			// The extra is whatever AppCache.getGoods() holds at the moment this message is
			// handled, sent under the key "gb".
			intent.putExtra("gb", AppCache.getGoods());
			owner.startActivity(intent);
		}
		if (msg.what == owner.GETGOINGSTAGEFAIL && owner.GETGOINGSTAGEOVER) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}
		if (msg.what == owner.GETALLCODEFAIL
				|| msg.what == owner.GETALLCODESUCCESS) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}

		if (msg.what == owner.GET_MY_BUY_LIST_FAIL) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			noticeParams.topMargin = 10;
			noticeParams.bottomMargin = 10;
			noticeParams.gravity = Gravity.CENTER_HORIZONTAL;
			TextView noticeView = new TextView(owner);
			noticeView.setText("您未参与本次购买");
			noticeView.setTextSize(15);
			noticeView.setTextColor(Color.parseColor("#585858"));
			noticeView.setLayoutParams(noticeParams);
			// The notice is appended, and any earlier views in userBuyLogLayout stay in place.
			owner.userBuyLogLayout.addView(noticeView);
			owner.userBuyLogLayout.setVisibility(View.VISIBLE);
		}
		if (msg.what == owner.GET_MY_BUY_LIST_SUCCESS) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			// The codes come from AppCache.getSearchHistory(). An empty list produces a grid with
			// no cells.
			List<String> list = AppCache.getSearchHistory();
			MyGridView gridView = new MyGridView(owner);
			List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
			// Each code becomes a one-entry map under "Name", the key the SimpleAdapter binds to
			// cell_code_tv. For example, codes [a, b] give two maps and two cells.
			for (int i = 0; i < list.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("Name", list.get(i));
				data_list.add(map);
			}
			SimpleAdapter adapter = new SimpleAdapter(owner,data_list, R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            
			params.topMargin = 5;
			params.leftMargin = 5;
			gridView.setLayoutParams(params);
			gridView.setAdapter(adapter);
			// With four columns, 10 codes fill three rows, and the last row has 2 cells.
			gridView.setNumColumns(4);
			// Disabling the grid keeps its cells from responding to taps, so the codes are
			// display-only.
			gridView.setEnabled(false);
			gridView.setClipChildren(false);
			owner.userBuyLogLayout.addView(gridView);
			owner.userBuyLogLayout.setVisibility(View.VISIBLE);
		}
	}
}
