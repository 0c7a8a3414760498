/*
 * Abstract contract for image-loading features hosted by an ImageView: subclasses implement URL
 * loading, placeholders, fade-in, result listeners and pause, resume and release, and the nested
 * interfaces carry results back to callers. Static fields shared by every subclass hold a
 * performance listener and the sampling state that decides when a performance report may be sent.
 */
package com.tmall.wireless.ui.feature;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tmall.uikit.feature.features.AbsFeature;
import com.tmall.wireless.mui.log.Logger;

public abstract class ITMImageLoadFeature extends AbsFeature<ImageView> {
    public static boolean NO_LOAD_FOR_DEBUG=false;
    /**
     * Used as a modulus on the millisecond clock; any value below 100 turns reporting off whenever
     * logging is off.
     */
    public static long      SAMPLING_RATE  = 100;
    /**
     * Clock value of the last call that returned true; static, so one report window is shared by
     * all features.
     */
    private static long lastReportTime = 0;
    public static PerformanceListener performanceListener;
    /**
     * The caller must check this before each report; every true result also moves lastReportTime
     * forward.
     */
    public static boolean performanceCanReport(){
        long currentTime = System.currentTimeMillis();
        // With logging on, the 20 second gap and SAMPLING_RATE are ignored: 1230 ms passes, 1234
        // ms does not.
        if (Logger.getLogStatus()){
            if (currentTime % 10 == 0){
                lastReportTime = currentTime;
                return true;
            }else {
                return false;
            }
        }
        if (SAMPLING_RATE < 100){
            return false;
        }
        // Math.abs also rejects clocks that went backwards; for example, a last report at 100000
        // and now at 115000 gives 15000 < 20000, so false.
        if (Math.abs(currentTime - lastReportTime) < 20000){
            return false;
        }
        // With the default 100, only clock values ending in 00 pass, and only 20 seconds or more
        // after the previous report.
        if (currentTime % SAMPLING_RATE == 0){
            lastReportTime = currentTime;
            return true;
        }else {
            return false;
        }
    }
    public abstract void setImageUrl(String url,int width,int height);

    public abstract String getImageUrl();

    public abstract void disableBrrowBitmap(boolean disable);

    public abstract void enterRestoreMode();

    public abstract void setFadeIn(boolean fadeIn);

    public abstract void setFadeInDuration(int duration);

    public abstract void fadeInAllTime(boolean fadeIn);

    public abstract void setSuccessListener(ITMImageLoadFeature.LoadSuccListener listener);

    public abstract void setFailListener(ITMImageLoadFeature.LoadFailListener listener);

    public abstract void setBorrowSuccListener(ITMImageLoadFeature.BorrowSuccListener listener);


    public abstract void setPlaceholderRawUrl(String url);

    public abstract boolean isScroll();

    public abstract void setPlaceHoldImageResId(int resId);

    public abstract void setPlaceHoldDrawable(Drawable drawable);

    public abstract void setErrorImageResId(int resId);

    public abstract void skipAutoSize(boolean skip);

    public abstract void resume();

    public abstract void pause();

    public abstract void pause(long time);

    public abstract void release();

    public abstract String getFinalLoadingUrl();

    public abstract void retainBackgroundAfterLoadSuccess(boolean retain);

    public abstract void setManualRetry(Boolean manualRetry);

    public abstract boolean intercepterTouch(MotionEvent event);

    public abstract boolean isAnimatedDrawable();


    public interface BorrowSuccListener {
        void onBorrowBitmapHit(String url, Drawable drawable);
    }

    public interface LoadFailListener {
        void onFail(ImageView imageView, String url, int errorCode);
    }

    public interface LoadSuccListener {
        void onSuccess(ImageView imageView, String url, Drawable drawable, boolean bImmediate);
    }

    public interface PerformanceListener {
        void report( String bussiness, String url, String imageFrom,int width,int height);
    }
}
