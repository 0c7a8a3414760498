/*
 * Shows the selected-SKU summary row and opens the SKU panel when tapped. The constructor
 * subscribes to SkuChoiceChangedEvent under id 20402, and onDestroy unsubscribes with the same id.
 * getView posts a QuerySkuChoiceEvent; handleEvent rebuilds the caption from each choice event on
 * the main thread. fillData writes the prompt only while the caption is empty, so it does not
 * overwrite a caption that handleEvent has already set. The click handler builds an OpenSkuEvent
 * whose button style and backgrounds come from flags on the model.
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
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.sku.QuerySkuChoiceEvent;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.ConvertUtils;
import com.taobao.android.detail.sdk.vmodel.main.SkuPickerViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * 主销信息 sku处理类
 */
public class SkuViewHolder extends DetailViewHolder<SkuPickerViewModel> implements EventSubscriber<SkuChoiceChangedEvent> {

    private RelativeLayout mContainer;
    private TextView mShowSku;// 显示文本
    private TextView mRecommendTip;// sku推荐

    public SkuViewHolder(Context context) {
        // The subscription is made at construction, before getView, and lasts until onDestroy.
        super(context);
        //如果需要监听events的话，需要在这里注册
        EventCenter.getInstance(context).register(20402, this);
    }

    @Override
    protected View getView(Context context) {
        mContainer = (RelativeLayout) View.inflate(context,R.layout.detail_main_skuview, null);
        mShowSku = (TextView) mContainer.findViewById(R.id.tv_chose_sku);
        mRecommendTip = (TextView) mContainer.findViewById(R.id.tv_recommend_tip);
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sku入口点击，触发sku控件，参考Event
                SkuBottomBarStyleDTO barStyleDTO = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
                // Checked in order, so confirmBuy overrides cartOnly when both are set; the
                // default style is add-to-cart-and-buy.
                if (mViewModel != null && mViewModel.cartOnly) {
                    barStyleDTO = SkuBottomBarStyleDTO.ADD_CART_ONLY;
                }
                if (mViewModel != null && mViewModel.confirmBuy) {
                    barStyleDTO = SkuBottomBarStyleDTO.CONFIRM;
                }
                //打开规格和购买弹层，有几种样式。
                OpenSkuEvent event = new OpenSkuEvent(barStyleDTO);
                // Gradient mode gives the buy and confirm buttons orange backgrounds and the cart
                // button a yellow one.
                if (mViewModel != null && mViewModel.needOpenGradient) {
                    event.buyBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_gradient_color_orange);
                    event.confirmBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_gradient_color_orange);
                    event.cartBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_gradient_color_yellow);
                }
                // For presales, the buy background is replaced again: by the presale drawable in
                // gradient mode, otherwise by a flat rectangle in a preset colour.
                if (mViewModel != null && mViewModel.onPreSaleFlag) {
                    if (mViewModel.needOpenGradient) {
                        event.buyBtnBg = ContextCompat.getDrawable(mContext, R.drawable.detail_bottombar_presale_buy_bg);
                    } else {
                        StateListDrawable drawable = new StateListDrawable();
                        ShapeDrawable sDrawable1 = new ShapeDrawable(new RectShape());
                        int preSaleColor = ColorUtils.parseColor("#7555f4");
                        sDrawable1.getPaint().setColor(preSaleColor);

                        // The empty state set matches any state; the pressed entry added below
                        // uses the same colour.
                        drawable.addState(new int[0], sDrawable1);

                        ShapeDrawable sDrawable = new ShapeDrawable(new RectShape());
                        sDrawable.getPaint().setColor(preSaleColor);
                        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, sDrawable);
                        event.buyBtnBg = drawable;
                    }
                }
                EventCenter.post(mContext, event);
                PathTracker.trackClickOpenSkuView(mContext);
            }
        });
        
        // Asks for the current choice at inflation so the caption can be filled through
        // handleEvent.
        QuerySkuChoiceEvent event = new QuerySkuChoiceEvent();
        EventCenter.getInstance(context).postEvent(event);
        return mContainer;
    }

    @Override
    protected void fillData(SkuPickerViewModel viewModel) {
        // Reads the inherited mViewModel, not the parameter; recommendTip is written only when
        // non-empty and is never cleared here.
        if (TextUtils.isEmpty(mShowSku.getText())) {
            mShowSku.setText(mViewModel.prompt);
        }
        if (!TextUtils.isEmpty(mViewModel.recommendTip)) {
            mRecommendTip.setText(mViewModel.recommendTip);
        }
    }

    /**
     * sku更新之后，更新展示文案
     */
    @Override
    public EventResult handleEvent(SkuChoiceChangedEvent event) {
        DetailEventResult result;
        // A null event or choice returns FAILURE and leaves the caption untouched.
        if (event == null || event.skuChoice == null) {
            result = DetailEventResult.FAILURE;
        } else {
            String selected = event.selectdTitle;
            NewSkuModel.SkuChoiceVO choiceVO = event.skuChoice;
            StringBuilder caption = new StringBuilder();

            // Pieces are joined with a full-width comma; for example, area "Hangzhou" and selected
            // "Red" give "配送至：Hangzhou，已选择：Red".
            if (!TextUtils.isEmpty(choiceVO.currentAreaName)) {
                caption.append("配送至：").append(choiceVO.currentAreaName);
            }

            // Priority order: an explicit selected title, then the names of still-unchecked
            // properties when the choice is incomplete, then the checked property and service
            // names.
            if (!TextUtils.isEmpty(selected)) {
                if (caption.length() > 0) {
                    caption.append("，");
                }
                caption.append("已选择：");
                caption.append(selected);
            }  else if (!choiceVO.isAllComplete && !CheckUtils.isEmpty(choiceVO.uncheckedPropNameList)) {
                if (caption.length() > 0) {
                    caption.append("，");
                }
                caption.append("选择").append(ConvertUtils.joinList(choiceVO.uncheckedPropNameList, ","));
            }  else {
                String propCaption = choiceVO.checkedPropValueNames;
                String serviceCaption = choiceVO.checkedServiceNames;
                if (!TextUtils.isEmpty(propCaption) || !TextUtils.isEmpty(serviceCaption)) {
                    if (caption.length() > 0) {
                        caption.append("，");
                    }
                    caption.append("已选择：");
                    if (!TextUtils.isEmpty(propCaption)) {
                        caption.append(propCaption).append(",");
                    }
                    if (!TextUtils.isEmpty(serviceCaption)) {
                        caption.append(serviceCaption).append(",");
                    }
                    // Reached only after at least one part and its comma were appended, so the
                    // deleted character is always that trailing comma.
                    caption.deleteCharAt(caption.length() - 1);
                }
            }

            // An empty caption falls back to the model prompt; with no model, the text is set to
            // empty.
            if (TextUtils.isEmpty(caption.toString()) && mViewModel != null) {
                caption = new StringBuilder(mViewModel.prompt);
            }
            mShowSku.setText(caption);
            result = DetailEventResult.SUCCESS;
        }

        return result;
    }

    /**
     * 注册消息在哪个线程
     */
    public ThreadMode getThreadMode() {
        // The main thread is required because handleEvent writes to a TextView.
        return ThreadMode.MainThread;
    }

    /**
     * 生命周期回调，一般做和注册监听器相反的操作
     * 如 EventCenter.getInstance(mContext).unregister(mSubscriber...);
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContainer exists only after getView, so this guards a destroy before inflation.
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        //反注册
        EventCenter.getInstance(mContext).unregister(20402, this);
    }
}
