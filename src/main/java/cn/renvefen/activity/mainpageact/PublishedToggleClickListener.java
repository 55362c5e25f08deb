package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.SimpleAdapter;

import cn.renvefen.activity.R;

import java.util.List;

/**
 * Swaps the user code grid between two lists. When pending is true, secondList is showing.
 */
final class PublishedToggleClickListener implements View.OnClickListener {
	final PublishedDetailAct owner;
	private final List firstList;
	private final List secondList;

	PublishedToggleClickListener(PublishedDetailAct publishedDetailAct,
			List first, List second) {
		this.owner = publishedDetailAct;
		this.firstList = first;
		this.secondList = second;
	}

	@Override
	public void onClick(View v) {
		// Each click rebuilds the adapter from the other list, so clicks alternate firstList,
		// secondList, firstList.
		if (owner.pending) {
			owner.userCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(firstList), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.userCodeGrid.setAdapter(owner.userCodeAdapter);
			owner.pending = false;
		} else {
			owner.pending = true;
			owner.userCodeAdapter = new SimpleAdapter(owner,
					owner.getMyList(secondList), R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			owner.userCodeGrid.setAdapter(owner.userCodeAdapter);
		}

	}

}
