/*
 * Opens a goods entry from the discover list. An entry with state 1 goes straight to the detail
 * screen, with the bean passed as the "gb" extra. Any other state first shows the progress bar,
 * then asks TaskLauncher for the stage's winner log through a GoodsDetailCallback that keeps this
 * listener and the tapped position.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.sooncameact.SoonCameDetailAct;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoverFragment fragment;

    ItemClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(fragment.goodsList.get(position).getState()==1) {
            Intent detailIntent = new Intent(fragment.getActivity(), SoonCameDetailAct.class);
            detailIntent.putExtra("gb",fragment. goodsList.get(position));

            fragment.startActivity(detailIntent);
        }else{
            fragment.progressBar.setVisibility(View.VISIBLE);
            TaskLauncher.fetchWinnerLog(new GoodsDetailCallback(this,position),fragment.goodsList.get(position).getStageId());
        }
    }
}
