/*
 * Shows a purchase sub-page inside a full-screen PopupWindow and manages how it enters and leaves.
 * setPage links the page to this container, builds its view with header, shows it at once and
 * installs a back-key listener; show then binds the stored data. Coupon pages sit at the bottom of
 * a translucent backdrop and animate in and out, and the popup closes only when the fade-out ends.
 * Other pages use a plain translucent window animation. setPage must run before dismiss or back,
 * because both read fields it fills.
 */
package com.taobao.ju.android.purchase.ext;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.android.purchase.kit.subpage.Page;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.purchase.kit.subpage.PageType;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

@Implementation
public class PopupPageContainer implements PageContainer {

    /**
     * Set only for coupon pages. Its listener dismisses the popup when the animation ends, so the
     * fade-out must play for the window to close.
     */
    AlphaAnimation fadeOut;

    protected Context context;

    /** the popup window that contains the page content view
     * and its dimension is fill_parent
     */
    protected PopupWindow popup;

    /** an empty LinearLayout used to contain the content view */
    LinearLayout container;

    /** the content view already with header view */
    View contentView;

    private TranslateAnimation slideIn;

    /**
     * Moves the content from its place down by its own full height over 300 ms.
     */
    TranslateAnimation slideOut;

    /** data bound to the page on show */
    private Component pageData;

    private Page page;

    @Override
    public PageContainer setPage(Context context, Page page, Component pageData) {
        this.context = context;
        this.page = page;
        this.pageData = pageData;

        page.setPageContainer(this);

        contentView = page.makeViewWithHeader(null);

        // showPage fills popup, container and the animations that dismiss and the key listener
        // rely on.
        final View pageView = showPage(context, page);

        // The view must be focusable in touch mode to receive key events; otherwise the back-key
        // listener would not fire.
        pageView.setFocusable(true);
        pageView.setFocusableInTouchMode(true);

        pageView.setOnKeyListener(new PageKeyListener(this, page));

        return this;
    }

    private View showPage(Context context, Page data) {
        View view;

        PageType type = data.type();
        switch (type) {
            case COUPON:
                container = new LinearLayout(context);
                container.setGravity(Gravity.BOTTOM);
                // The colour string gives a translucent black backdrop around the bottom-aligned
                // content.
                container.setBackgroundColor(Color.parseColor("#7F000000"));
                container.addView(contentView);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout root = new FrameLayout(context);
                root.addView(container, layoutParams);

                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(300);

                fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setDuration(300);

                fadeOut.setAnimationListener(new DismissAnimationListener(this));

                // Starts the content one full height of itself below its place (y goes from 1 to 0
                // relative to itself), so it slides up into view over 300 ms.
                slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                slideIn.setDuration(300);

                slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                slideOut.setDuration(300);

                // The final true makes the window focusable, which lets the key listener receive
                // the back key.
                popup = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);

                container.startAnimation(fadeIn);
                contentView.startAnimation(slideIn);

                view = root;

                break;
            default:
                popup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                popup.setAnimationStyle(android.R.style.Animation_Translucent);
                popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

                view = contentView;

                break;
        }

        return view;
    }

    @Override
    public void dismiss() {
        // Coupon pages only start the exit animations here, and the popup closes later from the
        // fade-out listener; other pages close immediately.
        PageType type = page.type();
        switch (type) {
            case COUPON:
                contentView.startAnimation(slideOut);
                container.startAnimation(fadeOut);
                break;
            default:
                popup.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        page.bindData(pageData);
    }

    @Override
    public void back(Object data) {
        // A page that reports it cannot go back stays open.
        if (page.canBack()) {
            dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        com.taobao.tao.purchase.utils.PurchaseHelper.showToast(msg);
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void option(Object data) {

    }

    private static final String TAG = PopupPageContainer.class.getSimpleName();
}
