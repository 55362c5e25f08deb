/*
 * Click listener on the Discover search icon that starts SearchAct through the fragment's
 * startActivity, passing no extras.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.mainpageact.SearchAct;

final class DiscoverSearchListener
  implements View.OnClickListener
{
  final DiscoverFragment fragment;

  DiscoverSearchListener(DiscoverFragment discoverFragment)
  {
    this.fragment = discoverFragment;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.fragment.getActivity(), SearchAct.class);
    this.fragment.startActivity(intent);
  }
}
