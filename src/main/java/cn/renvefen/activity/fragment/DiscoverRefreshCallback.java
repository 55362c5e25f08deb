/*
 * Callback for DiscoverFragment's page-1 refresh, used by both manual and timed refreshes, that
 * posts msgRefreshSuccess or msgRefreshFail from flag and ignores msg.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class DiscoverRefreshCallback
  implements OnInitOverListener
{
  final DiscoverFragment discoverFragment;

  DiscoverRefreshCallback(DiscoverFragment discoverFragment)
  {
    this.discoverFragment = discoverFragment;
  }

  @Override
  public final void initOverInter(boolean flag, String msg)
  {
    if (flag){
      this.discoverFragment.handler.sendEmptyMessage(this.discoverFragment.msgRefreshSuccess);
      return;
    }

   this.discoverFragment.handler.sendEmptyMessage(this.discoverFragment.msgRefreshFail);
  }
}
