/*
 * Timer task from DiscoverFragment.onViewResume that calls the fragment's onRefresh on the Timer's
 * background thread each period.
 */
package cn.renvefen.activity.fragment;

import java.util.TimerTask;

final class DiscoverResumeTask extends TimerTask
{
  final DiscoverFragment discoverFragment;

  DiscoverResumeTask(DiscoverFragment discoverFragment)
  {
    this.discoverFragment = discoverFragment;
  }

  @Override
  public final void run()
  {
   this.discoverFragment.onRefresh(this.discoverFragment.refreshLayout);
  }
}
