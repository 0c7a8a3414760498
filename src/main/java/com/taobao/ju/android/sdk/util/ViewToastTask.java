/*
 * Runnable posted to the main thread that shows a view through the single view toast in
 * ToastUtil2, building it on first run and later only swapping the view.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class ViewToastTask implements Runnable {
	final Context context;
	final View view;
	final Integer duration;
	final Integer gravityX;
	final Integer gravityY;

	ViewToastTask(Context context, Integer duration, Integer gravityX, Integer gravityY, View view) {
		this.context = context;
		this.duration = duration;
		this.gravityX = gravityX;
		this.gravityY = gravityY;
		this.view = view;
	}

	@Override
    public void run() {
		if(ToastUtil2.viewToast == null){
			ToastUtil2.viewToast = new Toast(context);
			// Duration and gravity are applied only when the toast is first built; values from
			// later tasks are ignored.
			if (duration != null) {
				ToastUtil2.viewToast.setDuration(duration);
			}
			if (gravityX != null && gravityY != null) {
				// Offsets apply from bottom, horizontally centred gravity.
				ToastUtil2.viewToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravityX, gravityY);
			}
			ToastUtil2.viewToast.setView(view);
			ToastUtil2.lastView = view;
			ToastUtil2.viewToast.show();
			ToastUtil2.viewLastShowTime = System.currentTimeMillis();
		}else{
			
			ToastUtil2.viewNowTime = System.currentTimeMillis();
			if(view.equals(ToastUtil2.lastView)){
				// The limit is ToastUtil2's shared text duration, not this task's duration.
				if(ToastUtil2.viewNowTime -ToastUtil2.viewLastShowTime > ToastUtil2.duration){
					ToastUtil2.viewToast.show();
				}
			}else{
				ToastUtil2.lastView = view;
				ToastUtil2.viewToast.setView(view);
				ToastUtil2.viewToast.show();
			}
		}
		ToastUtil2.viewLastShowTime = ToastUtil2.viewNowTime;
    }
}
