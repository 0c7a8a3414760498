/*
 * Rotates formatted password hints through two stacked TextViews, sliding the outgoing one up and
 * out while the incoming one rises into place. setData formats the raw lists and starts at a
 * random entry. When there are at least two entries it starts a self-rescheduling VoicePwdHandler
 * loop. mFirstTextShowing records which TextView is visible, so showNext knows which pair to swap.
 * The owning activity must forward onResume, onStop and onDestroy so the loop follows its
 * lifecycle.
 */
package com.taobao.ju.android.voice;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class VoicePwdLayout extends RelativeLayout{
	private TextView firstText;
	private TextView secondText;
	
	/**
	 * Holds the HTML-formatted hints rather than the raw passwords; every setData call clears and
	 * refills it, and onDestroy sets it to null.
	 */
	ArrayList<String> pwdList = new ArrayList<String>();
	int mCurrentIndex ;
	
	private boolean mFirstTextShowing = true;
	
	public VoicePwdLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VoicePwdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VoicePwdLayout(Context context) {
		super(context);
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		firstText = (TextView)findViewById(R.id.jhs_tv_first_item);
		secondText = (TextView)findViewById(R.id.jhs_tv_second_item);
	}
	
	public void setData(boolean isDarkBg, ArrayList<String> nameList,ArrayList<String> pwdList){
		initPwdList(isDarkBg,nameList,pwdList);
		if(this.pwdList.size() > 0){
			// Random start index: with 4 entries, any index from 0 to 3. The handler then walks
			// forward from there and wraps around.
			mCurrentIndex = new Random().nextInt(this.pwdList.size());
			firstText.setText(Html.fromHtml(this.pwdList.get(mCurrentIndex)));
			// Cancels running animations and resets positions, so a new data set starts with the
			// first text in place and the second parked one height below.
			ViewCompat.animate(firstText).cancel();
			ViewCompat.animate(secondText).cancel();
			ViewCompat.setAlpha(firstText, 1);
			ViewCompat.setTranslationY(firstText, 0);
			ViewCompat.setTranslationY(secondText, secondText.getHeight());
			mFirstTextShowing = true;
		}
		// A single entry is shown without moving; the loop only starts with two or more entries.
		if(this.pwdList.size() > 1){
			initHandler();
		}
	}
	private void initPwdList(boolean isDarkBg, ArrayList<String> nameList,ArrayList<String> pwdList){
		String current = null;
		// Stops any running loop before the list is rebuilt, so the old loop does not keep running
		// alongside the one setData may start.
		if(handler != null){
			handler.removeMessages(0);
		}
		
		this.pwdList.clear();
		
		// Without names, each password uses the one-argument format. With names, entry i pairs
		// password i with name i mod the name count, so 2 names and 5 passwords use names 0, 1, 0,
		// 1, 0.
		if(nameList == null || nameList.size() <= 0){
			for(int i = 0; i < pwdList.size(); i++){
				if (isDarkBg) {
					current = String.format(getResources().getString(
							R.string.jhs_voice_password_formater_dark2), pwdList.get(i));
				} else {
					current = String.format(getResources().getString(
							R.string.jhs_voice_password_formater_not_dark2), pwdList.get(i));
				}
				this.pwdList.add(current);
			}
			return;
		}

		for(int i = 0; i < pwdList.size(); i++){
			if (isDarkBg) {
				current = String.format(getResources().getString(
						R.string.jhs_voice_password_formater_dark1), nameList.get(i
								% nameList.size()), pwdList.get(i));
			} else {
				current = String.format(getResources().getString(
						R.string.jhs_voice_password_formater_not_dark1), nameList.get(i
								% nameList.size()), pwdList.get(i));
			}
			this.pwdList.add(current);
		}
	}
	
	static final int TIME_INTERVAL = 2000;
	Handler handler;
	
	private void initHandler(){
		// One handler is reused across setData calls, and each call posts one delayed message.
		if(handler == null){
			handler = new VoicePwdHandler(this);
		}
		handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
	}
	
	final void showNext(){
		// If the first text is showing, it fades and slides up by its height while the second,
		// filled with the current entry, rises from one height below; the other branch mirrors
		// this. Each animation takes 300 ms, well inside the 2000 ms interval.
		if(mFirstTextShowing){
			ViewCompat.setAlpha(firstText, 1);
			ViewCompat.setTranslationY(firstText, 0);
			ViewCompat.animate(firstText).alpha(0).translationY(-firstText.getHeight()).setDuration(300).start();
			secondText.setText(Html.fromHtml(pwdList.get(mCurrentIndex)));
			ViewCompat.setAlpha(secondText, 0);
			ViewCompat.setTranslationY(secondText, secondText.getHeight());
			ViewCompat.animate(secondText).alpha(1).translationY(0).setDuration(300).start();

		}else{
			firstText.setText(Html.fromHtml(pwdList.get(mCurrentIndex)));
			ViewCompat.setAlpha(firstText, 0);
			ViewCompat.setTranslationY(firstText, firstText.getHeight());
			ViewCompat.animate(firstText).alpha(1).translationY(0).setDuration(300).start();

			ViewCompat.setAlpha(secondText, 1);
			ViewCompat.setTranslationY(secondText, 0);
			ViewCompat.animate(secondText).alpha(0).translationY(-secondText.getHeight()).setDuration(300).start();
		}
		mFirstTextShowing = !mFirstTextShowing;
	}
	
	public void onDestroy(){
		if(handler != null){
			handler.removeMessages(0);
			handler = null;
		}
		// After this the list is null, so setData must not be called on this layout again.
		pwdList = null;
	}
	
	public void onResume(){
		// Restarts the full 2000 ms delay whenever a handler exists; the handler is only created
		// once setData has seen two or more entries.
		if(handler != null){
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
		}
	}
	
	public void onStop(){
		if(handler != null){
			handler.removeMessages(0);
		}
	}
}
