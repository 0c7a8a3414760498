/*
 * Provides Android view helpers: screen metrics, conversions between dp, px and sp, toasts,
 * visibility toggles, child insertion and a main-thread check. The metric constants and every
 * conversion read the application held by WeAppGlobals, and px2dipByWidth also caches a width in
 * sWidth. The string, Context and resource-id-only toast overloads all end in one that posts to
 * the main looper, while the resource-id overload with a duration shows its toast on the caller's
 * thread.
 */
package com.taobao.weapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.taobao.weapp.WeAppGlobals;

public class ViewUtils {

    /**
     * Evaluated once when the class loads, so WeAppGlobals must already hold the application by
     * then, and the values keep the orientation of that moment.
     */
    public final static int SCREEN_WIDTH = ((WindowManager) WeAppGlobals.getCurrentApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    public final static int SCREEN_HEIGHT = ((WindowManager) WeAppGlobals.getCurrentApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    public final static float SCREEN_DENSITY = WeAppGlobals.getCurrentApplication().getResources().getDisplayMetrics().density;

    /**
     * Does nothing when activity is null; any exception, including one caused by a null view, is
     * caught and logged.
     */
    public static final void hideSoftInput(View view, Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
            	LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * 隐藏
     *
     * @param view
     */
    public static void hideView(View view) {
        if (view != null) {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示
     *
     * @param view
     */
    public static void showView(View view) {
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = SCREEN_DENSITY;
        // Adding 0.5 before the int cast rounds to nearest: at density 1.5, 7 dp gives 11.0 and so
        // 11 px. A result in (0,1) is raised to 1, so 0.3 dp at 1.5 gives 1 px, not 0.
        float pxF = dpValue * scale + 0.5f;
        if (pxF > 0 && pxF < 1) {
            pxF = 1f;
        }
        final int px = (int) (pxF);
        return px;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        // Reads the density afresh instead of using SCREEN_DENSITY; for example, 45 px at density
        // 3.0 gives 15.5 and then 15 dp.
        final float scale = WeAppGlobals.getCurrentApplication().getResources().getDisplayMetrics().density;
        final int dp = (int) (pxValue / scale + 0.5f);
        return dp;
    }
    
	public static int px2dipByWidth(float pxValue) {	
		// Scales by the cached screen width over WeAppGlobals.BASE_WIDTH and rounds up, so 2.1
		// becomes 3 and any positive result is at least 1.
		float pxF = pxValue * getCachedScreenWidth()
				/ WeAppGlobals.BASE_WIDTH;
		if (pxF > 0 && pxF < 1) {
			pxF = 1f;
		}
		final int px = (int) Math.ceil(pxF);
		return px;
	}

    /**
     * Width cache for px2dipByWidth; 0 means not yet measured, and because it is public, any code
     * can reset it to force a new reading.
     */
    public static int sWidth = 0;

    /**
     * 按当前屏幕方向取竖屏宽度并缓存
     */
    private static int getCachedScreenWidth() {
        if (sWidth > 0) {
            return sWidth;
        }
        // For an orientation that is neither landscape nor portrait, sWidth stays 0, so nothing is
        // cached, the next call tries again, and px2dipByWidth returns 0 until then.
        int mOrientation = WeAppGlobals.getCurrentApplication().getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            sWidth = WeAppGlobals.getCurrentApplication().getResources().getDisplayMetrics().heightPixels;
        } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            sWidth = WeAppGlobals.getCurrentApplication().getResources().getDisplayMetrics().widthPixels;
        }
        return sWidth;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        // Uses the display density, not a font-scaled one, so sp and dp convert identically here.
        final float fontScale = SCREEN_DENSITY;
        final int sp = (int) (pxValue / fontScale + 0.5f);
        return sp;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        final float fontScale = SCREEN_DENSITY;
        final int px = (int) (spValue * fontScale + 0.5f);
        return px;
    }
    
    /**
     * 指定时间显示Toast信息
     * @param resId
     * @param duration Toast.LENGTH_LONG
     *                 Toast.LENGTH_SHORT
     */
    public static final void showToast(int resId, int duration) {
        // Builds and shows the toast on the calling thread, so that thread needs a Looper; an
        // unknown resId throws to the caller.
        String message = WeAppGlobals.getCurrentApplication().getString(resId);
        Toast toast = null;
        if (toast == null) {
            toast = Toast
                    .makeText(WeAppGlobals.getCurrentApplication(), "", duration);
        }
        toast.setText(message);
        toast.show();
    }

    public static final void showToast(Context context, String message) {
        showToast(context, message, 1);
    }


    /**
     * Does not block the calling thread. It posts the toast to the main Looper and returns at
     * once, so it may be called from any thread.
     */
    public static final void showToast(Context context, final String message, final int duration) {
        if (!StringUtils.isEmpty(message)) {
            // A new Handler on the main looper becomes the message target and the Runnable its
            // callback, so sendToTarget runs the toast code on the UI thread; a null or empty
            // message is dropped before posting.
            Message msg = Message.obtain(new Handler(Looper.getMainLooper()), new Runnable() {
                @Override
                public void run() {
                    Toast toast = null;
                    if (toast == null) {
                        toast = Toast
                                .makeText(WeAppGlobals.getCurrentApplication(), "", duration);
                    }
                    toast.setText(message);
                    toast.show();
                }
            });
            msg.sendToTarget();
        }
    }
    
    /**
     * 显示Toast信息
     *
     * @param message
     */
    public static final void showToast(String message) {
        // Passes duration 1 on through the Context overload, which is Toast.LENGTH_LONG; the toast
        // is built from the application, so no Context is needed.
        showToast(null, message);
    }

    /**
     * 显示Toast信息
     *
     * @param resId
     */
    public static final void showToast(int resId) {
        // A missing resource or any other exception is logged through WeAppLogger instead of being
        // thrown.
        try {
            showToast(WeAppGlobals.getCurrentApplication().getString(resId));
        } catch (Exception e) {
            WeAppLogger.printStackTrace(e);
        }
    }
    
    /**
     * 向指定容器中添加子View
     * @param container
     * @param subView
     * @param param
     * @return true 添加成功 false 添加失败
     */
    public static boolean addSubview(Object container, Object subView, ViewGroup.LayoutParams param) {

        boolean isSuccess = true;
        if (subView == null || container == null) {
            isSuccess = false;
        } else {
            // A non-View subView makes this cast throw an uncaught ClassCastException. The layout
            // params are set before the container type is checked, so they stay set even when
            // false is returned.
            final View Realsubview = (View) subView;
            if (param != null) {
                Realsubview.setLayoutParams(param);
            }
            // Only these four container types are accepted, and any other ViewGroup returns false;
            // a ScrollView takes one child, so adding a second throws.
            if (container instanceof LinearLayout) {
                LinearLayout linearLayout = ((LinearLayout) container);
                linearLayout.addView(Realsubview);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout relativeLayout = ((RelativeLayout) container);
                relativeLayout.addView(Realsubview);
            } else if (container instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) container;
                scrollView.addView(Realsubview);
            } else if (container instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) container;
                frameLayout.addView(Realsubview);
            } else {
                isSuccess = false;
            }
        }
        return isSuccess;
    }

	public static boolean isUIThread() {
		// On a thread without a Looper, myLooper is null and the result is false.
		Looper mainLooper = Looper.getMainLooper();  
		Looper myLooper = Looper.myLooper();  
		return myLooper == mainLooper; 
	}
	
	
}
