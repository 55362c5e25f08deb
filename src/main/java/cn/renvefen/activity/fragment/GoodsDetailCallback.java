package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

/**
 * Opens the detail screen for the clicked row once the detail data is ready.
 */
final class GoodsDetailCallback
  implements OnInitOverListener
{
  final ItemClickListener discoverClick;
  private final int position;

  GoodsDetailCallback(ItemClickListener itemClickListener, int position)
  {
    this.discoverClick = itemClickListener;
    this.position = position;
  }

  @Override
  public final void initOverInter(boolean flag, String msg)
  {
    if (flag) {
     // The handler is told first, then the activity starts; position indexes goodsList as it is
     // when the callback runs.
     this.discoverClick.fragment.handler.sendEmptyMessage(this.discoverClick.fragment.msgDetailReady);
      Intent intent = new Intent(this.discoverClick.fragment.getActivity(), PublishedDetailAct.class);
      intent.putExtra("goodsbean", this.discoverClick.fragment.goodsList.get(this.position));
      this.discoverClick.fragment.startActivity(intent);
    } else {
     // On failure no screen opens; only the fail code is sent.
     this.discoverClick.fragment.handler.sendEmptyMessage(this.discoverClick.fragment.msgDetailFail);
    }
  }
}
