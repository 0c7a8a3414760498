/*
 * Shows subclass-inflated content as a bottom sheet over a dimmed backdrop, with 200 ms fade and
 * slide animations on show and dismiss. getContainer builds the views, hooks up the title, OK and
 * cancel views by id, and creates the animations. It must therefore run before show, dismiss or
 * setTitle.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.ViewUtils2;

public abstract class DialogPanel<T> extends PopupPanel<T> {
	private TextView tvTitle;
	protected View vContent;
	LinearLayout llMediator;
	private AlphaAnimation alphaAnimationIn;
	private AlphaAnimation alphaAnimationOut;
	private TranslateAnimation translateAnimationIn;
	private TranslateAnimation translateAnimationOut;

	public DialogPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View getContainer() {
		vContent = inflate();
		// A clickable content view consumes taps on itself, so only taps on the dimmed area around
		// it reach the mediator's click listener.
		vContent.setClickable(true);

		initTitle();
		initBottomBar();

		// Content height is 60% of the screen height; for example, a 1920 px screen gives 1152 px.
		int heightVContent = (int) (ViewUtils2.screenHeight(vContent
				.getContext()) * 0.6D);
		ViewGroup.LayoutParams lp = vContent.getLayoutParams();
		// New params get a smaller height, but the next lines overwrite width to match parent and
		// height to heightVContent in every case.
		if (null == lp) {
			lp = new ViewGroup.LayoutParams(-1, (int) (heightVContent * 0.6D));

			vContent.setLayoutParams(lp);
		}
		lp.width = -1;
		lp.height = heightVContent;

		llMediator = new LinearLayout(vContent.getContext());
		// Bottom gravity pins the content to the lower edge, and the 0x7F-alpha black dims
		// whatever lies behind it.
		llMediator.setGravity(Gravity.BOTTOM);
		llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
		llMediator.addView(vContent);
		llMediator.setOnClickListener(new MediatorClickListener(this));

		lp = new ViewGroup.LayoutParams(-1, -1);
		FrameLayout vContainer = new FrameLayout(vContent.getContext());
		vContainer.addView(llMediator, lp);

		alphaAnimationIn = new AlphaAnimation(0.0F, 1.0F);
		alphaAnimationIn.setDuration(200L);
		alphaAnimationOut = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimationOut.setDuration(200L);
		alphaAnimationOut.setAnimationListener(new PopupAnimationListener(this));

		// Type 1 is relative-to-self: the content starts one full own height below its place and
		// slides up, and the out animation reverses this.
		translateAnimationIn = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1,
				1.0F, 1, 0.0F);

		translateAnimationIn.setDuration(200L);
		translateAnimationOut = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1,
				0.0F, 1, 1.0F);

		translateAnimationOut.setDuration(200L);

		// The container needs focus to receive key events, which the back-key listener depends on.
		vContainer.setFocusable(true);
		vContainer.setFocusableInTouchMode(true);

		vContainer.setOnKeyListener(new BackKeyListener2(this));
		return vContainer;
	}

	protected void initBottomBar() {
		initTvCancel();
		initTvOK();
	}

	protected void initTvOK() {
		TextView tvOK = (TextView) vContent
				.findViewById(R.id.tv_OK);
		if (null != tvOK)
			tvOK.setOnClickListener(new ConfirmClickListener(this, tvOK));
	}

	protected void initTvCancel() {
		TextView tvCancel = (TextView) vContent
				.findViewById(R.id.tv_cancel);
		if (null != tvCancel)
			tvCancel.setOnClickListener(new CancelClickListener(this, tvCancel));
	}

	protected void initTitle() {
		tvTitle = (TextView) vContent.findViewById(R.id.tv_title);
	}

	@Override
	public void show(T data) {
		llMediator.startAnimation(alphaAnimationIn);
		vContent.startAnimation(translateAnimationIn);

		super.show(data);
	}

	@Override
	public void dismiss() {
		// This only starts the exit animations. PopupAnimationListener closes the popup window
		// when the fade-out ends.
		llMediator.startAnimation(alphaAnimationOut);
		vContent.startAnimation(translateAnimationOut);
	}

	@Override
	public void setTitle(String title) {
		tvTitle.setText(title);
	}
}
