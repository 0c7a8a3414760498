/*
 * A tappable guide banner filled from a RuleComponent. It slides in once, hides itself 3.5 seconds
 * later, and on tap hides and navigates to the rule's action URL while logging a click. Child
 * views and both animations are looked up in onFinishInflate, so the layout must be inflated
 * before startShowAnimation or a tap. setData creates the handler, so it must run first for the
 * auto-hide to happen; mShowed blocks repeat shows and lets the delayed hide skip a window that is
 * already hidden.
 */
package com.taobao.ju.android.homepage.support.shoppingguide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.server.JTrackParams;

import java.lang.ref.WeakReference;

import unnamed.AppContext;
import unnamed.AppResourceIds2;
import unnamed.IconFontManager;
import unnamed.JuNavigator;
import unnamed.TrackBuilder;
import unnamed.TrackHelper;

public class ShoppingGuideWindow extends RelativeLayout {

	public Context mContext;
	private ImageView mIvGuide;
	private TextView mTvGuide;
	private TextView mTvRight;
	private Handler mHandler;

	public String mGuideText;
	public String mGuideUrl;
	public boolean mShowed;

	private Animation mShowAnimation;
	private Animation mGoneAnimation;

	public RuleComponent mRuleComponent;

	public ShoppingGuideWindow(Context context) {
		super(context);
		mContext = context;
	}

	public ShoppingGuideWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public ShoppingGuideWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mIvGuide = (ImageView) findViewById(AppResourceIds2.IdRes.jhs_home_iv_guide);
		mTvGuide = (TextView) findViewById(AppResourceIds2.IdRes.jhs_home_tv_guide);

		mTvRight=(TextView) findViewById(AppResourceIds2.IdRes.jhs_home_tv_right);
		// The arrow is drawn as an icon-font glyph: both the typeface and the mapped character for
		// "right" come from IconFontManager.
		mTvRight.setTypeface(IconFontManager.getInstance().getTypeface(AppContext.get()));
		mTvRight.setText(IconFontManager.getInstance().mapIcons(AppContext.get(),"right"));

		mShowAnimation = AnimationUtils.loadAnimation(mContext, AppResourceIds2.AnimRes.jhs_home_shopping_guide_bottom_in);
		mGoneAnimation = AnimationUtils.loadAnimation(mContext, AppResourceIds2.AnimRes.jhs_home_shopping_guide_bottom_out);
		bindAction();

	}

	/**
	 * A null rule is ignored, keeping any earlier text, URL and handler.
	 */
	public void setData(RuleComponent rule) {
	    if(rule != null){
	        mGuideText = rule.text;
	        mGuideUrl = rule.actionUrl;
	        mRuleComponent = rule;
	        initHandler();
	    }
	}

	private void initHandler(){
		if(mHandler == null ){
			mHandler = new GuideHandler(this);
		}
	}

	public void startShowAnimation(){
		// Returns early while the guide is visible, so repeated calls neither restart the
		// animation nor queue extra hide messages.
		if(mShowed){
			return;
		}
		startAnimation(mShowAnimation);
		mTvGuide.setText(mGuideText);
		this.setVisibility(View.VISIBLE);
		mShowed = true;
		if(mHandler != null) {
			// hide the guide again after a short delay
			mHandler.sendEmptyMessageDelayed(0, 3500L);
		}
	}

	public void startGoneAnimation(){
		// A pending hide message is not cancelled here; handleMessage checks mShowed, so a message
		// that arrives after this call does nothing.
		startAnimation(mGoneAnimation);
		this.setVisibility(View.GONE);
		mShowed = false;
	}

	private void bindAction(){
		//整个view都是广告位
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guide hides before navigating. The click is logged only when a rule has been
				// set, using its track params plus the current text and URL.
				startGoneAnimation();
				JuNavigator.create(mContext).navigate(mGuideUrl);
				if (mRuleComponent !=null) {

					JTrackParams trackParams = mRuleComponent.trackParams;

					TrackHelper.trackViewClick(
							v,
							TrackBuilder
									.make(UTCtrlParam.GUIDE_TIPS_CLICK)
									.addAll(JTrackParams.getClickParams(trackParams))
									.add(ParamType.PARAM_TITLE.name, mGuideText)
									.add(ParamType.PARAM_URL.name, mGuideUrl),
							false);
				}
			}
		});
	}

	/**
	 * Holds the window through a WeakReference so that a pending delayed message does not keep the
	 * view alive; a collected window, or one already hidden, is skipped.
	 */
	static class GuideHandler extends Handler {
		WeakReference<ShoppingGuideWindow> windowRef;
		public GuideHandler(ShoppingGuideWindow sgw){
			windowRef = new WeakReference<ShoppingGuideWindow>(sgw);
		}

		@Override
		public void handleMessage(Message msg) {
			ShoppingGuideWindow window = windowRef.get();
			if(window != null && window.mShowed ){
				window.startGoneAnimation();
			}
		}
	}
}
