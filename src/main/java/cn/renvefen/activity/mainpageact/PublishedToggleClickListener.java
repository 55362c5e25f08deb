package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.SimpleAdapter;

import cn.renvefen.activity.R;

import java.util.List;

/**
 * Swaps the user code grid between two lists. When showingAllCodes is true, allCodes is showing.
 */
final class PublishedToggleClickListener implements View.OnClickListener {
	final PublishedDetailAct owner;
	private final List previewCodes;
	private final List allCodes;

	PublishedToggleClickListener(PublishedDetailAct publishedDetailAct,
			List previewCodes, List allCodes) {
		this.owner = publishedDetailAct;
		this.previewCodes = previewCodes;
		this.allCodes = allCodes;
	}

	@Override
	public void onClick(View v) {
		// Each click rebuilds the adapter from the other list, so clicks alternate previewCodes,
		// allCodes, previewCodes.
		if (owner.showingAllCodes) {
			owner.userCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(previewCodes), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.userCodeGrid.setAdapter(owner.userCodeAdapter);
			owner.showingAllCodes = false;
		} else {
			owner.showingAllCodes = true;
			owner.userCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(allCodes), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.userCodeGrid.setAdapter(owner.userCodeAdapter);
		}

	}

}
