/*
 * Hosts the voice password screen: it finds the views, wires listeners and animations, and exposes
 * update methods for status text, ripples, the loading spinner, password hints, background images
 * and the recognized response. A response with an action URL is posted to ResultHandler, which
 * opens the URL a second later and finishes. The content container slides up on entry. Back, close
 * and outside taps slide it down while the whole group fades, and the end of the slide finishes
 * the activity. initViews calls mPresenter, so the presenter must exist before initViews runs.
 */
package com.taobao.ju.android.voice;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.util.PermissionUtils;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.HudongModel;
import com.taobao.ju.android.voice.VoiceRecognizePresenter.VoiceStatus;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;

/**
 * 语音识别Activity
 */
@UIUrl(urls = {"jhs://go/ju/voice_recognize"})
public class VoiceRecognizeActivity extends JuActivity {
    static final String TAG = VoiceRecognizeActivity.class.getSimpleName();

    // Built with this activity in onCreate; initViews sets its first status, and onDestroy
    // releases it.
    VoiceRecognizePresenter mPresenter;
    JuImageView mVoiceBg;
    // Delivers the delayed result message; it is null after onDestroy, which is why callers check
    // it.
    Handler mHandler;
    // Tips from the last recognized response, which ResultHandler reads as the tracked title.
    String mServiceResponse;

    private RippleLayout mRippleLayout;
    private View mViewGroup;
    // Package-visible so the background load listeners can clear its background.
    View mContainer;
    private ImageView mVoiceIcon;
    private TextView mTvStatus;
    private TextView mTvNextAction;
    private TextView mTvResponse;
    private TextView mTvEntrance;
    private View mCloseView;
    private JuImageView mVoiceHeaderPic;
    private VoicePwdLayout mPasswordTip;
    private View mVoiceLoading;
    private RotateAnimation mRotateAni;
    // Guards onBackPressed so the exit animation starts only once.
    private boolean mBackPressed = false;

    private TranslateAnimation mTranslateAniUp;
    private TranslateAnimation mTranslateAniDown;
    private AlphaAnimation mAlphaAniOut;

