package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

/**
 * Opens the detail screen for the clicked row once the detail data is ready.
 */
final class GoodsDetailCallback
  implements OnInitOverListener
{
  final ItemClickListener discoverClick;
  /** The row's goods when it was tapped, as a refresh may replace the list before the answer. */
  private final GoodsBean goods;

  GoodsDetailCallback(ItemClickListener itemClickListener, int position)
  {
    this.discoverClick = itemClickListener;
    this.goods = itemClickListener.fragment.goodsList.get(position);
  }

  @Override
  public final void initOverInter(boolean flag, String msg)
  {
    if (flag) {
     // The handler is told first, then the activity starts with the goods of the tapped row.
     this.discoverClick.fragment.handler.sendEmptyMessage(this.discoverClick.fragment.msgDetailReady);
      Intent intent = new Intent(this.discoverClick.fragment.getActivity(), PublishedDetailAct.class);
      intent.putExtra("goodsbean", this.goods);
      this.discoverClick.fragment.startActivity(intent);
    } else {
     // On failure no screen opens; only the fail code is sent.
     this.discoverClick.fragment.handler.sendEmptyMessage(this.discoverClick.fragment.msgDetailFail);
    }
  }
}
