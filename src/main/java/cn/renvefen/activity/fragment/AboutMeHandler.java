package cn.renvefen.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.app.AppCache;

/**
 * Updates the about-me screen for loading states; only stateDone fills in user data.
 */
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
    if (msg.what == this.fragment.stateIdle) {
      AboutMeFragment.progressBar.setVisibility(View.INVISIBLE);
    }
    if (msg.what == this.fragment.stateLoading) {
      AboutMeFragment.progressBar.setVisibility(View.VISIBLE);
	}
	if (msg.what == this.fragment.stateDone) {
      // 0 and 8 are View.VISIBLE and View.GONE: show the logged-in layout and hide the other.
      this.fragment.loginLayout.setVisibility(0);
      this.fragment.notLoginLayout.setVisibility(8);
      AboutMeFragment.progressBar.setVisibility(View.INVISIBLE);
      // Reloads the user from AppCache; a null result makes the next line throw.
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
