/*
 * Shows the shopper's latest SKU selection as one line of text and, when tapped, posts an event
 * asking the bottom bar to switch style and open the SKU panel. The constructor subscribes to SKU
 * choice events, and handleEvent rebuilds the text from each choice on the main thread. bindData
 * only fills in the prompt while the text is still empty, so a choice already shown is kept.
 * createView posts an appear event once the views are inflated, and onDestroy clears the layout
 * and unsubscribes with the same event id the constructor registered.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.chart.SkuAppearEvent;
import com.taobao.android.detail.sdk.event.chart.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.event.chart.SkuChoiceEvent;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.utils.collection.CollectionUtils;
import com.taobao.android.detail.sdk.utils.collection.StringListUtils;
import com.taobao.android.detail.sdk.vmodel.main.SkuTextViewModel;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.trade.event.e;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * 展示用户选择的最新的sku信息
 */
public class SkuBottomBarHolder extends BaseViewHolder2<SkuTextViewModel> implements EventSubscriber<SkuChoiceEvent> {
    private TextView chooseSkuText;
    private TextView recommendTipText;

    private RelativeLayout rootLayout;

    public SkuBottomBarHolder(Context context) {
        super(context);

        // 订阅sku选择事件
        e.getInstance(context).register(20402, this);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.detail_main_skuview, null);
        chooseSkuText = (TextView) rootLayout.findViewById(R.id.tv_chose_sku);
        recommendTipText = (TextView) rootLayout.findViewById(R.id.tv_recommend_tip);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style starts as cart plus buy; confirmBuy is checked after cartOnly, so it
                // wins when both flags are set. For example, cartOnly and confirmBuy both true
                // give CONFIRM.
                SkuBottomBarStyleDTO targetSkuBottomBarStyleDTO = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
                if (mViewModel != null && mViewModel.cartOnly) {
                    targetSkuBottomBarStyleDTO = SkuBottomBarStyleDTO.ADD_CART_ONLY;
                }
                if (mViewModel != null && mViewModel.confirmBuy) {
                    targetSkuBottomBarStyleDTO = SkuBottomBarStyleDTO.CONFIRM;
                }

