/*
 * Renders an order's operation buttons in a horizontal row and turns taps on them into order
 * requests and tracking events. bindCell picks the order-level or sub-order operation component,
 * and bindOperateComponent converts its operation codes into OrderAction objects. Up to three are
 * shown as buttons and the rest go into a MorePopWindow behind a "more" label. onClick reads the
 * OrderAction stored in the tapped view's tag and posts event 10 when the action has a URL,
 * otherwise event 8. Every request carries the storage component captured during binding.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.KitConfig;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.widget.MorePopWindow;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperateHolder extends AbsHolder implements View.OnClickListener {

    private LinearLayout operateContainer;
    private OrderOpComponent operateComponent;
    private StorageComponent storageComponent;

    /**
     * Package-private so MoreButtonClickListener can show it. It is assigned only in
     * addMoreButton, which runs only when a cell has more than three actions.
     */
    MorePopWindow moreButtonPopup;

    public OperateHolder(Context context){
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        // Inflated without a parent, so root attributes that need a parent's layout params are not
        // applied here.
        operateContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_operate,null);
        return operateContainer;
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        return bindCell((OrderCell) o);
    }

    protected boolean bindCell(OrderCell cell) {
        // Cleared before any check, so a rebind that returns false never leaves the previous
        // cell's buttons visible.
        operateContainer.removeAllViews();
        if (cell == null || cell.getComponentList() == null){
            return false;
        }
        // Order-level operations take priority; the sub-order component is looked up only when the
        // cell has no ORDEROP component.
        operateComponent = (OrderOpComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        if (operateComponent == null) {
            operateComponent = (OrderOpComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
        }
        if (operateComponent == null) {
            return false;
        }

        // The tag decides the background: white for the order-level row, the item background color
        // for a sub-order row.
        if (ComponentTag.ORDEROP.getDesc().equals(operateComponent.getTag())) {
            operateContainer.setBackgroundResource(R.color.order_c_white);
        }else{
            operateContainer.setBackgroundResource(R.color.order_item_background);
        }
        storageComponent = cell.getStorageComponent();
        return bindOperateComponent(operateComponent);
    }

    /**
     * Returns false only when there are no operation codes; a code list that converts to no
     * actions still returns true with an empty row.
     */
    private boolean bindOperateComponent(OrderOpComponent operateComponent) {
        List<String> operates = operateComponent.getOrderOperate();
        if (operates == null || operates.isEmpty()) {
            return false;
        }
        List<OrderAction> operateList = Tools.convertCodeList(operates, operateComponent.getTag(),
                        operateComponent.getExtraInfo(), operateComponent.getExtraUrl(),
                        operateComponent.getExtraStyle(), operateComponent.getExtraTarget());
        if (operateList != null && operateList.size() > 0) {
            // at most three buttons are shown inline, the rest go into the "more" popup
            int countMax = Math.min(3, operateList.size());
            for (int i = 0; i < countMax; i++) {
                OrderAction action = operateList.get(i);
                // itemIndex is put into the request that onClick posts for actions without a URL.
                action.itemIndex = operateComponent.getIndex();
                // Each button is inserted at index 0, so the order is reversed on screen: actions
                // A, B, C are laid out as C, B, A.
                addOperateButton(action);
            }
            if (operateList.size() > 3) {
                // Actions from the fourth onward are copied into a new list for the popup; with
                // five actions A to E, the popup holds D and E.
                ArrayList<OrderAction> combinedList = new ArrayList<>();
                combinedList.addAll(operateList.subList(3, operateList.size()));
                if (combinedList.size() > 0) {
                    addMoreButton(combinedList, operateComponent);
                }
            }
        }

        return true;
    }

    /**
     * The label is also inserted at index 0, after the buttons, so with actions A to E the row
     * reads more, C, B, A.
     */
    private void addMoreButton(ArrayList<OrderAction> combinedList, OrderOpComponent operateComponent) {
        TextView textView = new TextView(getContext());
        textView.setText(R.string.order_more_tv);
        textView.setClickable(true);
        textView.setTextColor(getContext().getResources().getColor(R.color.order_f_k));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setGravity(Gravity.CENTER);

        moreButtonPopup = new MorePopWindow(mContext, combinedList, this);
        textView.setOnClickListener(new MoreButtonClickListener(this));

        // Despite the variable name, this dimension is the label's height; weight 1 lets the label
        // take spare width in the row.
        int padding = mContext.getResources().getDimensionPixelSize(
            R.dimen.operate_btn_height);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, padding);
        lp.weight = 1;
        textView.setLayoutParams(lp);
        // Vertical padding is 5 dp scaled by the kit's screen density, for example 10 px at
        // density 2.0.
        textView.setPadding(0, (int) (KitConfig.screen_density * 5),
            0, (int) (KitConfig.screen_density * 5));
        operateContainer.addView(textView, 0);
    }

    private void addOperateButton(OrderAction operateTemplate) {
        // This holder is passed as the listener, so taps arrive in onClick; the third argument is
        // 12 dp scaled by KitConfig.screen_density.
        Button button = Tools.getButtonByOpEvent(getContext(), operateTemplate,
            (int) (KitConfig.screen_density * 12) , this);

        operateContainer.addView(button, 0);
    }

    @Override
    public void onClick(View v) {
        // An open popup is closed before any tap is handled.
        if (moreButtonPopup != null && moreButtonPopup.isShowing()) {
            moreButtonPopup.dismiss();
        }

        Object tag = v.getTag();
        // A view whose tag is not an OrderAction is ignored once the popup is closed; instanceof
        // also rejects null.
        if (tag != null && tag instanceof OrderAction) {
            TemplateItem opEvent = ((OrderAction)tag).event;
            String url = ((OrderAction)tag).url;

            // A URL sends a URL-based request as event 10, with an optional openTarget and a
            // refresh flag.
            if (!TextUtils.isEmpty(url)) {
                OrderRequest request = new OrderRequest(url);
                request.setBasicInfo(opEvent);
                request.setStorageComponent(storageComponent);
                if (!TextUtils.isEmpty(((OrderAction)tag).openTarget)) {
                    request.addExtraParams("openTarget", ((OrderAction)tag).openTarget);
                }

                if (!TextUtils.isEmpty(opEvent.code)) {
                    // need_refresh is true only for the four rating codes appendRate,
                    // tmallAppendRate, rateOrder and tmallRateOrder. It is false for any other
                    // code and is added only when the code is non-empty.
                    request.addExtraParams("need_refresh", "tmallAppendRate".equals(opEvent.code) || "appendRate".equals(opEvent.code) || "rateOrder".equals(opEvent.code) || "tmallRateOrder".equals(opEvent.code));
                }

                postEvent(10, request);
            }else {
                // Without a URL, the request wraps the template event, the storage component and
                // the action's itemIndex, and is posted as event 8.
                OrderRequest request = new OrderRequest(opEvent, storageComponent);
                request.addExtraParams("itemIndex", ((OrderAction)tag).itemIndex);
                postEvent(8, request);
            }

            // The anonymous HashMap subclass fills itself in its initializer; operationActionName
            // uses the display text and falls back to the name when the text is empty.
            HashMap<String, String> eventArgs = new HashMap<String, String>() {
                {
                    if (opEvent != null) {
                        put("operationAction", opEvent.code);
                        if (!TextUtils.isEmpty(opEvent.text)) {
                            put("operationActionName", opEvent.text);
                        }else{
                            put("operationActionName", opEvent.name);
                        }
                    }
                }
            };
            DynamicEventCommitter.appendNativeCellTypeKV(eventArgs);
            // The tracking event is committed after the request is posted and refers to the
            // component from the latest bind.
            DynamicEventCommitter.commitEventSuccessRun("clickOperationNormal", operateComponent, this, eventArgs);
        }
    }

    /**
     * Creates a new OperateHolder for the given context on each call.
     */
    public static class OperateHolderFactory implements ICellHolderFactory<OperateHolder> {

        @Override
        public OperateHolder create(Context context) {
            return new OperateHolder(context);
        }
    }
}
