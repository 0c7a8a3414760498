/*
 * Full-width overlay view whose inflated layout has one action button; it wraps itself in a
 * PopupWindow and shows it below a top band. The constructor inflates the layout and creates the
 * window, show sizes and places it on each call, and the button dismisses the window and then
 * calls the registered refresh listener.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.taobao.ju.android.order.OrderResources;
import com.taobao.ju.android.order.detail.ui.util.ScreenUtils;

import mtopsdk.mtop.domain.MtopResponse;

public class TBLimitDialog extends FrameLayout {
    protected Activity mContext;
    protected View mAnchoerView;
    protected PopupWindow mPopupWindow;
    protected Button mErrorBtn;


    /**
     * Pixel offset of the popup from the screen top, set in show from dip2px(48) plus the status
     * bar height.
     */
    protected int topHeight;
    private MtopResponse response;
    protected OnLimitRefreshListener onLimitRefreshListener;

    public TBLimitDialog(Activity context, MtopResponse response) {
        super(context);
        this.mContext = context;
        this.response = response;
        initView();
    }

    /**
     * With a null activity nothing is built and mPopupWindow stays null.
     */
    protected void initView() {
        if (mContext == null) {
            return;
        }
        showNormalView(mContext);
        // The size given here is replaced in show before the window is displayed.
        mPopupWindow = new PopupWindow(this, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mAnchoerView = mContext.getWindow().getDecorView();
        mPopupWindow.setContentView(this);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {
        if (mContext == null||mContext.isFinishing()) {
            return;
        }
        // If dip2px gives 144 and the status bar is 72, topHeight is 216; on a 2160-pixel screen
        // the popup is 1944 tall at y 216, filling the area under the band.
        topHeight = ScreenUtils.dip2px(mContext,48) + ScreenUtils.getStatusBarHeight(mContext);
        int popHeight = ScreenUtils.getScreenHeight(getContext()) - topHeight ;
        mPopupWindow.setHeight(popHeight);
        mPopupWindow.setWidth(ScreenUtils.getScreenWidth(mContext));
        try {
            // Any exception from showAtLocation is swallowed, so a failed show leaves no trace.
            mPopupWindow.showAtLocation(mAnchoerView, Gravity.TOP, 0, topHeight);
        } catch (Exception e) {
        }

    }

    public void dismiss() {
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    protected void showNormalView(Context context) {
        if (mContext == null) {
            return;
        }
        // Passing this as root attaches the inflated views to this FrameLayout; the layout must
        // hold a Button with the jhs_btn_action id or the cast or listener call fails.
        this.inflate(context, OrderResources.LayoutResources.order_limit_dialog, this);
        mErrorBtn = (Button) findViewById(OrderResources.Id.jhs_btn_action);
        mErrorBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the popup already closed.
                dismiss();
                if (onLimitRefreshListener != null) {
                    onLimitRefreshListener.onLimitRefresh();
                }
            }
        });
        if (this.response != null) {
        }
    }

    public interface OnLimitRefreshListener {

        public void onLimitRefresh();

    }

    /**
     * Holds one listener; a later call replaces it and null turns the callback off.
     */
    public void setOnRefreshListener(OnLimitRefreshListener limitRefreshListener) {
        onLimitRefreshListener = limitRefreshListener;
    }
}
