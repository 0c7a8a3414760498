/*
 * Runnable posted to the main thread that shows text through the one toast held in ToastUtil2's
 * static fields, creating it on first run and otherwise swapping in new text.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.widget.Toast;

final class TextToastTask implements Runnable {
	final Context context;
	final CharSequence text;

	TextToastTask(Context context, CharSequence text) {
		this.context = context;
		this.text = text;
	}

	@Override
    public void run() {
		if(ToastUtil2.textToast == null){
			ToastUtil2.textToast = Toast.makeText(context, text, ToastUtil2.duration);
			ToastUtil2.textToast.show();
			ToastUtil2.textLastShowTime = System.currentTimeMillis();
		}else{	
			ToastUtil2.textNowTime = System.currentTimeMillis();
			// Repeated text is shown again only once the time since textLastShowTime exceeds
			// ToastUtil2.duration.
			if(text.equals(ToastUtil2.lastText)){
				if(ToastUtil2.textNowTime - ToastUtil2.textLastShowTime > ToastUtil2.duration){
					ToastUtil2.textToast.show();
				}
			}else{
				ToastUtil2.lastText = text;
				ToastUtil2.textToast.setText(text);
				ToastUtil2.textToast.show();
			}
			
		}
		ToastUtil2.textLastShowTime = ToastUtil2.textNowTime;
    }
}
