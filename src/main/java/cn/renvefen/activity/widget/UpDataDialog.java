/*
 * Shows a centred dialog with a message and one button, sized from the width and height passed in.
 * It reports to the caller's Handler: a button click sends what 5 and the back key sends what 4.
 * onCreate inflates the layout, fills in the text and sets the window size.
 */
package cn.renvefen.activity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.renvefen.activity.R;

public class UpDataDialog extends AlertDialog implements View.OnClickListener {

	private Context context;
	TextView contentTv;
	private String content;

	Button upDataBtn;

	Handler handler;

	private int width;
	private int height;

	public UpDataDialog(Context context, int width, int height, String content,
			Handler handler) {
		super(context);

		this.context = context;
		this.width = width;
		this.height = height;
		this.content = content;
		this.handler = handler;

	}

	@Override
	public void onClick(View v) {

		handler.sendEmptyMessage(5);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true without calling super keeps the default back handling from running, so
		// the dialog stays open and the caller acts on message 4.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			handler.sendEmptyMessage(4);

			return true;
		} else
			return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialogview, null);

		contentTv = (TextView) dialogView.findViewById(R.id.dialog_content);
		upDataBtn = (Button) dialogView.findViewById(R.id.dialog_btn);
		contentTv.setText(content);
		this.setContentView(dialogView);

		wl.gravity = Gravity.CENTER;

		// The window takes 80% of the given width and 50% of the given height; 1080 by 1920 gives
		// 864 by 960.
		wl.width = (int) (this.width * 0.8f);
		wl.height = (int) (this.height * 0.5f);

		// The changed attributes take effect only once they are written back to the window.
		this.getWindow().setAttributes(wl);

		upDataBtn.setOnClickListener(this);

	}

}
