/*
 * Renders an order's action buttons and turns taps on them into events. bindOperate picks the
 * cell's top-level operation data, falling back to the sub-order one, sets the row background and
 * keeps the cell's storage component. bindOperates converts the operation codes into OrderAction
 * items, shows up to three as buttons and puts the rest into a MorePopWindow behind a "more"
 * button. This component is passed as the click handler to both the button factory and the pop
 * window. onClick reads the tapped view's OrderAction tag and posts an ActionRequest built from
 * it.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.event.ActionRequest;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ScreenConfig;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.widget.MorePopWindow;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class OperateComponent extends AbsHolder implements View.OnClickListener{


    private LinearLayout operateLayout;
    private StorageComponent storageComponent;
    /**
     * Created only in addMoreButton, that is, when a bind has more than three actions. Otherwise
     * it keeps its earlier value or stays null.
     */
    public MorePopWindow mPopWindow;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindOperate((OrderCell) data);
    }

    public OperateComponent(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        operateLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.order_list_item_operate, null);
        return operateLayout;
    }

    protected boolean bindOperate(OrderCell cell) {

        //回收所有的operate按钮
        operateLayout.removeAllViews();

        // Views are removed before the null checks, so a cell that fails to bind leaves an empty
        // row rather than the previous cell's buttons.
        if (cell == null || cell.getComponentList() == null) {
            return false;
        }

        // 获取操作组件
        OrderOpComponent opComponent = (OrderOpComponent) cell.getComponent(
                com.taobao.order.component.ComponentType.BIZ, ComponentTag.ORDEROP);

        if (opComponent == null) {
            opComponent = (OrderOpComponent) cell.getComponent(
                    com.taobao.order.component.ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
        }
        if (opComponent == null) {
            return false;
        }

        // The background is chosen by comparing the component's tag, not by which lookup
        // succeeded: the top-level tag gives white, and any other tag gives the item background
        // color.
        if (ComponentTag.ORDEROP.desc.equals(opComponent.getTag())) {
            operateLayout.setBackgroundResource(R.color.order_c_white);
        } else {
            operateLayout.setBackgroundResource(R.color.order_item_background);
        }

        storageComponent = cell.getStorageComponent();
        return bindOperates(opComponent);
    }

    /**
     * Returns false only when there are no operation codes. Codes that convert to an empty list
     * return true with no buttons.
     */
    private boolean bindOperates(OrderOpComponent orderOpComponent) {

        List<OrderAction> codeList = null;

        List<String> opList = orderOpComponent.getOrderOperate();
        if (opList == null || opList.isEmpty()) {
            return false;
        } else {
            codeList = Tools.convertCodeList(opList, orderOpComponent.getTag(),
                    orderOpComponent.getExtraInfo(), orderOpComponent.getExtraUrl(),
                    orderOpComponent.getExtraStyle(), orderOpComponent.getExtraTarget());
        }

        if (null == codeList || codeList.size() <= 0) {
            return true;
        }

        // At most three buttons are shown. With five codes, indices 0–2 become buttons and indices
        // 3–4 go to the pop window.
        int size = Math.min(3, codeList.size());

        for (int i = 0; i < size; i++) {
            OrderAction codeItem = codeList.get(i);
            // Each action carries the component's index, and onClick passes it on as itemIndex for
            // actions without a URL.
            codeItem.itemIndex = orderOpComponent.getIndex();
            addOperateButton(codeItem);
        }

        if (codeList.size() > 3) {
            ArrayList<OrderAction> others = new ArrayList<>();

            others.addAll(codeList.subList(3, codeList.size()));

            if (others.size() > 0) {
                addMoreButton(others, orderOpComponent);
            }
        }

        return true;
    }

    private void addMoreButton(ArrayList<OrderAction> others, final OrderOpComponent orderOpComponent) {
        TextView moreButton = new TextView(getContext());

        moreButton.setText(com.taobao.android.order.kit.R.string.order_more_tv);

        moreButton.setClickable(true);
        moreButton.setTextColor(getContext().getResources().getColor(R.color.order_f_k));
        moreButton.setTextSize(14);
        moreButton.setGravity(Gravity.CENTER);
        // A new pop window holding the overflow actions, with this component as its click handler,
        // is created on each bind that needs one.
        mPopWindow = new MorePopWindow(this.mContext, others, this);

        moreButton.setOnClickListener(new MorePopClickListener(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.operate_btn_height));
        params.weight = 1;
        moreButton.setLayoutParams(params);
        moreButton.setPadding(0, (int) (ScreenConfig.screen_density * 5), 0,
                (int) (ScreenConfig.screen_density * 5));

        operateLayout.addView(moreButton, 0);
    }

    private void addOperateButton(OrderAction codeItem) {
        Button button = Tools.getButtonByOpEvent(getContext(), codeItem,
                (int) (ScreenConfig.screen_density * 12), this);

        button.setPadding((int) (ScreenConfig.screen_density * 9),
                (int) (ScreenConfig.screen_density * 4), (int) (ScreenConfig.screen_density * 9),
                (int) (ScreenConfig.screen_density * 4));

        // Each button is inserted at index 0, so the child order is reversed: actions A, B, C end
        // up as C, B, A. The more button is then inserted in front of C.
        operateLayout.addView(button, 0);
    }



    @Override
    public void onClick(View view) {

        // The pop window is closed first so that a tap on one of its entries does not leave it
        // open. A tapped view without an OrderAction tag does nothing more.
        if (null != mPopWindow && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }

        Object tag = view.getTag();

        if (null != tag && tag instanceof OrderAction) {
            TemplateItem orderAction = ((OrderAction) tag).event;
            String actionUrl = ((OrderAction) tag).url;
            // Actions with a URL are posted as event 10 with a URL request. Actions without one
            // are posted as event 8 with the template item, the storage component and the item
            // index.
            if (!TextUtils.isEmpty(actionUrl)) {
                ActionRequest request = new ActionRequest(actionUrl);

                request.setBasicInfo(orderAction);
                request.setStorageComponent(storageComponent);
                if (!TextUtils.isEmpty(((OrderAction) tag).openTarget)) {
                    request.addExtraParams("openTarget", ((OrderAction) tag).openTarget);
                }
                if (!TextUtils.isEmpty(orderAction.code)) {
                    boolean need_refresh = false;
                    // need_refresh is true only for these four rating codes and false for any
                    // other non-empty code. An empty code adds no need_refresh parameter at all.
                    if ("tmallAppendRate".equals(orderAction.code) || "appendRate".equals(orderAction.code) || "rateOrder".equals(orderAction.code) || "tmallRateOrder".equals(orderAction.code)) {
                        need_refresh = true;
                    }
                    request.addExtraParams("need_refresh", need_refresh);
                }

                this.postEvent(10, request);
            } else {
                ActionRequest request = new ActionRequest(orderAction, storageComponent);
                request.addExtraParams("itemIndex", ((OrderAction) tag).itemIndex);
                this.postEvent(8, request);
            }
        }

    }

    public static class Factory implements ICellHolderFactory<OperateComponent> {
        public Factory() {}

        public OperateComponent create(Context context) {
            return new OperateComponent(context);
        }
    }
}
