// Stand-in for the union SDK's loading dialog: a spinner (the tip) and a message; a cancel goes
// to the DialogCancelListener that was set.
package com.vivo.unionsdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vivo.sdkplugin.account.ui.DialogCancelListener;

public class LoadingDialog extends Dialog {
	private final TextView message;
	private final ProgressBar tip;

	public LoadingDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		tip = new ProgressBar(context);
		message = new TextView(context);
		layout.addView(tip);
		layout.addView(message);
		setContentView(layout);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	public void setTipVisibility(int visibility) {
		tip.setVisibility(visibility);
	}

	public void setCancelListener(final DialogCancelListener listener) {
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel();
			}
		});
	}
}