    private View.OnTouchListener mOnTouchListener = new VoiceTouchListener(this);
    // Microphone permission, requested in onResume.
    private static final String[] requestPermissions = new String[] { Manifest.permission.RECORD_AUDIO };

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.jhs_ac_voice_recognize);

        hideActionBar();

        // initViews uses mPresenter, so the presenter must be created before initViews runs.
        mPresenter = new VoiceRecognizePresenter(this);

        // Created on the main thread here, so ResultHandler messages run on the main thread.
        initHandler();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mViewGroup = findViewById(R.id.jhs_fl_voice_view_group);
        mContainer = findViewById(R.id.jhs_rl_voice_container);
        mVoiceIcon = (ImageView) findViewById(R.id.jhs_iv_voice_icon);
        mTvStatus = (TextView) findViewById(R.id.jhs_tv_voice_status);
        mTvResponse = (TextView) findViewById(R.id.jhs_tv_voice_response);
        mTvNextAction = (TextView) findViewById(R.id.jhs_tv_voice_next_action);
        mVoiceBg = (JuImageView) findViewById(R.id.jhs_iv_voice_bg);
        mVoiceHeaderPic = (JuImageView) findViewById(R.id.jhs_iv_voice_header_pic);
        mPasswordTip = (VoicePwdLayout) findViewById(R.id.jhs_tv_voice_code_tip);
        mTvEntrance = (TextView) findViewById(R.id.jhs_tv_voice_password_entrance);
        mVoiceLoading = findViewById(R.id.jhs_iv_voice_loading);
        mRippleLayout = (RippleLayout) findViewById(R.id.jhs_rl_ripple_layout);
        mCloseView = findViewById(R.id.jhs_iv_voice_close);

        // Listeners are set after every view lookup above, since they attach to those views.
        initActionListener();

        mPresenter.updateVoiceStatus(VoiceStatus.SPEAK);
        // The animations must exist before containerMoveUp plays mTranslateAniUp.
        initAnimation();
        containerMoveUp();
    }

    /**
     * 设置事件处理
     */
    private void initActionListener() {
        mVoiceIcon.setOnTouchListener(mOnTouchListener);
        mCloseView.setOnClickListener(new CloseClickListener(this));
        // Taps on the outer group act as back; the container's own listener keeps taps inside it
        // from reaching this one.
        mViewGroup.setOnClickListener(new BackClickListener(this));
        mContainer.setOnClickListener(new EmptyClickListener(this));
    }

    /**
     * 创建动画效果
     */
    private void initAnimation() {
        // Slides the container from one full height of itself below up to its resting place over
        // 300 ms.
        mTranslateAniUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateAniUp.setDuration(300);

        // Slides the container down by its own height over 500 ms and holds it there; its end
        // finishes the activity through AnimationEndListener.
        mTranslateAniDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        mTranslateAniDown.setDuration(500);
        mTranslateAniDown.setFillAfter(true);
        mTranslateAniDown
                .setAnimationListener(new AnimationEndListener(this));

        // The outer group fades out over the same 500 ms and keeps alpha 0 afterwards.
        mAlphaAniOut = new AlphaAnimation(1.0f, 0.0f);
        mAlphaAniOut.setDuration(500);
        mAlphaAniOut.setFillAfter(true);

        // Spins the loading view about its center once a second, forever, at constant speed, until
        // dismissRecognizeLoading clears it.
        mRotateAni = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        mRotateAni.setRepeatMode(Animation.RESTART);
        mRotateAni.setRepeatCount(Animation.INFINITE);
        mRotateAni.setInterpolator(new LinearInterpolator());
        mRotateAni.setDuration(1000);
    }

    private void initHandler() {
        // Only one handler is ever made, so a repeated call keeps any pending messages.
        if (mHandler == null) {
            mHandler = new ResultHandler(this);
        }
    }

    public void updateVoiceStatusText(String statusText) {
        mTvStatus.setText(statusText);
    }

    public void updateVoiceNextActionStatus(int visible, String nextActionText) {
        // Any value other than VISIBLE hides the text with GONE, so INVISIBLE also gives up its
        // layout space.
        if (visible == View.VISIBLE) {
            mTvNextAction.setVisibility(visible);
            mTvNextAction.setText(nextActionText);
        } else {
            mTvNextAction.setVisibility(View.GONE);
        }
    }

    // Unlike the two-argument form, passes the visibility through unchanged, so INVISIBLE keeps
    // its layout space.
    public void updateVoiceNextActionStatus(int visible) {
        mTvNextAction.setVisibility(visible);
    }

    public void showRipple(int repeat, int color) {
        // A repeat count of zero or less clears the ripple; repeat 3 draws three rings fading from
        // alpha 150 to 50.
        if(repeat > 0) {
            mRippleLayout.showVolumeRipple(repeat, color);
        } else {
            mRippleLayout.removeRippleView();
        }
    }

    public void showRecognizeLoading() {
        mVoiceLoading.setVisibility(View.VISIBLE);
        mVoiceLoading.startAnimation(mRotateAni);
    }

    public void showPasswordTip(boolean isDarkBg,
            ArrayList<String> pwdNameList, ArrayList<String> pwdList) {
        // A null or empty list leaves the current hints running unchanged; the name list may be
        // null.
        if (pwdList != null && pwdList.size() > 0) {
            mPasswordTip.setData(isDarkBg, pwdNameList, pwdList);
        }
    }

    public void showPasswordEntrance(final String name, final String url) {
        mTvEntrance.setVisibility(View.VISIBLE);
        mTvEntrance.setText(name);
        // Each call installs a new listener carrying this name and URL.
        mTvEntrance.setOnClickListener(new GuideClickListener(this, url, name));
    }

    public void showPasswordTip(int visible) {
        mPasswordTip.setVisibility(visible);
    }

    public void showPasswordEntrance(int visible) {
        mTvEntrance.setVisibility(visible);
    }

    public void showPasswordBg(boolean isDarkBg, String url) {
        // Only URLs ending in .gif, compared in lower case so ".GIF" also matches, go through
        // Phenix; any other URL, null included, goes to setImageUrl.
        if (url == null || !url.toLowerCase().endsWith(".gif")) {
            mVoiceBg.setImageUrl(url, new BgImageLoadCallback(this, isDarkBg));
            return;
        }
        Phenix.instance().with(this.getApplicationContext()).load(url)
                .succListener(new BgLoadListener(this, isDarkBg))
                .into(mVoiceBg);
    }

    public void showPasswordHeaderPic(String url) {
        mVoiceHeaderPic.setVisibility(View.VISIBLE);
        // Uses the same .gif split as the background but with no load callback, so text colors are
        // not changed here.
        if (url == null || !url.toLowerCase().endsWith(".gif")) {
            mVoiceHeaderPic.setImageUrl(url);
            return;
        }
        Phenix.instance().with(this.getApplicationContext()).load(url).into(mVoiceHeaderPic);
    }

    public void showPasswordResponse(HudongModel model) {
        // Without an action URL nothing is shown or scheduled, even if tips exist.
        if (model == null || TextUtils.isEmpty(model.actionUrl)) {
            return;
        }

        // Empty tips leave the response text as it was, but mServiceResponse is still overwritten
        // below.
        if (!TextUtils.isEmpty(model.tips)) {
            mTvResponse.setVisibility(View.VISIBLE);
            mTvResponse.setText(model.tips);
        }

        mServiceResponse = model.tips;

        // Delivered to ResultHandler 1000 ms later; CloseClickListener cancels it by removing
        // messages with what 0.
        Message msg = new Message();
        msg.obj = model.actionUrl;
        msg.what = 0;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    public void showPasswordResponse(String responseText) {
        if (!TextUtils.isEmpty(responseText)) {
            mTvResponse.setVisibility(View.VISIBLE);
            mTvResponse.setText(responseText);
        }
    }

    public void setPasswordResponseVisible(int visible) {
        mTvResponse.setVisibility(visible);
    }

    public void updatePasswordColor(boolean isDarkBg) {
        // Dark backgrounds get white text everywhere. Light ones get dark status and entrance
        // text, light gray next-action text and a brand-colored response.
        if (isDarkBg) {
            mTvStatus.setTextColor(getResources().getColor(
                    R.color.jhs_white));
            mTvNextAction.setTextColor(getResources().getColor(
                    R.color.jhs_white));
            mTvResponse.setTextColor(getResources().getColor(
                    R.color.jhs_white));
            mTvEntrance.setTextColor(getResources().getColor(
                    R.color.jhs_white));
        } else {
            mTvStatus.setTextColor(getResources().getColor(
                    R.color.jhs_c_dark));
            mTvNextAction.setTextColor(getResources().getColor(
                    R.color.jhs_c_lightgray));
            mTvResponse.setTextColor(getResources().getColor(
                    R.color.jhs_c_brand));
            mTvEntrance.setTextColor(getResources().getColor(
                    R.color.jhs_c_dark));
        }
    }

    public void dismissRecognizeLoading() {
        // clearAnimation stops the infinite rotation started in showRecognizeLoading.
        mVoiceLoading.clearAnimation();
        mVoiceLoading.setVisibility(View.GONE);
    }

    /**
     * 使界面向上移动
     */
    private void containerMoveUp() {
        mContainer.startAnimation(mTranslateAniUp);
    }

    /**
     * 使界面向下移动并消失
     */
    final void containerMoveDown() {
        // The slide-down finishes the activity when it ends; the outer group fades at the same
        // time.
        mContainer.startAnimation(mTranslateAniDown);
        mViewGroup.startAnimation(mAlphaAniOut);
    }

    @Override
    public void onBackPressed() {
        // Only the first back press starts the exit; later presses are ignored, and the default
        // back handling is never called.
        if(!mBackPressed) {
        containerMoveDown();
            mBackPressed = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the hint carousel that onStop paused.
        mPasswordTip.onResume();
        // Requests RECORD_AUDIO on every resume.
        PermissionUtils.requestMultiPermissions(this, requestPermissions);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes every pending message, including an unsent result navigation, so nothing
            // runs against the destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mPasswordTip != null) {
            // Stops the carousel loop and releases its list.
            mPasswordTip.onDestroy();
            mPasswordTip = null;
        }

        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        mPresenter = null;

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the carousel while the screen is not visible; onResume restarts it.
        mPasswordTip.onStop();
    }
}
