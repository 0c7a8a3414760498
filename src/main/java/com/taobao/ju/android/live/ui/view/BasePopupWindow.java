/*
 * Base dialog for bottom popups: it applies the popup style, pins the window to the bottom-left,
 * stretches content to at least the screen width and cancels on outside touch. onCreateContentView
 * runs inside this constructor, before subclass fields are initialized, so it must not rely on
 * them.
 */
package com.taobao.ju.android.live.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.taobao.ju.android.live.R;

/**
 * popwindow
 */
public abstract class BasePopupWindow extends Dialog {

    public BasePopupWindow(Context context) {
        super(context, R.style.jhs_live_popup_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        onWindowAttributesChanged(params);

        View view = onCreateContentView();
        if (view != null) {
            view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        }

        setContentView(view);
        this.setCanceledOnTouchOutside(true);
    }

    public abstract View onCreateContentView();
}
