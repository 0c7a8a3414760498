/*
 * Shows a service tip banner at the top of the screen, built from an inflated layout with tip
 * text, a button and an optional logo image. initBanner fills in the content and wires the button
 * and touch handling, and show() then places the view in a PopupWindow on the activity's decor
 * view. All closing, whether by tap, upward drag, button or the auto-dismiss timer, goes through
 * MSG_DISMISS_BANNER on a main-looper Handler, which handleMessage turns into dismissPopup. A
 * second path, showBanner, adds the view straight to the WindowManager and grows its height with
 * createSlideAnimator.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.protocol.app.DetailConstants;

/**
 * 详情服务保障提示Banner
 * 1）点击Banner任意处，回调并关闭popwindow
 * 2）点击我知道了按钮，回调并关闭popwindow
 */
public class ServiceBanner implements Handler.Callback {

    public static interface BtnClickedCallback {
        void callback();
    }

    private Button mBtnSettings;
    private PopupWindow popupWindow = null;
    private Context mContext;
    private WindowManager mWmSettings;
    private TextView mTvTips;
    private View mViewBanner;
    private android.view.WindowManager.LayoutParams params;
    private String mTitle;
    private Handler mHandler;
    private AliImageView mAivLogo;

    /**
     * Auto-dismiss delay in milliseconds, so 3000 is three seconds; both show paths schedule
     * MSG_DISMISS_BANNER with it.
     */
    private static int autoDismissDelay = 3000;
    /**
     * Drag distance in pixels; an upward drag past it closes the banner without firing the click
     * listener.
     */
    private static final int touchSlop = ViewConfiguration.getTouchSlop();
    /**
     * Message codes for mHandler, dispatched in handleMessage.
     */
    private static final int MSG_SHOW_BANNER = 4477780;
    private static final int MSG_DISMISS_BANNER = 5395284;
    /**
     * Set on ACTION_DOWN and cleared when a drag closes the banner, so the following up event is
     * not also taken as a tap.
     */
    private boolean pressed;


    /**
     * The layout is inflated with the application object, while the WindowManager comes from the
     * given context; the Handler runs on the main looper, so dismiss messages are handled on the
     * UI thread whatever thread posts them.
     */
    public ServiceBanner(Context context) {
        mContext = context;
        mViewBanner = LayoutInflater.from(DetailConstants.getApplication()).inflate(ResourceIds.layout.detail_service_banner, null);
        mWmSettings = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mTvTips = (TextView) mViewBanner.findViewById(ResourceIds.id.service_banner_tips);
        mBtnSettings = (Button) mViewBanner.findViewById(ResourceIds.id.service_banner_button);
        mHandler = new Handler(Looper.getMainLooper(), this);
        mAivLogo = (AliImageView) mViewBanner.findViewById(ResourceIds.id.service_banner_logo);
    }

