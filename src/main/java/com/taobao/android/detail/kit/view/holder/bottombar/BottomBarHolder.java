/*
 * Draws a bottom bar from its view model: a hint banner above a horizontal row of widget views.
 * renderData binds the banner first and then applies the seckill state. It then rebuilds the row,
 * destroying the old child holders and asking the factory manager for a new holder per widget
 * model, which it sizes, binds and adds. The static BOTTOM_BAR_HEIGHT is shared by all instances
 * and is written by the constructor, the banner step and the seckill step, so it holds whichever
 * value was written last. The lifecycle calls onResume, onPause and onDestroy are forwarded to the
 * child holders kept in widgetHolders.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.component.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.hot.BottomBarViewModel;
import com.taobao.android.detail.sdk.vmodel.hot.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 底部bar，对应传递进来的ViewModel是BottomBarViewModel
 * @see BottomBarViewModel
 */
public class BottomBarHolder extends BaseViewHolder2<BottomBarViewModel> {

    /**
     * 底部bar的高度，总体高度在动态改变
     */
    public static int BOTTOM_BAR_HEIGHT;
    /**
     * Horizontal row that hosts the widget views. A non-empty row tells renderData that an earlier
     * render has to be torn down first.
     */
    protected LinearLayout bottomBarContent;
    protected TextView hintText;
    protected TextView buttonView;
    protected ViewGroup hintLayout;
    /**
     * Written only when the banner shows its button. HintBannerClickListener reads it when a click
     * happens, not when the listener is created.
     */
    protected String hintUrl = "";

    /**
     * Holders in the order their views were added. They receive the forwarded lifecycle calls.
     */
    protected List<BaseViewHolder2> widgetHolders = new ArrayList<>();

    public BottomBarHolder(Context context) {
        super(context);
        // Each new instance resets the shared height to the base dimension, for every instance.
        BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
    }

    @Override
    protected View initView(Context context) {
        View bottomBarView = View.inflate(mContext, R.layout.detail_vh_bottom_bar, null);
        bottomBarContent = (LinearLayout) bottomBarView.findViewById(R.id.ll_bottom_bar_content);
        hintText = (TextView) bottomBarView.findViewById(R.id.tv_hint);
        buttonView = (TextView) bottomBarView.findViewById(R.id.tv_button);
        hintLayout = (ViewGroup) bottomBarView.findViewById(R.id.ll_hint_banner);
        return bottomBarView;
    }

    @Override
    protected void renderData(BottomBarViewModel bottomBarViewModel) {
        // The banner step runs first. It sets the height to the base value, or to the base plus
        // the hint height, and the seckill step may set it again.
        bindHintBanner(bottomBarViewModel.hintBanner);

        updateSeckillState(bottomBarViewModel);

        // With a null or empty widget list the method returns here, so widgets from an earlier
        // render stay in the row.
        if (bottomBarViewModel.widgetViewModels == null || bottomBarViewModel.widgetViewModels.isEmpty()) {
            return;
        }

        if (bottomBarContent.getChildCount() > 0) {
            // 清空数据之前，先清掉原跟View的引用
            onDestroy();
            // 清除数据
            bottomBarContent.removeAllViews();
        }

        // onDestroy already clears the list when the row had children. This call also covers a row
        // that is empty while the list still holds entries.
        widgetHolders.clear();

        // 添加View
        ViewHolderFactoryManager manager = ViewHolderFactoryManager.getInstance();
        for (ComponentViewModel componentViewModel : bottomBarViewModel.widgetViewModels) {
            // The cast requires the context passed to the constructor to be an Activity; any other
            // context throws ClassCastException here.
            BaseViewHolder2<ComponentViewModel> viewHolder = manager.makeWidgetViewHolder((Activity)mContext, componentViewModel);
            // A widget with no holder or no view is skipped: it is neither added to the row nor
            // tracked for lifecycle calls.
            if (viewHolder == null) {
                continue;
            }

            View view = viewHolder.makeView(componentViewModel);
            if (view == null) {
                continue;
            }

            LinearLayout.LayoutParams layoutParams;
            // A width of 0 with a weight splits the leftover row width by ratio. For example,
            // weights 1 and 2 get one third and two thirds.
            if (componentViewModel.getWeight() > 0) {
                // 如果当前Item的宽度权重不为0，则将宽度设置为0
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = (float) componentViewModel.getWeight();
            } else {
                // 否则沿用View原有的LayoutParams，没有则宽度为WRAP_CONTENT
                ViewGroup.LayoutParams originLayoutParams = view.getLayoutParams();
                if (originLayoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    // The source is typed as ViewGroup.LayoutParams, so this constructor carries
                    // over only its width and height.
                    layoutParams = new LinearLayout.LayoutParams(originLayoutParams);
                }
            }

            // 将viewHolder保存到View的tag中
            view.setTag(viewHolder);
            view.setLayoutParams(layoutParams);
            viewHolder.bindData(componentViewModel);
            // The divider is added before the widget's own view, so it sits to the left of that
            // widget.
            if (componentViewModel instanceof ItemViewModel && ((ItemViewModel) componentViewModel).drawLine) {
                // 添加分割线
                bottomBarContent.addView(createDivider());
            }

            bottomBarContent.addView(view, layoutParams);

            // 管理ViewHolder，以便转发生命周期方法
            widgetHolders.add(viewHolder);
        }
    }

