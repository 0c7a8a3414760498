/*
 * Shows short on-screen messages from text, string resources or a custom view, always on the main
 * thread, reusing one shared Toast for text and one for views. Each call posts a Runnable to a
 * lazily created main-looper Handler, which builds the Toast on first use and later updates and
 * reshows it. Repeated identical content is reshown only when elapsed milliseconds exceed the
 * shared duration field, which the resource overload sets before delegating to the text overload.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.taobao.verify.Verifier;

/**
 * 页面展示无阻塞信息
 */
public class ToastUtil {
	
    /**
     * Created on the first call and bound to the main looper, so callers on any thread can post UI
     * work through it.
     */
    private static Handler handler;
    
	/**
	 * Built once by makeText; later text calls only swap its text and reshow it.
	 */
	static Toast toast = null;
	
	static CharSequence lastText;
	
	static View lastView;
	
    static long lastShowTime = 0;
    
    static long currentShowTime = 0;
    
    /**
     * Holds a Toast.LENGTH_SHORT or LENGTH_LONG constant; it is read when the text Toast is first
     * built and in both repeat checks.
     */
    static int duration = Toast.LENGTH_SHORT;
    
    static Toast viewToast = null;
    
    static long lastViewShowTime = 0;
    
    static long currentViewShowTime = 0;

	public ToastUtil() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * showToast方法
	 * 
	 * @param context
	 *            不能为null
	 * @param text
	 *            要展示的信息 不能为null
	 */
	public static void showToast(final Context context, final CharSequence text) {
		// Null or empty text returns before anything is posted.
		if (text == null || text.length() == 0) {
			return;
		}
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		handler.post(new Runnable() {
			public void run() {
				if (toast == null) {
					toast = Toast.makeText(context, text, duration);
					toast.show();
					lastShowTime = System.currentTimeMillis();
				} else {
					currentShowTime = System.currentTimeMillis();
					// Same text is reshown only after the interval; different text is stored and
					// replaces the Toast's content.
					if (text.equals(lastText)) {
					  if( (currentShowTime - lastShowTime) > duration){
					      toast.show();
					  }
					} else {
					  lastText=text;
					  toast.setText(text);
					  toast.show();
					}
				}
				// Runs after every branch, copying currentShowTime into lastShowTime.
				lastShowTime=currentShowTime;
			}
		});

	}
	/**
	 * showToast方法的Toast重载
	 * 
	 * @param context
	 *            不能为null
	 * @param view
	 *            Toast显示的自定义View 不能为null
	 */
    public static void showToast(final Context context, final View view) {
        // Both offsets are non-null, so the first view Toast gets bottom-center gravity with
        // offsets -1, -1 and duration 0.
        showToast(context, view, 0, -1, -1);
    }
    
    /**
     * showToast方法的Toast重载
     * 
     * @param context
     *            不能为null
     * @param view
     *            Toast显示的自定义View 不能为null 
     * @param duration
     *            Toast显示时间
     * @param xOffset
     *            Toast显示的x偏移量
     * @param yOffset
     *            Toast显示的y偏移量
     */
    public static void showToast(final Context context, final View view, final Integer duration, final Integer xOffset, final Integer yOffset) {
        if (view == null) {
            return;
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Duration, gravity and offsets apply only when the view Toast is first created;
                // later calls just swap or reshow the view.
                if (viewToast == null) {
                    viewToast = new Toast(context);
                    if (duration != null) {
                        viewToast.setDuration(duration);
                    }
                    if (xOffset != null && yOffset != null) {
                        viewToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
                    }
                    viewToast.setView(view);
                    lastView=view;
                    viewToast.show();
                    lastViewShowTime = System.currentTimeMillis();
                } else {
                    currentViewShowTime = System.currentTimeMillis();
                    if (view.equals(lastView)) {
                      // Qualified with the class name because the duration parameter shadows the
                      // field.
                      if( (currentViewShowTime - lastViewShowTime) > ToastUtil.duration){
                          viewToast.show();
                      }
                    } else {
                        lastView=view;
                        viewToast.setView(view);
                        viewToast.show();
                    }
                }
                lastViewShowTime= currentViewShowTime;
            }
        });

    }
	/**
	 * showToast方法的字符串资源重载
	 * 
	 * @param context
	 *            不能为null
	 * @param resId
	 *            要展示的字符串资源id
	 */
	public static void showToast(final Context context, final int resId){
	    showToast(context, resId, false);
	}
	
    /**
     * showToast方法的字符串资源重载
     * 
     * @param context
     *            不能为null
     * @param resId
     *            要展示的字符串资源id
     * @param hasDisplayAll
     *            true是Toast.LENGTH_LONG, false为Toast.LENGTH_SHORT
     */
    public static void showToast(final Context context, final int resId, boolean hasDisplayAll) {
        // Sets the shared field before delegating, so it affects the interval check of later calls
        // too.
        if(hasDisplayAll){
        	duration = Toast.LENGTH_LONG;
        }else{
        	duration = Toast.LENGTH_SHORT;
        }
        // Unlike the other overloads, this one dereferences context on the calling thread.
        showToast(context, context.getString(resId));
    }
}
