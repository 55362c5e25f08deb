/*
 * Callback for DiscoverFragment's load-more request that posts msgLoadMoreSuccess when flag is
 * true and msgLoadMoreFail otherwise, ignoring the msg text.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class DiscoverLoadMoreCallback
  implements OnInitOverListener
{
  final DiscoverFragment discoverFragment;

  DiscoverLoadMoreCallback(DiscoverFragment discoverFragment)
  {
    this.discoverFragment = discoverFragment;
  }

  @Override
  public final void initOverInter(boolean flag, String msg)
  {
    if (flag) {
     this.discoverFragment.handler.sendEmptyMessage(this.discoverFragment.msgLoadMoreSuccess);
      return;
    }
   this.discoverFragment.handler.sendEmptyMessage(this.discoverFragment.msgLoadMoreFail);
  }
}
