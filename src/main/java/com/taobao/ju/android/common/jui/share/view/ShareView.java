/*
 * A bottom-sheet share panel shown in a full-screen PopupWindow over an activity. A constructor
 * takes a ShareContent whose activity becomes the context, and setupView inflates the layout and
 * wires the dismiss paths: a tap above the content, the cancel button, and doAction from the
 * target view. show resolves channel names to ShareTarget entries, binds them into
 * ShareTargetView, hides the soft keyboard and plays slide-in and fade-in animations. Dismissal
 * plays the reverse animations and closes the window when the slide-out ends. The dismissing flag
 * blocks repeat starts in the meantime.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareView {

    private PopupWindow popupWindow;
    private View rootView;
    View contentRootView;
    private TextView cancelView;
    private ShareTargetView shareTargetView;

    Context context;

    /**
     * True from the start of the exit animation until it ends. Every dismiss path checks it so the
     * animations are not restarted.
     */
    boolean dismissing = false;

    private ShareContent shareParams;

    private Animation pushInAnimation;
    Animation dismissAnimation;

    private Animation alphaInAnimation;
    Animation alphaOutAnimation;

    //是否在渠道面板中展示聚口令
    private boolean juKouLingEnabled;

    //分享系统的UT监听
    ShareUTListener shareUTListener;

    //对外抛出的Dismiss监听
    private ShareViewDismissListener dismissListener;
    RequestTaoKouLingListener taoKouLingListener;

    /**
     * This is handed to ShareTargetView. doAction() closes the panel, while doAction(channel) only
     * notifies the kouling and UT listeners with the chosen channel and leaves the panel open.
     */
    private ShareViewListener shareViewListener = new ShareViewListener() {
        @Override
        public void doAction() {
            if (!dismissing) {
                dismissing = true;
                startAnimations(dismissAnimation, alphaOutAnimation);
            }
        }

        @Override
        public void doAction(String channel) {
            if (taoKouLingListener != null) {
                taoKouLingListener.onSuccess(context, channel);
            }
            //分享成功的UT记录
            if (shareUTListener != null) {
                shareUTListener.onSuccessUT(context, channel);
            }
        }
    };

    //面板消失时的回调监听
    public interface ShareViewDismissListener {
        void onDismiss();
    }

    public void setmShareUTListener(ShareUTListener mShareUTListener) {
        this.shareUTListener = mShareUTListener;
    }


    public void setmShareViewListener(ShareViewDismissListener mShareViewListener) {
        this.dismissListener = mShareViewListener;
    }

    public interface ShareUTListener {
        //处理分享成功时记录UT，传递渠道数据
        void onSuccessUT(Context context, String channel);
    }

    public void setRequestTaoKouLingListener(RequestTaoKouLingListener listener) {
        this.taoKouLingListener = listener;
    }

    /**
     * This is an ordinary method, not a constructor. On an existing instance it replaces the share
     * content and sets up a new popup when the content has an activity. With null content it
     * changes nothing, not even the listener.
     */
    public void ShareView(ShareContent shareContent2, RequestTaoKouLingListener listener) {
        if (null != shareContent2) {
            shareParams = shareContent2;
            WeakReference<Context> mContext = new WeakReference<Context>(shareParams.activity);
            if (mContext != null && mContext.get() != null) {
                shareParams.activity = mContext.get();
                setupView(shareParams.activity);
            }
            setRequestTaoKouLingListener(listener);
        }
    }

    /**
     * juKouLingEnabled is only read by show(), so setting it after setup still takes effect.
     */
    public ShareView(ShareContent shareContent2, boolean juKouLingEnabled) {
        this(shareContent2);
        this.juKouLingEnabled = juKouLingEnabled;
    }


    /**
     * The argument goes to ContextCompat.getColor, so it must be a color resource id. Nothing
     * happens if setup never ran.
     */
    public void setBackgroundAlpha(int alpha) {
        if (null != rootView) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, alpha));
        }
    }


    // 对外构造方法
    public ShareView(ShareContent shareContent2, ShareViewDismissListener shareViewListener) {
        this(shareContent2);
        setmShareViewListener(shareViewListener);
    }


    /**
     * A null shareContent2 throws here because its activity is read. With no activity, setupView
     * is skipped, so context and rootView stay null and both show methods do nothing.
     */
    public ShareView(ShareContent shareContent2) {
        shareParams = shareContent2;
        WeakReference<Context> mContext = new WeakReference<Context>(shareParams.activity);
        if (mContext != null && mContext.get() != null) {
            shareParams.activity = mContext.get();
            setupView(shareParams.activity);
        }
    }


    /**
     * The layout is inflated with the application context, while the window uses the activity
     * context, which show later casts to Activity.
     */
    private void setupView(Context context) {
        this.context = context;
        initAnimations();
        rootView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.share_view, null);
        contentRootView = rootView.findViewById(R.id.share_content_root);
        cancelView = (TextView) rootView.findViewById(R.id.share_cancel);
        popupWindow = new PopupWindow(this.context);
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // A background drawable is set, so together with focus the window handles back presses and
        // outside touches. Transparent keeps the layout's own look.
        int color = this.context.getResources().getColor(android.R.color.transparent);
        ColorDrawable backgroundColor = new ColorDrawable(color);
        popupWindow.setBackgroundDrawable(backgroundColor);
        // 弹出框返回事件监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener fires at most once and is cleared afterwards, so a reused instance
                // needs a new listener.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    dismissListener = null;// 移除监听
                }
            }
        });
        // Every touch on the root is consumed. An up event above the top edge of the content panel
        // starts the exit; with the content top at 900, a release at y 400 dismisses.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!dismissing) {
                    int height = contentRootView.getTop();
                    int y = (int) event.getY();
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        if (y < height) {
                            dismissing = true;
                            startAnimations(dismissAnimation, alphaOutAnimation);
                        }
                    }
                }
                return true;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!dismissing) {
                    dismissing = true;
                    startAnimations(dismissAnimation, alphaOutAnimation);
                }
            }
        });
    }

    /**
     * Loads the four animations, each set to 400 ms: slide and fade in for show, and slide and
     * fade out for dismissal.
     */
    private void initAnimations() {
        pushInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.share_push_from_down);
        pushInAnimation.setDuration(400);

        dismissAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.share_dismiss_to_down);
        dismissAnimation.setDuration(400);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            // The window is closed in a runnable posted to the current looper after this callback
            // returns. The dismissing flag is cleared right away, before that runnable runs.
            @Override
            public void onAnimationEnd(Animation arg0) {
                Handler mainHandler = new Handler();
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                });
                dismissing = false;
            }
        });

        alphaInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.share_push_alpha);
        alphaInAnimation.setDuration(400);
        alphaOutAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.share_dismiss_alpha);
        alphaOutAnimation.setDuration(400);
    }

    /**
     * A null or empty list shows nothing. Names with no matching ShareTarget are dropped, and if
     * none match, the target view is hidden but the panel still opens.
     */
    public void show(ArrayList<String> targetSticks) {
        if (targetSticks == null || targetSticks.size() == 0) {
            return;
        }
        ArrayList<ShareTarget> targets = new ArrayList<ShareTarget>();
        for (int i = 0; i < targetSticks.size(); i++) {
            ShareTarget target = ShareTarget.getTarget(targetSticks.get(i));
            if (target != null) {
                targets.add(target);
            }
        }
        bindShareTargets(targets);
        if (context != null) {
            // The context must be an Activity, because the popup is anchored to the bottom of its
            // decor view.
            Activity activity = (Activity) context;
            View parentView = activity.getWindow().getDecorView();
            if (parentView != null) {
                hideKeyboard(parentView);
                // A BadTokenException, for example when the activity window is gone, is logged and
                // the entrance animations are skipped.
                try {
                    popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    return;
                }
                startAnimations(pushInAnimation, alphaInAnimation);
            }
        }

    }

    //默认展示平台
    public void show() {
        // Builds the default channel order, with the kouling channel inserted only when it is
        // enabled, then does the same steps as show(list).
        ArrayList<String> targetSticks = new ArrayList<>();
        targetSticks.add(ShareTargetType.Share2Weixin.getValue());
        targetSticks.add(ShareTargetType.Share2WeixinTimeline.getValue());
        targetSticks.add(ShareTargetType.Share2SinaWeibo.getValue());
        targetSticks.add(ShareTargetType.Share2ALiPay.getValue());
        targetSticks.add(ShareTargetType.Share2Dingding.getValue());
        //开启时才展示聚口令
        if(juKouLingEnabled) {
            targetSticks.add(ShareTargetType.Share2JuKouLing.getValue());
        }
        targetSticks.add(ShareTargetType.Share2Message.getValue());
        targetSticks.add(ShareTargetType.Share2QRCode.getValue());
        targetSticks.add(ShareTargetType.Share2Copy.getValue());
        targetSticks.add(ShareTargetType.Share2Other.getValue());

        ArrayList<ShareTarget> targets = new ArrayList<ShareTarget>();
        for (int i = 0; i < targetSticks.size(); i++) {
            ShareTarget target = ShareTarget.getTarget(targetSticks.get(i));
            if (target != null) {
                targets.add(target);
            }
        }
        bindShareTargets(targets);
        if (context != null) {
            Activity activity = (Activity) context;
            View parentView = activity.getWindow().getDecorView();
            if (parentView != null) {
                hideKeyboard(parentView);
                try {
                    popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    return;
                }
                startAnimations(pushInAnimation, alphaInAnimation);
            }
        }

    }


    /**
     * Runs the panel and backdrop animations together. Only the end of dismissAnimation, which
     * plays on the content, closes the window.
     */
    void startAnimations(Animation contentAnimation,
                                 Animation rootAnimation) {
        contentRootView.startAnimation(contentAnimation);
        rootView.startAnimation(rootAnimation);
    }


    /**
     * Hides the soft keyboard attached to the view's window before the popup takes focus, and
     * returns whether it was hidden.
     */
    private boolean hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Looks up the target view again on each call. It does nothing when setup never ran, because
     * rootView is then null.
     */
    private void bindShareTargets(
            ArrayList<ShareTarget> shareTargets) {
        if (rootView != null) {
            shareTargetView = (ShareTargetView) rootView.findViewById(R.id.share_target_view);
            if (shareTargets == null || shareTargets.size() == 0) {
                shareTargetView.setVisibility(View.GONE);
            } else {
                shareTargetView.setVisibility(View.VISIBLE);
                shareTargetView.setData(shareViewListener, shareTargets, shareParams);
            }
        }

    }

}
