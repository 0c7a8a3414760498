/*
 * A full-screen PopupWindow whose content is this FrameLayout, inflated from
 * order_default_limit_view and placed at the top of the activity's decor view. Tapping the refresh
 * view, through RefreshClickListener, dismisses the popup and then calls the registered
 * OnLimitRefreshListener. All setup happens in the constructor. With a null activity the popup is
 * never created.
 */
package com.taobao.order.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.order.R;

public class DefaultLimitDialog extends FrameLayout {
    protected Activity mContext;

    protected PopupWindow mPopupWindow;

    protected View mAnchoerView;

    protected TextView m11DefaultView;

    protected ProgressBar m11ProgressBar;

    /**
     * Vertical offset in pixels passed to showAtLocation. It defaults to 0, the top edge.
     */
    protected int topHeight = 0;

    protected int bottomHeight = 0;

    protected OnLimitRefreshListener onLimitRefreshListener;

    public DefaultLimitDialog(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    protected void initView() {
        if (mContext == null) {
            return;
        }

        // The layout is inflated before the popup is created, so the content view already holds
        // its children.
        showNormalView(mContext);

        mPopupWindow = new PopupWindow(DefaultLimitDialog.this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // showAtLocation needs a view attached to the activity's window, and the decor view always
        // is once the activity has a window.
        mAnchoerView = mContext.getWindow().getDecorView();

        mPopupWindow.setContentView(DefaultLimitDialog.this);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {
        // Nothing is shown for a finishing activity, whose window token can no longer host a
        // popup.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        mPopupWindow.showAtLocation(mAnchoerView, Gravity.TOP, 0, this.topHeight);
    }

    public void dismiss() {
        // Any exception from dismissing is swallowed, so callers may call this whatever the
        // popup's state.
        try{
            mPopupWindow.dismiss();
        }catch (Exception e){
            //ignore
        }

    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    protected void showNormalView(Context context) {
        if (mContext == null) return;

        // Passing this as the root attaches the inflated layout directly inside this FrameLayout.
        inflate(context, R.layout.order_default_limit_view, this);
        m11DefaultView = (TextView) findViewById(R.id.order_limit_default_refresh_view);
        m11DefaultView.setOnClickListener(new RefreshClickListener(this));
    }

    public void setOnRefreshListener(OnLimitRefreshListener listener) {
        onLimitRefreshListener = listener;
    }

    public interface OnLimitRefreshListener {
        public void onLimitRefresh();
    }
}
