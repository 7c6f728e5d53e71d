/*
 * Builds a centred loading dialog from a themed layout and lets callers set its text; create keeps
 * the newest dialog in a static field, and setMessage writes to that field.
 */
package com.evnelia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.renvovel.music.R;

public class LoadingDialog extends Dialog {

	private Context context = null;
	private static LoadingDialog instance = null;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call makes a new dialog and replaces the shared instance, so call create before
	 * setMessage.
	 */
	public static LoadingDialog create(Context context) {
		instance = new LoadingDialog(context, R.style.LoadingDialog);
		instance.setContentView(R.layout.dialog_loading);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	public LoadingDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) instance
				.findViewById(R.id.id_tv_loadingmsg);

		// If the layout has no such text view, the message is left unset and nothing fails.
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return instance;
	}

	public void onWindowFocusChanged(boolean hasFocus) {

		if (instance == null) {
			return;
		}

	}

}
