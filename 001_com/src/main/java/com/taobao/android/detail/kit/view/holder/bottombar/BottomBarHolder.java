/*
 * Builds a bottom bar view made of an optional hint banner above a row of widget views taken from
 * a BottomBarSeckillViewModel. bindModel first lets showHint set the banner and the static
 * BOTTOM_BAR_HEIGHT, then lets updateSeckillHeight override both for seckill models. After that it
 * destroys and removes the previous child views, gets a holder per widget model from
 * ViewHolderFactory, wraps the trailing button views in RoundRelativeLayout containers, and adds
 * them by weight. The child holders are kept in holders so that onResume, onPause and onDestroy
 * reach each of them.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ServerTimeUtils;
import com.taobao.android.detail.kit.view.factory.impl.ViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.RoundRelativeLayout;
import com.taobao.android.detail.protocol.constants.DetailConstants;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetVModel;
import com.taobao.android.detail.sdk.vmodel.secondary.BottomBarSeckillViewModel;
import com.taobao.android.trade.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BottomBarHolder extends BaseViewHolder2<BottomBarSeckillViewModel> {

    protected LinearLayout contentLayout;
    protected TextView hintView;
    protected TextView buttonView;
    protected ViewGroup hintBannerLayout;
    /**
     * Holders of the widget views added in the last bind, in the same order; emptied on rebind and
     * in onDestroy.
     */
    protected List<BaseViewHolder2> holders;

    /**
     * Read only when the banner button is clicked, so a click opens the url of the latest banner
     * that showHint processed.
     */
    protected String url = "";
    /**
     * Static, so every instance reads and writes the same value. The constructor and an absent or
     * empty banner reset it to the base height; a shown banner or a not-yet-started seckill sets
     * it to the base plus the hint height.
     */
    public static int BOTTOM_BAR_HEIGHT = 0;


    public BottomBarHolder(Context context) {
        super(context);
        holders = new ArrayList<>();
        // Gives the height its base value before any bind.
        BOTTOM_BAR_HEIGHT = context.getResources().
                getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height);
    }

    @Override
    protected View createView(Context context) {
        View rootView = View.inflate(this.context, ResourceIds.layout.detail_vh_bottom_bar, null);
        contentLayout = (LinearLayout) rootView.findViewById(ResourceIds.id.ll_bottom_bar_content);
        hintView = (TextView) rootView.findViewById(ResourceIds.id.tv_hint);
        buttonView = (TextView) rootView.findViewById(ResourceIds.id.tv_button);
        hintBannerLayout = (ViewGroup) rootView.findViewById(ResourceIds.id.ll_hint_banner);
        return rootView;
    }

    @Override
    protected void bindModel(BottomBarSeckillViewModel vm) {
        // Runs before the seckill check, which may set the height again.
        showHint(vm.hintBanner);
        updateSeckillHeight(vm);

        // With no widget models the banner is still updated, but the previous widget views and
        // holders stay in place.
        if (vm.widgetViewModels == null || vm.widgetViewModels.isEmpty()) {
            return;
        }

        // Old holders are destroyed before their views are removed, so none of them outlives its
        // view.
        if (contentLayout.getChildCount() > 0) {
            onDestroy();
            contentLayout.removeAllViews();
        }
        holders.clear();

        ViewHolderFactory factory = ViewHolderFactory.getInstance();

        // Right padding is set only when buttons exist; a later bind with no buttons does not
        // reset it here.
        if (vm.buttonCount > 0) {
            contentLayout.setPadding(0, 0, DetailConstants.SIZE_12, 0);
        }

        int size = vm.widgetViewModels.size();
        // The index is the position in widgetViewModels, so a skipped widget does not change which
        // views addRoundedCorners treats as buttons.
        for (int index = 0; index < size; index++) {
            WidgetVModel widgetViewModel = vm.widgetViewModels.get(index);
            // The context is cast to Activity, so a holder built on any other Context throws
            // ClassCastException here.
            BaseViewHolder2<WidgetVModel> holder = factory
                    .makeWidgetViewHolder((Activity) context, widgetViewModel);

            // A widget with no holder or no view is dropped and never receives lifecycle calls.
            if (holder == null) {
                continue;
            }

            View view = holder.makeView(widgetViewModel);
            if (view == null) {
                continue;
            }

            holder.bindData(widgetViewModel);
            // Wrapping happens before the layout params are read, so a wrapped button's params
            // come from the wrapper, which is MATCH_PARENT by 2 * SIZE_20.
            view = addRoundedCorners(view, index);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A positive weight sets width 0 so that views share the free width by weight; for
            // example, two buttons of weight 1 each get half of it. Copying the existing params
            // keeps their height.
            if (widgetViewModel.getWeight() > 0) {
                if (params == null) {
                    params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    params = new LinearLayout.LayoutParams(params);
                    params.width = 0;
                }
                ((LinearLayout.LayoutParams) params).weight = (float) widgetViewModel.getWeight();
            } else {
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    params = new LinearLayout.LayoutParams(params);
                }
            }

            // Tags the view with its holder so the holder can be reached from the view.
            view.setTag(holder);
            view.setLayoutParams(params);

            contentLayout.addView(view, params);

            holders.add(holder);
        }
    }

    /**
     * The last buttonCount widgets count as buttons. With 5 widgets and buttonCount 2, indices 0
     * to 2 return unchanged. Index 3 gets SIZE_20 as the first and third radius arguments, and
     * index 4 gets it as the second and fourth. A single button gets one SIZE_20 radius. With more
     * than two buttons, the buttons after the second are wrapped but get no radius here.
     */
    private View addRoundedCorners(View view, int index) {
        int widgetSize = vm.widgetViewModels.size();
        int buttonSize = vm.buttonCount;

        // 给最后两个右侧按钮添加圆角属性
        if (index < widgetSize - buttonSize) {
            return view;
        }

        RoundRelativeLayout roundRelativeLayout = new RoundRelativeLayout(context);
        roundRelativeLayout.setGravity(Gravity.CENTER);
        roundRelativeLayout.addView(view,
                new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        if (buttonSize == 1) {
            roundRelativeLayout.setRadius(DetailConstants.SIZE_20);
        } else if (index == widgetSize - buttonSize) {
            roundRelativeLayout.setRadius(DetailConstants.SIZE_20, 0.0F, DetailConstants.SIZE_20
                    , 0.0F);
        } else if (index == widgetSize - buttonSize + 1) {
            roundRelativeLayout.setRadius(0.0F, DetailConstants.SIZE_20, 0.0F,
                    DetailConstants.SIZE_20);
        }

        // The wrapper height is fixed at twice the radius; bindModel later replaces the
        // MATCH_PARENT width with a weighted or wrapped width.
        roundRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DetailConstants.SIZE_20 * 2));

        return roundRelativeLayout;
    }

    /**
     * Does nothing unless isSeckill. A start time still ahead of server time, for example by 10000
     * ms, shows the banner and sets height to base plus hint. Otherwise it hides the banner and
     * restores the base height, even when showHint had shown it.
     */
    private void updateSeckillHeight(BottomBarSeckillViewModel vm) {
        if (vm.isSeckill) {
            if (this.vm.startTime - ServerTimeUtils.serverCurrentTimeMillis() > 0) {
                hintBannerLayout.setVisibility(View.VISIBLE);
                BOTTOM_BAR_HEIGHT = context.getResources().
                        getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height)
                        + context.getResources().
                        getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_hint_height);
            } else {
                hintBannerLayout.setVisibility(View.GONE);
                BOTTOM_BAR_HEIGHT = context.getResources().
                        getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Covers a call made before createView, when contentLayout is still null.
        if (contentLayout == null || holders == null) {
            return;
        }

        for (BaseViewHolder2 holder : holders) {
            holder.onDestroy();
        }

        holders.clear();
    }

    /**
     * The text is built from text followed by subText, with a missing text treated as empty; for
     * example, a null text and subText "A" give "A". If both are empty, the banner is hidden and
     * the height is reset.
     */
    private void showHint(TradeNode.HintBanner hintBanner) {

        if (hintBanner == null) {
            hintBannerLayout.setVisibility(View.GONE);
            BOTTOM_BAR_HEIGHT = context.getResources().
                    getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height);
            return;
        }

        String hintText = hintBanner.text;
        String subHintText = hintBanner.subText;

        if (TextUtils.isEmpty(hintText)) {
            hintText = "";
        }

        if (!TextUtils.isEmpty(subHintText)) {
            hintText += subHintText;
        }

        if (TextUtils.isEmpty(hintText)) {
            hintBannerLayout.setVisibility(View.GONE);
            BOTTOM_BAR_HEIGHT = context.getResources().
                    getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height);
            return;
        }
        hintView.setText(hintText);

        if (!TextUtils.isEmpty(hintBanner.bgColor)) {
            // A color that ColorUtils.parseColor cannot parse throws, and the throw is caught.
            try {
                hintBannerLayout.setBackgroundColor(ColorUtils.parseColor(hintBanner.bgColor));
            } catch (Exception e) {
                // a malformed color keeps the default background
            }
        }
        hintBannerLayout.setVisibility(View.VISIBLE);
        BOTTOM_BAR_HEIGHT = context.getResources().
                getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_height)
                + context.getResources().
                getDimensionPixelSize(ResourceIds.dimen.detail_bottom_bar_hint_height);

        // The button appears only for the "open_url" event with non-empty buttonText. The margin
        // cast requires hintView's parent to be a LinearLayout.
        if (!TextUtils.isEmpty(hintBanner.buttonText) && "open_url".equals(hintBanner.eventId)) {
            hintView.setGravity(Gravity.CENTER_VERTICAL);
            ((LinearLayout.LayoutParams) hintView.getLayoutParams()).setMargins(DetailConstants.SIZE_12, 0, DetailConstants.SIZE_10, 0);
            buttonView.setText(hintBanner.buttonText);
            buttonView.setVisibility(View.VISIBLE);
            url = hintBanner.url;
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.post(context, new OpenUrlEvent(url));
                }
            });
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Child lifecycle calls follow the super call, and the child holders are called in the
        // order they were bound.
        if (holders != null) {
            for (BaseViewHolder2 holder : holders) {
                holder.onResume();
            }
        }
    }

    @Override
    public void onPause(boolean isAppear, boolean isFavorite) {
        super.onPause(isAppear, isFavorite);
        if (holders != null) {
            for (BaseViewHolder2 holder : holders) {
                holder.onPause(isAppear, isFavorite);
            }
        }
    }
}
