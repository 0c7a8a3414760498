/*
 * Renders the stages of a multi-stage payment order. Each bind through bindStep empties the root
 * and adds one inflated row for each non-null entry in the STEP component's extra pay infos. A row
 * shows a colored marker for the current stage, the status, name and fee, a status memo, labels,
 * and, when present, price and payment detail lists inflated from a ViewStub. A StepLayoutListener
 * for each row sizes the marker to the row's header after layout.
 */
package com.taobao.android.order.kit.component.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.style.StyledItem;

import java.util.List;

/**
 * 阶段信息
 */
public class StepPayInfoHolder extends AbsHolder {

    /**
     * Overwritten for every row, so after a bind it holds the flag of the last non-null item. It
     * keeps its old value when there are no items.
     */
    public boolean mIsCurrentStep;

    /**
     * 9dp converted to pixels once in the constructor; at a density of 2.0 this is 18px.
     */
    private int padding;

    @SuppressLint("InflateParams")
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Inflated with no parent, so the layout_ attributes on the root of the XML are not
        // applied here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_step_pay_info, null);
        return view;
    }

    @SuppressLint("InflateParams")
    @Override
    protected boolean bindDataInternal(Object data) {
        return bindStep((OrderCell) data);
    }

    /**
     * A single callback shared by every row's status text.
     */
    private Tools.FillViewCallback<TextView> statusCallback = new StepTextFillCallback(this);

    public StepPayInfoHolder(Context context) {
        super(context);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("InflateParams")
    protected boolean bindStep(OrderCell cell) {
        ((ViewGroup) mView).removeAllViews();
        // Cleared first so each bind rebuilds all rows. mView is cast to ViewGroup, so the
        // holder's view must be one.
        StepComponent stepComponent = (StepComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STEP);
        // Without a STEP component the bind fails and the root is left empty.
        if (stepComponent == null) {
            return false;
        }
        if (stepComponent.getExtraPayInfos() != null && stepComponent.getExtraPayInfos().size() > 0) {
            for (int i = 0; i < stepComponent.getExtraPayInfos().size(); i++) {
                StepComponent.StepItem item = stepComponent.getExtraPayInfos().get(i);
                if (item == null) {
                    continue;
                }

                // The parent is used only to resolve layout params; the row is attached after it
                // has been filled.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_step_pay_info_item, (ViewGroup)mView, false);
                View infoView = view.findViewById(R.id.step_info_container);
                TextView title = (TextView) view.findViewById(R.id.step_name);
                TextView price = (TextView) view.findViewById(R.id.step_price);
                TextView status = (TextView) view.findViewById(R.id.order_status_info);
                TextView statusMemo = (TextView) view.findViewById(R.id.step_status_desc);
                TextView labels = (TextView) view.findViewById(R.id.step_desc);
                ImageView payIcon = (ImageView) view.findViewById(R.id.current_step);

                ViewStub payDetail = (ViewStub) view.findViewById(R.id.step_pay_detail_container);

                mIsCurrentStep = item.current;
                payIcon.setVisibility(View.VISIBLE);
                // The current stage gets an orange marker; every other stage gets a light gray
                // one.
                if (item.current) {
                    payIcon.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.order_a_orange)));
                } else {
                    payIcon.setImageDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                }

                Tools.fillView(status, item.status, statusCallback);
                title.setText(item.name);
                price.setText(item.totalFee);
                // notShowValue only hides the fee; its text is still set.
                if(!item.notShowValue){
                    price.setVisibility(View.VISIBLE);
                }else{
                    price.setVisibility(View.GONE);
                }

                bindStatusMemo(item, statusMemo);
                bindLabels(item, labels);

                bindPriceDetails(item, payDetail);

                ((ViewGroup)mView).addView(view);
                final View headerView = infoView;
                final View itemView = view;
                // Registered after the row is attached; the header height is read once layout
                // completes.
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new StepLayoutListener(this, payIcon,headerView,itemView));
            }
        }
        return true;
    }

    private void bindLabels(StepComponent.StepItem item, TextView labels) {
        // A non-null but empty list still shows the view, with empty text.
        if (item.labels != null) {
            labels.setText(getExtraLabels(item.labels));
            labels.setVisibility(View.VISIBLE);
        } else {
            labels.setVisibility(View.GONE);
        }

    }

    private void bindStatusMemo(StepComponent.StepItem item, TextView statusMemo) {
        // The memo is shown only for a non-empty value, with a "name: value" prefix when a name
        // exists. For example, name "Due" and value "3 days" give "Due: 3 days", in orange when
        // highlighted.
        if (item.statusMemo != null && !TextUtils.isEmpty(item.statusMemo.value)) {
            statusMemo.setVisibility(View.VISIBLE);
            String desc = item.statusMemo.value;
            if (!TextUtils.isEmpty(item.statusMemo.name)) {
                desc = item.statusMemo.name + ": " + item.statusMemo.value;
            }
            statusMemo.setText(desc);
            if (item.statusMemo.highLight) {
                statusMemo.setTextColor(getContext().getResources().getColor(R.color.order_a_orange));
            } else {
                statusMemo.setTextColor(getContext().getResources().getColor(R.color.order_detail_head_text_color));
            }
        } else {
            statusMemo.setVisibility(View.GONE);
        }
    }

    /**
     * Puts each label on its own line as "name: value", or just the value when the name is empty,
     * and trim drops the last newline. For example, (A,1) and ("",2) give "A: 1\n2". Entries must
     * be non-null.
     */
    public String getExtraLabels(List<BaseComponent2.PayDesc> labels) {
        StringBuilder desc = new StringBuilder("");
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                BaseComponent2.PayDesc orderDesc = labels.get(i);
                if (!TextUtils.isEmpty(orderDesc.name)) {
                    desc.append(orderDesc.name);
                    desc.append(": ");
                }
                desc.append(orderDesc.value);
                desc.append("\n");
            }
        }
        return desc.toString().trim();
    }


    /**
     * 价格明细和支付明细
     */
    private void bindPriceDetails(StepComponent.StepItem item, ViewStub payDetail) {
        // A ViewStub can be inflated only once. That works here because every bind inflates fresh
        // rows, and with them fresh stubs.
        if (item.orderPriceDetails != null && item.orderPriceDetails.size() > 0) {

            View view = payDetail.inflate();
            ViewGroup orderPriceDetailContainer = (ViewGroup) view.findViewById(R.id.order_price_detail_container);
            ViewGroup payDetails = (ViewGroup) view.findViewById(R.id.order_pay_detail_container);
            View divider = view.findViewById(R.id.order_pay_detail_divider);

            bindPayDetails(orderPriceDetailContainer, item.orderPriceDetails);

            List<StyledItem> subheadItem = item.payDetails;
            // When pay details exist, the price list drops its bottom padding and the divider and
            // pay list are shown; otherwise the list gets full padding and both are hidden.
            if (subheadItem != null && subheadItem.size() > 0) {

                bindPayDetails(payDetails, subheadItem);
                orderPriceDetailContainer.setPadding(padding, padding, padding, 0);
                divider.setVisibility(View.VISIBLE);
                payDetails.setVisibility(View.VISIBLE);
            } else {
                orderPriceDetailContainer.setPadding(padding, padding, padding, padding);
                payDetails.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Does nothing for a null or empty list, or for a null container.
     */
    private void bindPayDetails(ViewGroup containerView, List<StyledItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        if (containerView == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            StyledItem payDetail = itemList.get(i);
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.order_detail_paydetail_item, containerView, false);
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_payinfo_name);
            setTextView(nameView, payDetail.name);

            TextView valueView = (TextView) itemView.findViewById(R.id.tv_payinfo_value);
            setTextView(valueView, payDetail.value);

            Tools.applyCssStyle(nameView, payDetail.css);
            Tools.applyCssStyle(valueView, payDetail.css);
            if (payDetail.highLight) {
                // A highlighted value is rewritten by PriceUtils and recolored after
                // applyCssStyle, so the highlight color wins over any CSS color.
                PriceUtils.setPriceText(valueView, payDetail.value, true);
                valueView.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
            }

            AliImageView payDetailIcon = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);
            String mPayDetailIcon = payDetail.icon;
            if (!TextUtils.isEmpty(mPayDetailIcon)) {
                // The row hasn't been laid out yet, so the width and height passed here are 0.
                OrderImageLoader.getInstance().loadImageUrl(mPayDetailIcon, payDetailIcon, payDetailIcon.getWidth(), payDetailIcon.getHeight(), false, 0);
                payDetailIcon.setVisibility(View.VISIBLE);
            } else {
                payDetailIcon.setVisibility(View.GONE);
            }

            // Inserting at index i keeps the rows in the same order as the list.
            containerView.addView(itemView, i);
        }
    }

    /**
     * Each create call returns a new holder, whose constructor computes padding from the context's
     * display metrics.
     */
    public static class StepPayInfoHolderFactory implements ICellHolderFactory<StepPayInfoHolder> {

        @Override
        public StepPayInfoHolder create(Context context) {
            return new StepPayInfoHolder(context);
        }

    }
}
