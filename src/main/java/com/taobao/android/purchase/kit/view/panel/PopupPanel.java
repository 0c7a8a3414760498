/*
 * Base for panels shown in a focusable, full-screen PopupWindow. The constructor takes the view
 * from the subclass's getContainer and wraps it in the window. show fills the data and then shows
 * the window at the bottom of the screen.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class PopupPanel<T> implements Screen<T> {

    protected Activity activity;
    protected PopupWindow popupWindow;

    private View vContainer;

    public PopupPanel(Activity activity) {
        this.activity = activity;
        // Called from this constructor, so a subclass override runs before that subclass's own
        // field initializers and constructor body.
        vContainer = getContainer();
        // The final true makes the window focusable, so it receives key and text input.
        popupWindow = new PopupWindow(vContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Lets the window's layout shrink when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void show(T data) {
        fillData(data);
        popupWindow.showAtLocation(vContainer, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public abstract View getContainer();

    public abstract void setTitle(String title);
}
