/*
 * Drives the send-button countdown for a VerificationCodeHolder, showing the seconds left and
 * handing the finish back to the holder.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.os.CountDownTimer;

class VerificationCodeTimer extends CountDownTimer{

	final VerificationCodeHolder owner;
	
	VerificationCodeTimer(VerificationCodeHolder owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounds to the nearest second, so 44600 ms shows "45".
		owner.btnSend.setText(String.valueOf(Math.round(millisUntilFinished/1000.0f)));
	}

	@Override
	public void onFinish() {
		owner.finishCountDown();
	}
}
