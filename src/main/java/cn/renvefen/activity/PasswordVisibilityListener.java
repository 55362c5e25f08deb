/*
 * Toggles how RegisterAct.passwordInput renders: checked applies PasswordTransformationMethod,
 * which masks the characters, and unchecked applies HideReturnsTransformationMethod, which shows
 * the text in plain form. So a checked box means hidden, not shown.
 */
package cn.renvefen.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterAct activity;

    PasswordVisibilityListener(final RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
