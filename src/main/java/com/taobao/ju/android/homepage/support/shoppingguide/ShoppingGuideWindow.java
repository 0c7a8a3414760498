/*
 * Shows a guide tip bar with slide-in and slide-out animations, a text label and an arrow glyph.
 * onFinishInflate must run first: it binds the child views, loads both animations and installs the
 * click handler. setData caches the text and URL from a RuleComponent and creates a MyHandler.
 * startShowAnimation then displays the text and posts a delayed message, and MyHandler hides the
 * bar if it is still shown. A click hides the bar, navigates to the cached URL and logs a tracking
 * event.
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
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.lang.ref.WeakReference;

public class ShoppingGuideWindow extends RelativeLayout {
    private ImageView mIvGuide;
    private TextView mTvGuide;
    private TextView mTvRight;
    RuleComponent mRuleComponent;
    String mGuideText;
    String mGuideUrl;
    Context mContext;
    private Handler mHandler;
    private Animation mShowAnimation, mGoneAnimation;
    /**
     * Set by startShowAnimation and cleared by startGoneAnimation. It stops the show animation
     * from replaying while the bar is up, and lets MyHandler skip hiding a bar that is already
     * gone.
     */
    public boolean mShowed;

    public ShoppingGuideWindow(Context context) {
        super(context);
        mContext = context;
    }

    public ShoppingGuideWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ShoppingGuideWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvGuide = (ImageView) findViewById(R.id.jhs_home_iv_guide);
        mTvGuide = (TextView) findViewById(R.id.jhs_home_tv_guide);
        mTvRight = (TextView) findViewById(R.id.jhs_home_tv_right);
        // The icon font and its "right" glyph are resolved with the application context, not the
        // inflating one.
        mTvRight.setTypeface(IconFontManager.getInstance().getTypeface(Global.getApplication()));
        mTvRight.setText(IconFontManager.getInstance().get(Global.getApplication(), "right"));
        // Both animation fields are filled only here, so startShowAnimation and startGoneAnimation
        // depend on inflation having finished.
        setShowAnimation();
        bindAction();

    }

    /**
     * A null component is ignored and earlier values are kept. Otherwise the text and URL are
     * cached for display, navigation and tracking, and a handler is created on the first call so
     * that later shows can schedule an auto-hide.
     */
    public void setData(RuleComponent ruleComponent) {
        if (ruleComponent != null) {
            mGuideText = ruleComponent.text;
            mGuideUrl = ruleComponent.actionUrl;
            mRuleComponent = ruleComponent;
            initHandler();
        }
    }

    private void initHandler() {
        if (mHandler == null) {
            mHandler = new MyHandler(this);
        }
    }

    /**
     * If setData was never called, the handler is null and no auto-hide is posted. The label is
     * then set to null, and the bar stays until it is clicked or a caller hides it.
     */
    public void startShowAnimation() {
        if (!mShowed) {
            startAnimation(mShowAnimation);
            mTvGuide.setText(mGuideText);
            setVisibility(View.VISIBLE);
            mShowed = true;
            if (mHandler != null) {
                // Message what 0 is the only one posted; MyHandler ignores its content and only
                // checks mShowed.
                mHandler.sendEmptyMessageDelayed(0, 3500); // 延迟3.5秒再发送
            }
        }
    }

    /**
     * There is no shown-state check, so repeated calls are allowed. Clearing mShowed turns a
     * pending auto-hide message into a no-op and lets the next startShowAnimation run.
     */
    public void startGoneAnimation() {
        startAnimation(mGoneAnimation);
        setVisibility(View.GONE);
        mShowed = false;
    }

    private void setShowAnimation() {
        mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.jhs_home_shopping_guide_bottom_in);
        mGoneAnimation = AnimationUtils.loadAnimation(mContext, R.anim.jhs_home_shopping_guide_bottom_out);
    }

    private void bindAction() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is hidden before navigation, and the target is whatever URL setData last
                // stored.
                startGoneAnimation();
                JuNav.from(mContext).toUri(mGuideUrl);

                // Track
                if (mRuleComponent != null) {
                    // The click parameters come from the component's track params, so a bar that
                    // never received data navigates without logging a click.
                    JTrackParams trackParams = mRuleComponent.trackParams;
                    JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.GUIDE_TIPS_CLICK)
                            .add(JTrackParams.getClickParams(trackParams))
                            .add(ParamType.PARAM_TITLE.getName(), mGuideText)
                            .add(ParamType.PARAM_URL.getName(), mGuideUrl);
                    JUT.click(v, paramBuilder, false);
                }

            }
        });
    }

    /**
     * The window is held weakly so a pending delayed message does not keep the view alive. The
     * no-argument Handler constructor ties it to the looper of the thread where setData first
     * runs.
     */
    static class MyHandler extends Handler {
        WeakReference<ShoppingGuideWindow> windowRef;

        public MyHandler(ShoppingGuideWindow window) {
            windowRef = new WeakReference<ShoppingGuideWindow>(window);
        }

        @Override
        public void handleMessage(Message msg) {
            ShoppingGuideWindow window = windowRef.get();
            if (window != null) {
                if (window.mShowed) {
                    window.startGoneAnimation();
                }
            }
        }
    }

}