    /**
     * Runs from handleMessage. Clearing popupWindow means the next show builds a new window; any
     * exception is logged and swallowed.
     */
    protected void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            com.taobao.tao.detail.biz.adapter.LogAdapter.debug("ServiceBanner",e.toString());
        }
    }

    /**
     * Call before show(), since it sets the texts and listeners; listener must not be null, as
     * both the button and the tap path call it.
     */
    public void initBanner(String tip, final String title, String btnText, String imgUrl, final View.OnClickListener listener) {
        mTitle = title;
        mBtnSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(view);
                // dismiss only posts a message, so the popup closes on a later pass of the main
                // loop, after the callback returns.
                dismiss();
            }
        });

        mViewBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean result = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressed = true;
                        event.getY();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        break;

                    // dy is positive only when the finger is above the view's top edge, where y is
                    // negative; for example y = -20 with a slop of 8 gives dy 20 > 8, so the
                    // banner closes.
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        float dy = 0 - currentY;
                        if (dy > touchSlop) {
                            pressed = false;
                            dismiss();
                        }
                        break;

                    // Covers ACTION_UP and any other action; a still-pressed gesture counts as a
                    // tap. Only an unpressed gesture returns false, leaving the event unconsumed.
                    default:
                        if (pressed == true) {
                            listener.onClick(view);
                            dismiss();
                            break;
                        }
                        result = false;
                }
                return result;
            }
        });
        mTvTips.setText(tip);
        mBtnSettings.setText(btnText);
        // A null URL hides the logo with GONE so it takes no space in the layout.
        if (imgUrl != null) {
            mAivLogo.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getLoader(mContext).loadImage(mAivLogo, imgUrl);
        } else {
            mAivLogo.setVisibility(View.GONE);
        }
    }

    /**
     * show banner via WindowManager
     */
    protected void showBanner() {
        // isShowing relies on the view's isShown(), which keeps the view from being added to the
        // WindowManager twice.
        if (!isShowing()) {
            if (mWmSettings != null && mViewBanner != null) {
                mWmSettings.addView(mViewBanner, params);
                ValueAnimator slideAnimator = createSlideAnimator(true);
                slideAnimator.start();
            }
            mHandler.sendEmptyMessageDelayed(MSG_DISMISS_BANNER, autoDismissDelay);
        }
    }

    /**
     * show banner on popupwindow
     */
    public void show() {
        if (mContext != null) {
            showPopup();
        }
    }

    private void showPopup() {
        // The context must be an Activity, or this cast throws.
        final Activity activity = (Activity) mContext;
        // An earlier popup still showing is closed before its reference is replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Full width, content height; false makes it non-focusable, so the activity keeps input
        // focus.
        popupWindow = new PopupWindow(mViewBanner, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(ResourceIds.style.DetailBannerAnim);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View decorView = ((Activity)mContext).getWindow().getDecorView();
        // Showing waits 100 ms on the decor view and is skipped if the activity is finishing by
        // then.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!activity.isFinishing()){
                    popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
                }
            }
        },100);
        // The timer starts now rather than when the popup appears, so the banner stays visible
        // about 2900 ms (3000 minus the 100 ms delay).
        mHandler.sendEmptyMessageDelayed(MSG_DISMISS_BANNER, autoDismissDelay);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_SHOW_BANNER:
                showBanner();
                break;
            case MSG_DISMISS_BANNER:
                dismissPopup();
                break;
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * Cancelling the pending auto-dismiss first means only this immediate message closes the
     * popup.
     */
    public void dismiss() {
        mHandler.removeMessages(MSG_DISMISS_BANNER);
        mHandler.sendEmptyMessage(MSG_DISMISS_BANNER);

    }

    public boolean isShowing() {
        return mViewBanner == null ? false : mViewBanner.isShown();
    }

    /**
     * Animates params.height between 0 and 72 dp over 300 ms (0 to 216 px at density 3), pushing
     * each value to the WindowManager. When a slide-out ends, it removes the view and clears the
     * view, WindowManager and context.
     */
    private ValueAnimator createSlideAnimator(final boolean slideIn) {
        ValueAnimator animator = null;
        if (slideIn) {
            animator = ValueAnimator.ofInt(0, dip2px(72f)).setDuration(300);
        } else {
            animator = ValueAnimator.ofInt(dip2px(72f), 0).setDuration(300);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates are applied only while the animation is running.
                if (mWmSettings != null && animation.isRunning()) {
                    int value = (Integer) animation.getAnimatedValue();
                    params.height = value;
                    mWmSettings.updateViewLayout(mViewBanner, params);
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!slideIn && mWmSettings != null && mViewBanner != null) {
                    try {
                        mWmSettings.removeView(mViewBanner);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // With these cleared, showBanner adds nothing and isShowing returns false.
                    mViewBanner = null;
                    mWmSettings = null;
                    mContext = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return animator;
    }

    /**
     * The result is truncated toward zero: 72 dp at density 2.75 is 198.0, giving 198.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * DetailConstants.screen_density);
    }
}
