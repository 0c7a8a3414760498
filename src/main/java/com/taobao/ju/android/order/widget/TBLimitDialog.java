/*
 * A FrameLayout that inflates a layout with one action button and serves as the content of its own
 * PopupWindow, leaving a strip at the top of the screen uncovered. The constructor builds the view
 * and the popup; show sizes and places it; the button's listener dismisses it and then calls the
 * optional refresh callback.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.detail.ui.util.ScreenUtils;

import mtopsdk.mtop.domain.MtopResponse;

public class TBLimitDialog extends FrameLayout {

    protected PopupWindow mPopupWindow;
    protected Activity mContext;
    protected int topHeight;
    protected OnLimitRefreshListener onLimitRefreshListener;
    protected Button mErrorBtn;
    protected View mAnchorView;
    private MtopResponse response;

    public TBLimitDialog(Activity context,MtopResponse response) {

        super(context);
        mContext = context;
        this.response = response;

        initView();
    }

    protected void initView() {
        // With a null activity nothing is inflated and mPopupWindow stays null, so show returns
        // early.
        if (null == mContext) {
            return;
        }
        showNormalView(mContext);
        // -1 is MATCH_PARENT for both sizes; show later replaces them with measured pixel values.
        mPopupWindow = new PopupWindow(this, -1, -1);
        mAnchorView = mContext.getWindow().getDecorView();


        mPopupWindow.setContentView(this);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {

        if (null == mContext || mContext.isFinishing()) {
            return;
        }
        // Leaves 48 dp plus the status bar uncovered at the top; e.g. density 3 and a 75 px status
        // bar give 144 + 75 = 219 px, so on a 2400 px screen the popup is 2181 px tall and placed
        // at y 219.
        topHeight = ScreenUtils.dip2px(mContext, 48) + ScreenUtils.getStatusBarHeight(mContext);
        mPopupWindow.setHeight(ScreenUtils.getScreenHeight(getContext()) - topHeight);
        mPopupWindow.setWidth(ScreenUtils.getScreenWidth(mContext));
        try {
            // Exceptions from showing are swallowed, so a caller cannot tell whether the popup
            // appeared.
            mPopupWindow.showAtLocation(mAnchorView, Gravity.TOP, 0, topHeight);
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Relies on initView having created the popup, which happens only when the activity passed in
     * was non-null.
     */
    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    protected void showNormalView(Context context) {

        if (mContext == null) {
            return;
        }

        // Inflates into this view itself, so the layout's children become the popup content; the
        // layout must contain a Button with id jhs_btn_action.
        inflate(context, R.layout.order_limit_dialog, this);

        mErrorBtn = (Button) findViewById(R.id.jhs_btn_action);
        mErrorBtn.setOnClickListener(new LimitRefreshClickListener(this));

    }

    /**
     * Must be set before the user taps the button; with no listener the button only closes the
     * popup.
     */
    public void setOnRefreshListener(OnLimitRefreshListener listener) {
        this.onLimitRefreshListener = listener;
    }

    public interface OnLimitRefreshListener {
        public void onLimitRefresh();
    }
}
