package com.taobao.android.detail.kit.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils2 {

    private static AtomicInteger viewIdCounter = null;

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by
     * aapt for R.id.
     *
     * @return a generated ID value
     */
    @SuppressLint("NewApi")
    public static int generateViewId() {
        // On API 17 and later the platform generator is used; the counter below serves only older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            if (viewIdCounter == null) {
                viewIdCounter = new AtomicInteger(1);
            }
            // Compare-and-set loop: if another thread moved the counter between get and
            // compareAndSet, the loop retries, so each call returns a distinct value. Starting at
            // 1, calls return 1, 2, 3 and so on.
            for (; ; ) {
                final int result = viewIdCounter.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) {
                    newValue = 1; // Roll over to 1, not 0.
                }
                if (viewIdCounter.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }

    /**
     * Checks whether the last line of the given view's text layout is shown without ellipsis.
     *
     * @param view The view to be checked
     * @return false if the last line is ellipsized, true otherwise
     */
    public static boolean checkIntegrity(TextView view) {
        // Returns true when the view is null or has no layout yet, so a check made before layout
        // reports no truncation.
        if (view != null) {
            Layout textLayout = view.getLayout();
            if (textLayout != null) {
                int lineCount = textLayout.getLineCount();
                if (lineCount > 0) {
                    // Only the last line is checked; ellipsis on earlier lines is not detected
                    // here.
                    int ellipsisCount = textLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the first direct child whose class equals viewClass exactly; subclasses and
     * grandchildren never match. Returns null when either argument is null or nothing matches.
     */
    public static View findViewByType(ViewGroup parent, Class<?> viewClass) {
        View result = null;
        // Runs once and serves as a block that break can leave early.
        do {
            if (parent == null || viewClass == null) {
                break;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getClass().equals(viewClass)) {
                    result = child;
                    break;
                }
            }
        } while (false);
        return result;
    }
}