    /**
     * Runs only for a seckill bar and overrides what the banner step chose. A start time later
     * than server time (a positive difference, e.g. 5000 ms ahead) shows the hint and sets the
     * height to base plus hint. A difference of zero or less hides the hint and uses the base
     * height.
     */
    private void updateSeckillState(BottomBarViewModel bottomBarViewModel) {
        if (bottomBarViewModel.isSeckill){
            long now = TimeUtils.serverCurrentTimeMillis();
            if (mViewModel.startTime - now > 0){
                hintLayout.setVisibility(View.VISIBLE);
                BOTTOM_BAR_HEIGHT = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height)
                        + mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
            }else {
                hintLayout.setVisibility(View.GONE);
                BOTTOM_BAR_HEIGHT = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            }
        }
    }

    /**
     * A divider 1 px wide that fills the row height.
     */
    private View createDivider() {
        View divider = new View(mContext);
        divider.setBackgroundColor(mContext.getResources().getColor(R.color.detail_d));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(lp);
        return divider;
    }


    @Override
    public void onDestroy() {
        // Before initView has run there is no row and nothing to release.
        if (bottomBarContent == null || widgetHolders == null) {
            return;
        }

        for(BaseViewHolder2 holder : widgetHolders) {
            holder.onDestroy();
        }
        // Clearing the list keeps later lifecycle calls from reaching holders that were already
        // destroyed.
        widgetHolders.clear();
    }

    /**
     * 绑定：底部bar的文本提示Banner
     *
     * @param hintBanner 底部的提示Banner数据
     */
    private void bindHintBanner(TradeNode.HintBanner hintBanner) {
        // 有提示Banner时，底部bar的高度需要动态计算
        if (hintBanner == null) {
            // hintText不需要显示文案，将bar的高度置为原来的高度
            hintLayout.setVisibility(View.GONE);
            // With no banner, the hint is hidden and the height goes back to the base value.
            BOTTOM_BAR_HEIGHT = mContext.getResources().getDimensionPixelSize(
                R.dimen.detail_bottom_bar_height);
           return;
        }

        // The shown text is text followed by subText. For example, "A" and "B" give "AB"; null and
        // "B" give "B"; two empty values hide the banner.
        String text = hintBanner.text;
        String subText = hintBanner.subText;
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        if (!TextUtils.isEmpty(subText)) {
            text += subText;
        }

        if (!TextUtils.isEmpty(text)) {
            hintText.setText(text);
            if(!TextUtils.isEmpty(hintBanner.bgColor)) {
                // If parsing fails, the exception is caught and the layout keeps its previous
                // background.
                try {
                    int bgColor = ColorUtils.parseColor(hintBanner.bgColor);
                    hintLayout.setBackgroundColor(bgColor);

                }catch (Exception e) {

                }
            }
            hintLayout.setVisibility(View.VISIBLE);
            BOTTOM_BAR_HEIGHT = mContext.getResources().getDimensionPixelSize(
                R.dimen.detail_bottom_bar_height) + mContext.getResources().getDimensionPixelSize(
                R.dimen.detail_bottom_bar_hint_height);

            // The button is set up only for an "open_url" event that has button text. Otherwise
            // it is hidden.
            if (!TextUtils.isEmpty(hintBanner.buttonText) && "open_url".equals(hintBanner.eventId)) {
                // The text is centered vertically with side margins of CommonUtils.SIZE_12 and
                // SIZE_10 so it fits beside the button.
                hintText.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams textLP = (LinearLayout.LayoutParams) hintText.getLayoutParams();
                textLP.setMargins(CommonUtils.SIZE_12, 0, CommonUtils.SIZE_10, 0);

                buttonView.setText(hintBanner.buttonText);
                buttonView.setVisibility(View.VISIBLE);
                hintUrl = hintBanner.url;
                buttonView.setOnClickListener(new HintBannerClickListener(this));
            } else {
                // Hiding the button leaves hintUrl and the text margins as an earlier render set
                // them.
                buttonView.setVisibility(View.GONE);
            }
        } else {
            // Text and subText both empty are handled the same as a null banner.
            hintLayout.setVisibility(View.GONE);
            BOTTOM_BAR_HEIGHT = mContext.getResources().getDimensionPixelSize(
                R.dimen.detail_bottom_bar_height);
        }

    }


    @Override
    public void onResume() {
        // The base class handles resume first, then each child holder in the order it was added.
        super.onResume();
        if (widgetHolders == null) {
            return;
        }

        for(BaseViewHolder2 holder : widgetHolders) {
            holder.onResume();
        }
    }

    @Override
    public void onPause() {
        // The base class handles pause first, then each child holder in the order it was added.
        super.onPause();
        if (widgetHolders == null) {
            return;
        }

        for(BaseViewHolder2 holder : widgetHolders) {
            holder.onPause();
        }
    }

}
