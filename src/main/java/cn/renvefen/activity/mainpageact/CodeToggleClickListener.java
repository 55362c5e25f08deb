package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.SimpleAdapter;

import cn.renvefen.activity.R;

import java.util.List;

/**
 * Swaps the lucky code grid between two lists. hasLoaded records which list is showing: true means
 * secondList.
 */
final class CodeToggleClickListener implements View.OnClickListener {
	final GoodsDetailAct owner;
	private final List firstList;
	private final List secondList;

	CodeToggleClickListener(GoodsDetailAct goodsDetailAct, List all,
			List stage) {
		this.owner = goodsDetailAct;
		this.firstList = all;
		this.secondList = stage;
	}

	@Override
	public void onClick(View v) {
		// Each click builds a new adapter from the other list, so clicks alternate firstList,
		// secondList, firstList. The "Name" key must match the key the map entries use.
		if (owner.hasLoaded) {
			owner.luckyCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(firstList), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.luckyCodeGrid.setAdapter(owner.luckyCodeAdapter);
			owner.hasLoaded = false;
		} else {
			owner.hasLoaded = true;
			owner.luckyCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(secondList), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.luckyCodeGrid.setAdapter(owner.luckyCodeAdapter);
		}

	}

}
