/*
 * Inflates the order-status header and paints it from the STATUS business component of an order
 * cell. makeViewInternal must run before any bind, because bindStatus looks up every child under
 * statusView, which is captured at inflate time. The background depends on the component: a
 * left-to-right gradient when it is gradual and both end colors are given, a packaged drawable
 * when it is gradual but a color is missing, and otherwise a flat color with a resource fallback.
 * The title, the description and an optional flag image are then filled in. A nested factory lets
 * the renderer build the holder from a Context.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StatusComponent;

public class OrderStatusHolder extends AbsHolder {

    /**
     * The ll_order_status container taken from the inflated layout. findViewById checks the view
     * itself before its children, so the ll_order_status lookup in bindStatus returns this same
     * view.
     */
    private View statusView;

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.order_detail_status_tb, parent, false);

        statusView = rootView.findViewById(R.id.ll_order_status);
        return rootView;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell) data);
    }

    protected boolean bindCell(OrderCell cell) {
        boolean isSuccess = false;
        // Success depends only on a non-null component list. bindStatus dereferences the looked-up
        // component, so any cell with a list must also carry a STATUS component.
        if (cell.getComponentList() != null) {
            isSuccess = true;

            StatusComponent statusComponent = (StatusComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);

            bindStatus(statusComponent);

        }
        return isSuccess;
    }

    private void bindStatus(StatusComponent statusComponent) {
        TextView title = (TextView) statusView.findViewById(R.id.tv_orderStatus);
        TextView desc = (TextView) statusView.findViewById(R.id.tv_order_status_describe);
        AliImageView statusIv = (AliImageView) statusView.findViewById(R.id.order_status_iv);
        View llStatus = statusView.findViewById(R.id.ll_order_status);

        if (statusComponent.isGradual()) {
            int[] colorArray = null;
            if (!TextUtils.isEmpty(statusComponent.getBgColorStart()) &&
                    !TextUtils.isEmpty(statusComponent.getBgColorEnd())) {
                // Both strings are non-empty here. Each one goes through Tools.parseColor with a
                // second fallback argument, and the pair becomes a two-stop gradient running left
                // to right.
                colorArray = new int[]{Tools.parseColor(statusComponent.getBgColorStart(),
                        R.color.order_status_gradient_start_color),
                        Tools.parseColor(statusComponent.getBgColorEnd(),
                                R.color.order_status_gradient_end_color)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
                llStatus.setBackgroundDrawable(gradientDrawable);
            } else {
                // The component is gradual but one end color is missing, so the packaged
                // order_status_bg drawable is used instead of a gradient.
                Drawable statusBg = mContext.getResources().getDrawable(R.drawable.order_status_bg);
                llStatus.setBackgroundDrawable(statusBg);
            }
        } else {
            ColorDrawable colorDrawable = new ColorDrawable();
            // For a non-gradual status the background is a flat color from getBgColor. The
            // resolved order_status_bg_color resource is passed to Tools.parseColor as the
            // fallback.
            colorDrawable.setColor(Tools.parseColor(statusComponent.getBgColor(),
                    mContext.getResources().getColor(R.color.order_status_bg_color)));
            llStatus.setBackgroundDrawable(colorDrawable);
        }

        setTextView(title, statusComponent.getText());
        setTextView(desc, statusComponent.getStringExtraValues());
        // The flag image is shown only for a non-empty URL. Otherwise it is set to GONE, so it
        // takes no space in the layout.
        if (!TextUtils.isEmpty(statusComponent.getFlagPic())) {
            statusIv.setVisibility(View.VISIBLE);
            OrderImageLoader.getInstance().loadImageUrl(statusComponent.getFlagPic(), statusIv, false, Integer.MAX_VALUE);
        } else {
            statusIv.setVisibility(View.GONE);
        }
    }

    public OrderStatusHolder(Context context) {
        super(context);
    }

    /**
     * Each create call returns a new holder for the given context.
     */
    public static class OrderStatusHolderFactory implements ICellHolderFactory<OrderStatusHolder> {
        @Override
        public OrderStatusHolder create(Context context) {
            return new OrderStatusHolder(context);
        }
    }

}
