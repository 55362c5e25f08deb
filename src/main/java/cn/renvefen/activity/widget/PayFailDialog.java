/*
 * Shows the pay-fail layout in a centred alert dialog sized from the screen. onCreate reads the
 * display size before calling super, then sets the layout and resizes the window to 80% of the
 * width and 30% of the height, e.g. 720x1280 gives 576x384.
 */
package cn.renvefen.activity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import cn.renvefen.activity.R;

public class PayFailDialog extends AlertDialog {

	private Context context;
	public PayFailDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
		int screenWidth = display.getWidth(); // 宽度
		int screenHeight = display.getHeight(); // 高度
		super.onCreate(savedInstanceState);
		LayoutParams attributes = this.getWindow().getAttributes();
		// The attributes fetched above are changed after the layout is set and only take effect
		// once passed back through setAttributes.
		this.setContentView(R.layout.pay_fail_dialog);
		attributes.gravity = Gravity.CENTER;
		attributes.width = (int) (screenWidth * 0.8f);
		attributes.height = (int) (screenHeight * 0.3f);
		this.getWindow().setAttributes(attributes);
	}

}
