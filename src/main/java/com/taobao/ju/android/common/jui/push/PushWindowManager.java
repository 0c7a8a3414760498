/*
 * Shows a given view as a full-width overlay window pinned to the top of the screen through the
 * system WindowManager, then slides it away and removes it five seconds after it is shown. The
 * constructor caches the WindowManager and display metrics and attaches a touch listener that
 * forwards hits to the registered OnPushClickListener, so setOnClickListener should be called
 * before the user can touch the view. showWindow adds the view with lazily built layout
 * parameters, marks pushShowing, and posts a delayed message whose handler animates the view
 * upward and then calls hideWindow. hideWindow removes the view and drops the rootView reference,
 * so a later showWindow adds nothing.
 */
package com.taobao.ju.android.common.jui.push;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 用于管理push窗口
 */
public class PushWindowManager {

    private Context context;
    private View rootView;
    private WindowManager windowManager;
    /**
     * Set to half the measured width and height in initTouchListener; configureLayoutParams later
     * resets both to zero and uses them as the window's x and y.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Built once by getWindowLayoutParams and reused for every addView call.
     */
    private WindowManager.LayoutParams layoutParams;

    private DisplayMetrics displayMetrics;

    /**
     * push是否正在显示
     */
    private boolean pushShowing = false;
    
    public interface OnPushClickListener{
    	void onClicked();
    }
    
    /**
     * Set through setOnClickListener and invoked on each touch that lands inside the view's
     * visible rectangle.
     */
    private OnPushClickListener clickListener;
    
    public void setOnClickListener(OnPushClickListener listener){
    	this.clickListener = listener;
    }

    public PushWindowManager(Context context, View view) {
        this.context = context;
        this.rootView = view;
        initWindowServices();
        initTouchListener();
    }

    private void initWindowServices() {
        windowManager = getWindowManager(context);
        displayMetrics = getDisplayMetrics(context);
    }

    private void initTouchListener() {
        if (rootView != null) {
            // measure(0, 0) passes an UNSPECIFIED spec, so the view reports its natural size
            // before it is attached to any window.
            rootView.measure(0, 0);
            offsetX = rootView.getMeasuredWidth() / 2;
            offsetY = rootView.getMeasuredHeight() / 2;
            Log.e("TAG", "offsetX: " + offsetX + ", offsetY: " + offsetY);
            // Compares the touch coordinates with the view's on-screen visible rectangle; on a hit
            // it notifies clickListener and consumes the event, otherwise it returns false so the
            // view's own touch handling runs.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    int eventX = (int) event.getX();
                    int eventY = (int) event.getY();

                    Rect globalVisibleRect = new Rect();
                    if (rootView == null){
                        Log.e("TAG", "root view is null");
                    }else {
                        rootView.getGlobalVisibleRect(globalVisibleRect);
                        if (globalVisibleRect.contains(eventX, eventY)) {
                            clickListener.onClicked();
                            result = true;
                        }
                    }


                    return result;
                }
            });
        }
    }

    public boolean isPushShowing() {
        return pushShowing;
    }

    public void setPushShowing(boolean pushShowing) {
        this.pushShowing = pushShowing;
    }

    /**
     * 显示窗口
     */
    public void showWindow() {
        addViewToWindow(rootView);
        setPushShowing(true);

        //延迟5秒后隐藏window
        Handler delayHideHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        if (rootView != null) {
                            // Slides the view up by its measured height over 500 ms and removes
                            // the window only when the animation ends; for a 200 px tall view the
                            // window is gone about 5.5 s after showWindow.
                            ViewCompat.animate(rootView).setListener(new ViewPropertyAnimatorListener() {
                                @Override
                                public void onAnimationStart(View view) {

                                }

                                @Override
                                public void onAnimationEnd(View view) {
                                    hideWindow();
                                }

                                @Override
                                public void onAnimationCancel(View view) {

                                }
                            }).translationY(-rootView.getMeasuredHeight())
                                    .setDuration(500).start();
                        }
                        break;
                }

            }
        };
        delayHideHandler.sendEmptyMessageDelayed(0,5000);

    }

    /**
     * 隐藏窗口
     */
    public void hideWindow() {

        // Removal goes through the cached windowManager, and pushShowing is cleared only after the
        // view is gone.
        removeViewFromWindow(rootView);
        setPushShowing(false);
    }

    private void addViewToWindow(View view) {
        if (view != null) {
            WindowManager manager = getWindowManager(context);
            manager.addView(rootView, getWindowLayoutParams());
        }
    }

    private void removeViewFromWindow(View view) {
        if (view != null) {
            windowManager.removeView(view);
            // Dropping the reference makes addViewToWindow skip its work on any later showWindow,
            // and the touch listener then only logs.
            rootView = null;
        }
    }

    /**
     * Reads the metrics from the context's resources on the first call and returns the cached
     * object after that.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    /**
     * Looks up the window service once; the constructor primes this cache, so adding and removing
     * the view use the same manager.
     */
    public WindowManager getWindowManager(Context context) {

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        return windowManager;
    }

    public WindowManager.LayoutParams getWindowLayoutParams() {
        // layoutParams is assigned before configureLayoutParams runs, so the getWindowLayoutParams
        // calls inside it return this same object instead of recursing.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            configureLayoutParams();
        }
        return layoutParams;
    }

    private void configureLayoutParams() {

        // NOT_TOUCH_MODAL and NOT_FOCUSABLE let touches outside the window and key input reach the
        // windows behind it, while WATCH_OUTSIDE_TOUCH still delivers ACTION_OUTSIDE events to
        // this window.
        getWindowLayoutParams().flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        getWindowLayoutParams().dimAmount = 0.2f;

        Log.e("TAG","phone version: " + android.os.Build.MANUFACTURER);

        // TYPE_TOAST is used from KitKat on and TYPE_PHONE below it; the choice is made once, when
        // the params are first built.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindowLayoutParams().type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            getWindowLayoutParams().type = WindowManager.LayoutParams.TYPE_PHONE;
        }


        getWindowLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;


        getWindowLayoutParams().gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        getWindowLayoutParams().format = 1;
        getWindowLayoutParams().alpha = 1.0f;

        // The offsets from initTouchListener are overwritten here, so the window sits at x 0, y 0
        // relative to the top-centre gravity.
        offsetX = 0;
        offsetY = 0;
        getWindowLayoutParams().x = offsetX;
        getWindowLayoutParams().y = offsetY;

        // Height is a fixed pixel count chosen by an exact, case-sensitive match on the
        // manufacturer string: 220 for "samsung", 260 for every other value.
        if (android.os.Build.MANUFACTURER.equals("samsung")){
        	getWindowLayoutParams().height = 220;
        } else {
            getWindowLayoutParams().height = 260;
        }

    }

}
