/*
 * Handles the expand control under the settled goods list: with more than three goods it flips the
 * adapter between full and short lists and swaps the arrow image, otherwise it only shows a toast.
 */
package cn.renvefen.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles between the full goods list and the short list; the toggle state is kept in
 * showAllGoods.
 */
final class ShowAllClickListener implements android.view.View.OnClickListener
{
    final SettlementAct activity;

    ShowAllClickListener(SettlementAct act)
    {
        activity = act;
    }

    public final void onClick(View view)
    {
        // Three or fewer goods leave showAllGoods unchanged.
        if  (activity.settlementBeans.size() > 3)
        {
            activity.showAllGoods = !activity.showAllGoods;
            activity.goodsAdapter.isShowAll( activity.showAllGoods );
            // Without notifyDataSetChanged the list would keep its old row count after isShowAll.
            activity.goodsAdapter.notifyDataSetChanged();
            if  (activity.showAllGoods)
            {
                activity.loadMoreImage.setBackgroundResource(R.drawable.pull_press);
            }
            else
            {
                activity.loadMoreImage.setBackgroundResource(R.drawable.pull_normal);
            }
        }
        else
        {
            Toast.makeText(activity, "只有这么多了", Toast.LENGTH_SHORT).show();
        }
    }
}