                SkuBottomBarEvent skuBottomBarEvent = new SkuBottomBarEvent(targetSkuBottomBarStyleDTO);
                // Gradient drawables are set only when the model asks for them; otherwise the
                // event carries no custom backgrounds, apart from the presale case below.
                if (mViewModel != null && mViewModel.needOpenGradient) {
                    skuBottomBarEvent.buyBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_gradient_color_orange);//橙色
                    skuBottomBarEvent.confirmBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_gradient_color_orange);//橙色
                    skuBottomBarEvent.cartBtnBg = ContextCompat.getDrawable(mContext,R.drawable.detail_gradient_color_yellow);
                }

                // 如果为预售商品，原生收银台下单按钮背景色为蓝紫色
                if (mViewModel != null && mViewModel.onPreSaleFlag) {
                    // For presale items the buy background set here replaces the orange gradient
                    // chosen above when gradients are on.
                    if (mViewModel.needOpenGradient) {
                        skuBottomBarEvent.buyBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_bottombar_presale_buy_bg);
                    } else {
                        // Without gradients a state list is built whose default and pressed
                        // entries use the same fixed solid color.
                        StateListDrawable sl = new StateListDrawable();
                        ShapeDrawable normal = new ShapeDrawable(new RectShape());
                        int buyButtonBg = ColorUtils.parseColor("#7555f4");
                        normal.getPaint().setColor(buyButtonBg);
                        sl.addState(new int[] { }, normal);
                        ShapeDrawable pressed = new ShapeDrawable(new RectShape());
                        pressed.getPaint().setColor(buyButtonBg);
                        sl.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
                        skuBottomBarEvent.buyBtnBg = sl;
                    }
                }

                // Posting the event and recording the click both happen on every tap, whatever the
                // model flags are.
                e.post(mContext, skuBottomBarEvent);

                TrackUtils.trackClickOpenSkuView(mContext);
            }
        }); 

        // Posted on each createView call, right after the child views are looked up.
        SkuAppearEvent appearEvent = new SkuAppearEvent();
        e.getInstance(context).postEvent(appearEvent);

        return rootLayout;
    }

    @Override
    protected void bindData(SkuTextViewModel model) {
        // Only an empty text gets the prompt, so a selection that handleEvent has already written
        // survives a later bind. The prompt is read from mViewModel, not from the argument.
        if (TextUtils.isEmpty(chooseSkuText.getText())) {
            chooseSkuText.setText(mViewModel.prompt);
        }

        // An empty tip leaves whatever text the tip view already had.
        if (!TextUtils.isEmpty(mViewModel.recommendTip)) {
            recommendTipText.setText(mViewModel.recommendTip);
        }
    }

    @Override
    public EventResult handleEvent(SkuChoiceEvent event) {
        EventResultCode resultCode;
        // A null event or a null skuChoice leaves the text unchanged and returns FAILURE.
        if (event != null && event.skuChoice != null) {
            String selectdTitle = event.selectdTitle;
            NewSkuModel.SkuChoiceVO skuChoice = event.skuChoice;

            StringBuilder textStr = new StringBuilder();
            // The text is built as the delivery area first, then one selection part, joined by a
            // full-width comma.
            if (!TextUtils.isEmpty(skuChoice.currentAreaName)) {
                textStr.append("配送至：").append(skuChoice.currentAreaName);
            }

            // A non-empty selected title takes precedence over the per-property names. For
            // example, area A and title B give 配送至：A，已选择：B.
            if (!TextUtils.isEmpty(selectdTitle)) {
                if (textStr.length() > 0) {
                    textStr.append("，");
                }
                textStr.append("已选择：");
                textStr.append(selectdTitle);
            } else if (skuChoice.isAllComplete || CollectionUtils.isEmpty(skuChoice.uncheckedPropNameList)) {
                String checkedPropValueNames = skuChoice.checkedPropValueNames;
                String checkedServiceNames = skuChoice.checkedServiceNames;

                if (!TextUtils.isEmpty(checkedPropValueNames) || !TextUtils.isEmpty(checkedServiceNames)) {
                    if (textStr.length() > 0) {
                        textStr.append("，");
                    }
                    textStr.append("已选择：");
                    if (!TextUtils.isEmpty(checkedPropValueNames)) {
                        textStr.append(checkedPropValueNames).append(",");
                    }
                    if (!TextUtils.isEmpty(checkedServiceNames)) {
                        textStr.append(checkedServiceNames).append(",");
                    }
                    // Each name was followed by a comma, so deleting the last character drops the
                    // trailing one. For example, names X and Y give X,Y.
                    textStr.deleteCharAt(textStr.length() - 1);
                }
            } else {
                if (textStr.length() > 0) {
                    textStr.append("，");
                }
                // Otherwise the missing property names follow 选择, joined by commas. For example, a
                // list of 颜色 and 尺码 gives 选择颜色,尺码.
                textStr.append("选择").append(StringListUtils.joinList(skuChoice.uncheckedPropNameList, ","));

            }

            // When nothing could be built, for example no area and no checked names, the text
            // falls back to the model's prompt.
            if (TextUtils.isEmpty(textStr.toString()) && mViewModel != null) {
                textStr = new StringBuilder(mViewModel.prompt);
            }
            chooseSkuText.setText(textStr);

            resultCode = EventResultCode.SUCCESS;
        } else {
            resultCode = EventResultCode.FAILURE;
        }

        return resultCode;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Events are delivered on the main thread because handleEvent writes to a TextView.
        return ThreadMode.MainThread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rootLayout != null) {
            // The root's children are detached, then the subscription made in the constructor is
            // removed, so no further choice events reach this holder.
            rootLayout.removeAllViews();
        }

        e.getInstance(mContext).unregister(20402, this);
    }
}
