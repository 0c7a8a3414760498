/*
 * Holds a final reference to one Activity; it is the element type of the activity tracking list.
 */
package com.ali.watchmem.activity;

import android.app.Activity;

public class ActivityWrapper {
    private final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }
}
