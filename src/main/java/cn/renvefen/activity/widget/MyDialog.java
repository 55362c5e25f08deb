/*
 * Shows a centred alert dialog whose layout and behaviour depend on the use code passed in. Mode 0
 * shows a transfer notice with no buttons. The other modes show a confirm/cancel layout. For mode
 * 3, confirm deletes the bean through the adapter. For the remaining modes, confirm sends the
 * stored address fields to TaskLauncher.confirmReceiveAddress. That result comes back through a
 * callback that posts to the handler, which shows a toast and clears the isSureAdress flag in the
 * "defaul" preferences.
 */
package cn.renvefen.activity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.R;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.adapter.ShoppingCartAdapter;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.ShoppingCartBean;

public class MyDialog extends AlertDialog implements OnClickListener {

	private int use;
	private String txt;
	Context context;
	private String logId,phone,address,name;
	TextView textView;
	private Button sureButton, cancerButton;
	ShoppingCartAdapter adapter;
	ShoppingCartBean bean;
	/**
	 * Built without a looper argument, so messages run on the thread that created the dialog. The
	 * flag is reset to false whether the request succeeded or failed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
			}
			SharedPreferences sPreferences = context.getSharedPreferences(
					"defaul", Context.MODE_PRIVATE);
			Editor editor = sPreferences.edit();
			editor.putBoolean("isSureAdress", false);
			editor.commit();
		}

	};
	/**
	 * Only the fields for the chosen use are kept: 0 keeps txt, 1 keeps the address fields, 3
	 * keeps the adapter and bean, and any other value keeps none of them.
	 */
	public MyDialog(Context context, String name, String logId,
			String phone, String address, int use,String txt,ShoppingCartAdapter adapter,ShoppingCartBean bean) {
		super(context);
		this.use = use;
		this.context = context;
		if (use == 0) {
			this.txt = txt;
		} else if(use==1) {
			this.logId = logId;
			this.name=name;
			this.phone=phone;
			this.address=address;
		}else if (use==3) {
			this.adapter = adapter;
			this.bean = bean;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancer_btn:
			this.dismiss();
			break;
		case R.id.dialog_sure_btn:
			// Mode 3 deletes at once. Any other mode with buttons hands the stored address to
			// TaskLauncher, which reports back later through the callback.
			if (use==3) {
				adapter.delete(bean);
			}else {
				TaskLauncher.confirmReceiveAddress(new OnInitOverListener() {

					@Override
					public void initOverInter(boolean isOver, String msg) {
						if (isOver) {
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(0);
						}
					}
				},logId, phone, name, address);
			}
			// Dismissed in both branches right away. The address result arrives afterwards through
			// the handler, so its toast shows after the dialog has closed.
			this.dismiss();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The screen size is read first so the window can be sized to 80% of the width and 40% of
		// the height, e.g. 1080x1920 gives 864x768.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
		int screenWidth = display.getWidth(); // 宽度
		int screenHeight = display.getHeight(); // 高度

		super.onCreate(savedInstanceState);
		LayoutParams attributes = this.getWindow().getAttributes();
		if (use == 0) {
			this.setContentView(R.layout.show_dialog);
		} else {
			this.setContentView(R.layout.sure_adress_layout);
		}
		attributes.gravity = Gravity.CENTER;
		attributes.width = (int) (screenWidth * 0.8f);
		attributes.height = (int) (screenHeight * 0.4f);
		this.getWindow().setAttributes(attributes);
		// Only mode 0 has no buttons. In the other layout, the title view is kept in textView so
		// mode 3 can replace its text below.
		if (use == 0) {
			textView = (TextView) findViewById(R.id.tiaozhuan_tx);
			textView.setText(txt + "交易跳转中...");
		} else {
			cancerButton = (Button) findViewById(R.id.dialog_cancer_btn);
			sureButton = (Button) findViewById(R.id.dialog_sure_btn);
			cancerButton.setOnClickListener(this);
			sureButton.setOnClickListener(this);
			textView = (TextView) findViewById(R.id.dialog_title);
		}
		if (use == 3) {
			textView.setText("确认删除该商品？");
		}

	}

}
