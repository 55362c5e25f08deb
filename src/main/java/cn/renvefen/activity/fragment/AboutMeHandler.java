/*
 * Handler that turns the about-me state codes into screen changes. Each message code is compared
 * against the fragment's stateIdle, stateLoading, stateDone and stateError fields. Idle and error
 * hide the static progress bar, and loading shows it. Done switches to the logged-in layout and
 * fills it from the user held in AppCache.
 */
package cn.renvefen.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.app.AppCache;

final class AboutMeHandler extends Handler
{
  final AboutMeFragment fragment;

  AboutMeHandler(AboutMeFragment aboutMeFragment)
  {
    this.fragment = aboutMeFragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // The checks are separate ifs, not else-ifs, so a code that equals two state fields runs both
    // branches.
    if (msg.what == this.fragment.stateIdle) {
      AboutMeFragment.progressBar.setVisibility(View.INVISIBLE);
    }
    if (msg.what == this.fragment.stateLoading) {
      AboutMeFragment.progressBar.setVisibility(View.VISIBLE);
	}
	// Done reloads the user from AppCache instead of reading it from the message, so the cache
	// must hold the user before this code is sent. The edit row's listener is set again on each
	// done message.
	if (msg.what == this.fragment.stateDone) {
      this.fragment.loginLayout.setVisibility(View.VISIBLE);
      this.fragment.notLoginLayout.setVisibility(View.GONE);
      AboutMeFragment.progressBar.setVisibility(View.INVISIBLE);
      this.fragment.userBean = AppCache.loadUser(this.fragment.getActivity());
     this.fragment.bindPhoneTv.setText(this.fragment.userBean.getPhoneNo());
      this.fragment.balanceTv.setText("" + this.fragment.userBean.getBalance());
      this.fragment.pkQuanTv.setText("" + this.fragment.userBean.getPkQuan());
      this.fragment.editLayout.setOnClickListener(new SelfEditFromCallbackListener(this));
    }
   if (msg.what == this.fragment.stateError)
      AboutMeFragment.progressBar.setVisibility(View.INVISIBLE);
	}
}
