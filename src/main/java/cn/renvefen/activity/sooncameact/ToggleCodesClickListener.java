/*
 * Click handler for buyLogLayout. It switches the lucky-code grid between the four-code preview
 * and the full list, and flips act.showingAllCodes on each click. The flag starts false, so the
 * first click shows every code and the second returns to the preview. Each click builds a new
 * SimpleAdapter through getMyList instead of changing the old one.
 */
package cn.renvefen.activity.sooncameact;

import android.view.View;
import android.widget.SimpleAdapter;

import cn.renvefen.activity.R;

import java.util.List;

final class ToggleCodesClickListener  implements View.OnClickListener {
	final SoonCameDetailAct act;
	private final List preview;
	private final List allCodes;
	ToggleCodesClickListener(SoonCameDetailAct act,List previewCodes, List allCodeList) {
		this.act = act;
		this.preview = previewCodes;
		this.allCodes = allCodeList;
	}

	@Override
	public void onClick(View v) {
		if (act.showingAllCodes) {
			act.luckyCodeAdapter = new SimpleAdapter(act, act.getMyList(preview),
					R.layout.code_cell, new String[] { "Name" },
					new int[] { R.id.cell_code_tv });
			act.luckyCodeGrid.setAdapter(act.luckyCodeAdapter);
			act.showingAllCodes = false;
		} else {
			act.showingAllCodes = true;
			act.luckyCodeAdapter = new SimpleAdapter(act, act.getMyList(allCodes),
					R.layout.code_cell, new String[] { "Name" },
					new int[] { R.id.cell_code_tv });
			act.luckyCodeGrid.setAdapter(act.luckyCodeAdapter);
		}
	}
}
