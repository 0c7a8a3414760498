/*
 * Shows a tip banner with a title, a button and an optional logo in a popup at the top of an
 * activity, and hides it after a fixed delay. Callers first call initBanner to fill the view and
 * attach touch and click handling, then call show. show builds a new popup, posts its display 100
 * ms later and schedules a dismiss message on a main-looper handler; dismiss and taps go through
 * the same message. A second path, showBanner, adds the view straight to the window manager and
 * slides its height open through the animator and listener classes, which use the package-private
 * fields.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailKitResources.IdRes2;
import com.taobao.android.detail.kit.DetailKitResources.LayoutRes;
import com.taobao.android.detail.kit.DetailKitResources.Style2;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.detail.biz.adapter.DetailLogger;

/**
 * mini tips banner.
 * 
 * remove the banner when user clicks.
 *
 */
public class ServiceBanner implements Handler.Callback {

    /**
     * Current popup; replaced on each show and set to null only when it is dismissed while
     * showing.
     */
    PopupWindow popupWindow = null;

    public interface BtnClickedCallback {
        void callback();
    }

    /**
     * Must be an Activity for show to work, since showPopup casts it; the animation end listener
     * sets it to null after a slide-out.
     */
    Context context;
    View bannerView;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;

    private Handler handler;
    /**
     * Delay between scheduling the display and the automatic dismiss message.
     */
    private static int displayDurationMs = 3000;
    private TextView tipsView;
    private Button actionButton;
    /**
     * Set on touch down and cleared by an upward drag; it decides whether a later touch end counts
     * as a tap.
     */
    boolean touchActive;
    private AliImageView logoView;
    private String messageText;

    /**
     * Read once when the class loads; the touch listener compares upward drag distance against it.
     */
    static final int touchSlop = ViewConfiguration.getTouchSlop();

    public ServiceBanner(Context contextToUse) {
        this.context = contextToUse;
        // Inflated with the application's inflater rather than one from the given context.
        bannerView = LayoutInflater.from(CommonUtils.getApplication()).inflate(LayoutRes.detail_service_banner, null);
        this.windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        tipsView = (TextView) bannerView.findViewById(IdRes2.service_banner_tips);
        actionButton = (Button) bannerView.findViewById(IdRes2.service_banner_button);
        // Messages are handled on the main looper whatever thread posts them, so popup and window
        // changes happen on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        logoView = (AliImageView) bannerView.findViewById(IdRes2.service_banner_logo);
    }

    /**
     * Any exception from dismissing is logged instead of leaving handleMessage; a popup that is
     * not showing is left as it is.
     */
    protected void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            DetailLogger.debug("ServiceBanner", e.toString());
        }
    }

    /**
     * Each call replaces the touch and click handlers. Both wrap the same listener, so the button
     * and the banner body lead to the same action followed by dismiss; messageText is only stored.
     */
    public void initBanner(String title, String msg, String btnText, String logoUrl, final View.OnClickListener listener) {
        messageText = msg;
        actionButton.setOnClickListener(new DismissingClickListener(this, listener));
        bannerView.setOnTouchListener(new BannerTouchListener(this, listener));
        tipsView.setText(title);
        actionButton.setText(btnText);
        // Only a null URL hides the logo; any other value is passed to the image loader.
        if (logoUrl != null) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoaders.getLoader(context).loadImage(logoView, logoUrl);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the view only when it is not already shown, then slides its height open. The dismiss
     * message is scheduled whenever the banner was not showing.
     */
    protected void showBanner() {
        if (!isShowing()) {
            if (windowManager != null && bannerView != null) {
                windowManager.addView(bannerView, layoutParams);
                createSlideAnimator(true).start();
            }
            handler.sendEmptyMessageDelayed(DISMISS_BANNER, displayDurationMs);
        }
    }

    /**
     * display the banner.
     */
    public void show() {
        if (context != null) {
            showPopup();
        }
    }

    private void showPopup() {

        // The cast throws ClassCastException when context is not an Activity.
        Activity activity = (Activity) context;

        // An older popup still on screen is closed first, so at most one popup from this banner is
        // visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow = new PopupWindow(bannerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(Style2.DetailBannerAnim);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View anchorView = ((Activity) context).getWindow().getDecorView();
        // Display waits 100 ms on the decor view, while the dismiss message below is timed from
        // now. With the 3000 ms delay, the popup therefore stays for about 2900 ms.
        anchorView.postDelayed(new BannerShowRunnable(this, activity, anchorView), 100);
        handler.sendEmptyMessageDelayed(DISMISS_BANNER, displayDurationMs);
    }

    /**
     * Message codes for the handler; handleMessage maps them to dismissPopup and showBanner.
     */
    private static final int DISMISS_BANNER = 0x525354;
    private static final int SHOW_BANNER = 0x445354;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case DISMISS_BANNER:
                dismissPopup();
                break;
            case SHOW_BANNER:
                showBanner();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, and the base Handler
        // implementation does nothing.
        return false;
    }

    /**
     * dismiss the banner.
     */
    public void dismiss() {
        // Pending dismisses are removed first, which turns the timed one into an immediate one
        // handled on the next turn of the main looper.
        handler.removeMessages(DISMISS_BANNER);
        handler.sendEmptyMessage(DISMISS_BANNER);
    }

    /**
     * view is showing or not.
     * 
     * @return true if view is showing.
     */
    public boolean isShowing() {
        // isShown is true only when the view is attached to a window and it and all its ancestors
        // are visible.
        return bannerView != null && bannerView.isShown();
    }

    private ValueAnimator createSlideAnimator(boolean animIn) {
        ValueAnimator valueAnimator;
        if (animIn) {
            // 72 dp converted to pixels and truncated. At density 3 the height runs from 0 to 216
            // px over 300 ms; the closing slide runs the reverse.
            valueAnimator = ValueAnimator.ofInt(0, dip2px(72)).setDuration(300);
        } else {
            valueAnimator = ValueAnimator.ofInt(dip2px(72), 0).setDuration(300);
        }
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new BannerHeightUpdateListener(this));
        // animIn is passed as removeOnEnd, so the view is removed from the window only after the
        // closing slide.
        valueAnimator.addListener(new BannerAnimationEndListener(this, animIn));
        return valueAnimator;
    }

    public static int dip2px(float dipValue) {
        // Uses the density cached in CommonUtils rather than a context's display metrics; for
        // example, 72 dp at density 2.75 gives 198 px.
        final float scale = CommonUtils.screen_density;
        return (int) (dipValue * scale);
    }

}
