package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.SimpleAdapter;

import cn.renvefen.activity.R;

import java.util.List;

/**
 * Swaps the lucky code grid between two lists. showingAllCodes records which list is showing:
 * true means allCodes.
 */
final class CodeToggleClickListener implements View.OnClickListener {
	final GoodsDetailAct owner;
	private final List previewCodes;
	private final List allCodes;

	CodeToggleClickListener(GoodsDetailAct goodsDetailAct, List previewCodes,
			List allCodes) {
		this.owner = goodsDetailAct;
		this.previewCodes = previewCodes;
		this.allCodes = allCodes;
	}

	@Override
	public void onClick(View v) {
		// Each click builds a new adapter from the other list, so clicks alternate previewCodes,
		// allCodes, previewCodes. The "Name" key must match the key the map entries use.
		if (owner.showingAllCodes) {
			owner.luckyCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(previewCodes), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.luckyCodeGrid.setAdapter(owner.luckyCodeAdapter);
			owner.showingAllCodes = false;
		} else {
			owner.showingAllCodes = true;
			owner.luckyCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(allCodes), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.luckyCodeGrid.setAdapter(owner.luckyCodeAdapter);
		}

	}

}
