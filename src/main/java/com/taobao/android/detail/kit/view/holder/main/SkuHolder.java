/*
 * Shows the SKU selection bar: a line describing the current choice plus an optional
 * recommendation tip. The constructor registers this holder under event id 20402 for its context,
 * and onDestroy unregisters it. Creating the root posts a SimpleEvent and installs a
 * SkuBarClickListener. Each SkuChoiceEvent rebuilds the choice line from the delivery area and the
 * selected or missing properties, falling back to the model's prompt.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku2.SimpleEvent;
import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.android.detail.sdk.vmodel.main.SkuViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * sku选择底部条
 * <p/>
 */
public class SkuHolder extends DetailViewHolder<SkuViewModel> implements EventSubscriber<SkuChoiceEvent> {
    private RelativeLayout skuContainer;

    /**
     * 已选信息
     **/
    private TextView chosenSkuText;

    /**
     * 推荐信息
     **/
    private TextView recommendText;

    public SkuHolder(Context context) {
        super(context);

        // Paired with the unregister in onDestroy, which uses the same id and context.
        EventCenter.getInstance(context).register(20402,this);
    }

    @Override
    protected View createRootView(Context context) {
        skuContainer = (RelativeLayout) View.inflate(context, R.layout.detail_main_skuview, null);
        chosenSkuText = (TextView) skuContainer.findViewById(R.id.tv_chose_sku);
        recommendText = (TextView) skuContainer.findViewById(R.id.tv_recommend_tip);
        skuContainer.setOnClickListener(new SkuBarClickListener(this));

        SimpleEvent fetchPrompt = new SimpleEvent();
        EventCenter.getInstance(context).postEvent(fetchPrompt);

        return skuContainer;
    }

    @Override
    protected void fillData(SkuViewModel data) {
        // The prompt is written only while the text is empty, so a choice line set by handleEvent
        // survives a rebind.
        if (TextUtils.isEmpty(chosenSkuText.getText())) {
            chosenSkuText.setText(this.data.prompt);
        }
        // An empty tip leaves any earlier tip text in place.
        if (!TextUtils.isEmpty(this.data.recommendTip)) {
            recommendText.setText(this.data.recommendTip);
        }
    }

    @Override
    public EventResult handleEvent(SkuChoiceEvent event) {
        // Without a skuChoice the event fails and the text is left unchanged.
        if (event == null || event.skuChoice == null) return DetailEventResult.FAILURE;
        String selectdTitle = event.selectdTitle;
        NewSkuModel.SkuChoiceVO skuChoiceVO = event.skuChoice;
        StringBuilder sb = new StringBuilder();
        // Parts are joined with a full-width comma, added only when something precedes the part.
        if (!TextUtils.isEmpty(skuChoiceVO.currentAreaName)) {
            sb.append("配送至：").append(skuChoiceVO.currentAreaName);
        }

        // A selected title wins. Otherwise the line lists the unchecked property names while the
        // choice is incomplete, or the checked value and service names once it is complete.
        if (!TextUtils.isEmpty(selectdTitle)) {
            if (sb.length() > 0) {
                sb.append("，");
            }

            sb.append("已选择：");
            sb.append(selectdTitle);
        } else {
            //没有选择全属性时
            if (!skuChoiceVO.isAllComplete && !CollectionUtils.isEmpty(skuChoiceVO.uncheckedPropNameList)) {
                if (sb.length() > 0) {
                    sb.append("，");
                }
                sb.append("选择").append(JoinUtils.joinList(skuChoiceVO.uncheckedPropNameList, ","));
            } else {
                //已经选择全属性
                String checkedPropValueNames = skuChoiceVO.checkedPropValueNames;
                String checkedServiceNames = skuChoiceVO.checkedServiceNames;
                if (!TextUtils.isEmpty(checkedPropValueNames) || !TextUtils.isEmpty(checkedServiceNames)) {
                    if (sb.length() > 0) {
                        sb.append("，");
                    }
                    sb.append("已选择：");
                    if (!TextUtils.isEmpty(checkedPropValueNames)) {
                        // Each name is followed by ',' and the final one is deleted below. That
                        // delete runs only after at least one name was appended, so it always
                        // removes a comma: values "Red" and services "Gift" give "已选择：Red,Gift".
                        sb.append(checkedPropValueNames).append(",");
                    }
                    if (!TextUtils.isEmpty(checkedServiceNames)) {
                        sb.append(checkedServiceNames).append(",");
                    }
                    //去掉末尾的","
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
        }

        StringBuilder result = sb;
        // If no part applies, for example no area and nothing selected, the model's prompt is
        // shown. With no model, the empty text is set.
        if (TextUtils.isEmpty(sb.toString()) && data != null) {
            result = new StringBuilder(data.prompt);
        }
        chosenSkuText.setText(result);

        return DetailEventResult.SUCCESS;
    }

    /**
     * Asks for delivery on the main thread, where handleEvent can update the TextView.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skuContainer != null) {
            skuContainer.removeAllViews();
        }
        EventCenter.getInstance(context).unregister(20402,this);
    }
}
