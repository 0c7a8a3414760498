package com.taobao.ju.android.common.fluent;

import android.app.Activity;

public class ActionBarButton extends ViewWrapper2<ActionBarButton> {
    public ActionBarButton(Activity activity, int containerId, int textViewId, int imageViewId) {
        super(activity, containerId, textViewId, imageViewId);
    }
}
