/*
 * Builds a popup menu of order action buttons tied to an anchor view, and shows it below or above
 * that view depending on how much screen height is left. The constructor inflates the layout and
 * adds one transparent, white-text button per OrderAction, each wired to the caller's click
 * listener. It then wraps the layout in a focusable PopupWindow. show() sets the background
 * drawable and padding for the chosen direction before displaying. isShowing() and dismiss() act
 * on the same PopupWindow.
 */
package com.taobao.android.order.kit.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.utils.Constants;
import com.taobao.android.order.kit.utils.Tools;

import java.util.ArrayList;

/**
 * 更多按钮弹出窗口
 * 
 */
@SuppressLint("RtlHardcoded")
public class OperationPopWindow {

    private View              mPopupView;
    private Context           mContext;
    private PopupWindow       mPopupWindow;
    private LinearLayout      mPopLinearLayout;
    private OnClickListener mOnClickListener;

    /**
     * The listener is stored before initByOrderList runs, because every button is created with
     * mOnClickListener.
     */
    public OperationPopWindow(Context act, ArrayList<OrderAction> opList, OnClickListener listener) {
        mContext = act;
        mOnClickListener = listener;
        initByOrderList(opList);
    }

    public boolean isShowing(){
        return mPopupWindow.isShowing();
    }

    public void dismiss(){
        mPopupWindow.dismiss();
    }

    @SuppressLint("InflateParams")
    private void initByOrderList(ArrayList<OrderAction> opList) {
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.order_popupwindow, null);
        mPopLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.popwindow_layout);

        // 所有按钮背景透明，字体白色，加入弹窗列表
        for (int i = 0; i < opList.size(); i++) {
            OrderAction opEvent = opList.get(i);
            Button itemButton = Tools.getButtonByOpEvent(mContext, opEvent, 0, mOnClickListener);
            // Color 0 is fully transparent, so only the popup's own background shows behind the
            // buttons.
            itemButton.setBackgroundColor(0);
            itemButton.setTextColor(Color.WHITE);
            // Padding is given in dp and scaled by density; at density 2 this is 18px left and
            // right and 8px top and bottom.
            itemButton.setPadding((int)(9 * Constants.screen_density), (int)(4 * Constants.screen_density),
                (int)(9 * Constants.screen_density), (int)(4 * Constants.screen_density));
            mPopLinearLayout.addView(itemButton);
        }

        // The window is focusable and sized to its content, which is why outside touches and the
        // back key can close it.
        mPopupWindow = new PopupWindow(mPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap)null));
    }

    public void show(View v) {
        // Nothing is shown when there is no context or the activity is finishing, because
        // attaching a window to a dying activity fails.
        if (mContext == null || (mContext instanceof Activity && ((Activity)mContext).isFinishing())) {
            return;
        }
        // 判断弹出框应该在按钮的上方还是下方
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // location[1] is the anchor's top edge. At screen height 1920 and density 3 the threshold
        // is 360px, so an anchor at y=1700 (220px left) is shown above.
        if (Constants.screen_height - location[1] > 120 * Constants.screen_density) {// 可以放在下方
            mPopLinearLayout.setBackgroundResource(R.drawable.order_more_down_bg);
            mPopLinearLayout.setPadding(3 * (int)(Constants.screen_density), 6 * (int)(Constants.screen_density),
                3 * (int)(Constants.screen_density), 3 * (int)(Constants.screen_density));

            try {
                // Any exception from showing is discarded, so a failed display just leaves the
                // popup hidden.
                mPopupWindow.showAsDropDown(v, 0, 0);
            } catch (Exception e) {
            }

        } else {// 只能放在上方
            mPopLinearLayout.setBackgroundResource(R.drawable.order_more_up_bg);
            mPopLinearLayout.setPadding(3 * (int)(Constants.screen_density), 0, 3 * (int)(Constants.screen_density),
                9 * (int)(Constants.screen_density));
            mPopupView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            try {
                // With bottom gravity, the y offset is measured up from the screen bottom. Screen
                // height 1920 minus an anchor top of 1800 gives 120, which puts the popup's bottom
                // edge at the anchor's top.
                mPopupWindow.showAtLocation(v, Gravity.LEFT | Gravity.BOTTOM, 0, Constants.screen_height
                    - location[1]);
            } catch (Exception e) {
            }
        }
    }

}
