/*
 * A modal dialog that inflates a circular progress layout, shows its message text through that
 * progress view, and can be told to ignore the back key; touches outside it never cancel it.
 */
package com.taobao.ugc.widget;

import android.app.Dialog;
import android.content.Context;

import com.taobao.ju.android.R;

/**
 * Progress dialog showing a circular progress view with a message.
 * 
 */
public class UgcProgressDialog extends Dialog {

	private CircularProgress progressView;
	/**
	 * Starts true, so the back key closes the dialog until setCanBackPressed(false) is called.
	 */
	private boolean canBackPressed = true;
	public UgcProgressDialog(Context context) {
		super(context, R.style.UGC_Theme_Progress_Dialog);
		setContentView(R.layout.ugc_progress_dialog);
		setCanceledOnTouchOutside(false);
		progressView = (CircularProgress) findViewById(R.id.ugc_circular_progress);
	
	}
	public void setCanBackPressed(boolean canBackPressed) {
		this.canBackPressed = canBackPressed;
	}

	public void setMessage(String msg){
		progressView.setProgressText(msg);
	}
	@Override
	public void onBackPressed() {
		if(canBackPressed){
			super.onBackPressed();
		}
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
}
