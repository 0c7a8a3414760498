/*
 * Builds and binds the detail page's bottom bar: a hint banner above a row of widget views, each
 * made and bound by its own child holder from the factory. A bind first sets up the banner, then
 * lets seckill timing override it, then rebuilds the widget row and wraps the trailing button
 * widgets in rounded containers. The static BOTTOM_BAR_HEIGHT is rewritten by the constructor and
 * during binding to the base height or the base plus the hint height, so readers see the value
 * from the last bind. Child holders are kept in a list so that destroy, resume and pause reach
 * them.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.RoundRelativeLayout;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.android.detail.sdk.vmodel.hot.BottomBarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部栏ViewHolder
 *
 */
public class BottomBarViewHolder extends DetailViewHolder<BottomBarViewModel> {

    /**
     * Static, so every instance shares one value. It is reset to the base height on hidden hints,
     * and is the base plus the hint height while a hint is shown.
     */
    public static int BOTTOM_BAR_HEIGHT;
    /**
     * Horizontal row that receives one view per widget model; its children are added in bindView.
     */
    protected LinearLayout contentLayout;
    protected TextView hintView;
    protected TextView buttonView;
    protected ViewGroup hintLayout;
    /**
     * Target of the banner button. HintUrlClickListener reads it when clicked, so it holds
     * whichever URL the last bind stored.
     */
    protected String hintUrl = "";
    /**
     * Child holders in the order their views were added, used to forward destroy, resume and
     * pause.
     */
    protected List<DetailViewHolder> childHolders = new ArrayList<>();


    public BottomBarViewHolder(Context context) {
        super(context);
        Resources res = context.getResources();
        // Resets the shared height to the base bar height, even if another instance had added the
        // hint height.
        BOTTOM_BAR_HEIGHT = res.getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
    }

    @Override
    protected View createRootView(Context context) {
        // Views are looked up once and kept in fields; bindView and the banner code use them
        // without null checks.
        View rootView = View.inflate(this.context, R.layout.detail_vh_bottom_bar, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom_bar_content);
        hintView = (TextView) rootView.findViewById(R.id.tv_hint);
        buttonView = (TextView) rootView.findViewById(R.id.tv_button);
        hintLayout = (ViewGroup) rootView.findViewById(R.id.ll_hint_banner);
        return rootView;
    }

    @Override
    protected void bindView(BottomBarViewModel model) {
        bindHintBanner(model.hintBanner);
        // Runs after the banner so that, for seckill items, its visibility and height decision
        // wins over the banner's.
        updateSeckillHeight(model);

        // With no widgets the method stops here, leaving any previously built widget views and
        // child holders in place.
        if (model.widgetViewModels == null || model.widgetViewModels.isEmpty()) {
            return;
        }
		
        // Old children are destroyed before their views are removed, so no stale holder keeps
        // running.
        if (contentLayout.getChildCount() > 0) {
            onDestroy();
            contentLayout.removeAllViews();
        }
        // Makes sure the list starts empty even when the row had no views to remove.
        childHolders.clear();

        ViewHolderFactoryManager holderFactory = ViewHolderFactoryManager.getInstance();

        // Right padding is set only when buttons exist; a later bind with zero buttons does not
        // clear it.
        if (model.buttonCount > 0) {
            contentLayout.setPadding(0, 0, CommonUtils.SIZE_12, 0);
        }

        for (int i = 0, count = model.widgetViewModels.size(); i < count; i++) {
            WidgetViewModel widgetModel = model.widgetViewModels.get(i);
            // The context is cast to Activity, so this holder needs an Activity context or the
            // cast throws.
            DetailViewHolder<WidgetViewModel> detailViewHolder = holderFactory.makeWidgetViewHolder((Activity) context, widgetModel);
            // Widgets the factory can't handle, or whose holder gives no view, are skipped, but
            // the index i still counts them when passed to wrapWithRound.
            if (detailViewHolder == null) {
                continue;
            }
            View holderView = detailViewHolder.makeView(widgetModel);
			if (null == holderView) {
				continue;
			}
            detailViewHolder.bindData(widgetModel);
            // Button widgets come back wrapped, and the wrapper already carries full-width
            // LinearLayout params, so the non-null branches below copy those.
            holderView = wrapWithRound(holderView, i);
            ViewGroup.LayoutParams params = holderView.getLayoutParams();
            // A positive weight sets the width to 0 so LinearLayout splits the free space by
            // weight; for example, weights 1 and 2 take one third and two thirds. Otherwise the
            // view keeps its width, or wraps its content when it had no params.
            if (widgetModel.getWeight() > 0) {
                if (params == null) {
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((LinearLayout.LayoutParams) params).weight = (float) widgetModel.getWeight();
                } else {
                    params = new LinearLayout.LayoutParams(params);
                    ((LinearLayout.LayoutParams) params).weight = (float) widgetModel.getWeight();
                    params.width = 0;
                }
            } else {
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    params = new LinearLayout.LayoutParams(params);
                }
            }
            // Stores the holder on its view so it can be reached from the view.
            holderView.setTag(detailViewHolder);
            holderView.setLayoutParams(params);

            contentLayout.addView(holderView, params);
            childHolders.add(detailViewHolder);
        }
    }

    /**
     * The last buttonCount widgets count as buttons. This reads data, not the model argument, so
     * data must already hold the model being bound. Example with 5 widgets and 2 buttons:
     * positions 0 to 2 return unchanged, 3 gets the first corner pattern and 4 the mirrored one.
     * With one button all corners get SIZE_20; with three or more, buttons after the second are
     * wrapped but get no radius here.
     */
    private View wrapWithRound(final View view, final int position) {
        int size = data.widgetViewModels.size();
        int count = data.buttonCount;

        if (position < size - count) {
            return view;
        }
		
		
        RoundRelativeLayout layout = new RoundRelativeLayout(context);
		
        layout.setGravity(Gravity.CENTER);
        layout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
        if (count == 1) {
            layout.setRadius(CommonUtils.SIZE_20);
        } else if (position == size - count) {
            layout.setRadius(CommonUtils.SIZE_20, 0.0F, CommonUtils.SIZE_20, 0.0F);
        } else if (position == size - count + 1) {
            layout.setRadius(0.0F, CommonUtils.SIZE_20, 0.0F, CommonUtils.SIZE_20);
        }
		
        // Height is twice SIZE_20; the caller sets the width to 0 when the widget has a weight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.SIZE_20 << 1);
		
        layout.setLayoutParams(params);
		
        return layout;
    }

    /**
     * Only seckill items change the hint here. Before the start time the hint shows and the height
     * is the bar plus the hint; afterwards it hides and the height resets.
     */
    private void updateSeckillHeight(BottomBarViewModel model) {
        Context context = this.context;
        // Non-seckill models fall through unchanged, keeping what bindHintBanner decided.
        if (model.isSeckill) {
            long serverTime = TimeUtils.serverCurrentTimeMillis();
            // A positive gap means the sale hasn't started: a start of 10000 ms and a server time
            // of 9000 ms leave 1000, so the hint shows. Uses data.startTime, not the argument.
            if (data.startTime - serverTime > 0) {
                hintLayout.setVisibility(View.VISIBLE);
                BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height)
                        + context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
            } else {
                hintLayout.setVisibility(View.GONE);
                BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Guards against destroy before the root view exists; the list itself is set at
        // construction.
        if (contentLayout == null || childHolders == null) {
            return;
        }
        for (DetailViewHolder holder : childHolders) {
            holder.onDestroy();
        }
        // Clearing keeps the same holders from being destroyed twice if onDestroy runs again.
        childHolders.clear();
    }

    private void bindHintBanner(TradeNode.HintBanner hintBanner) {
        Context context = this.context;
        // A missing banner hides the hint and resets the shared height to the base value.
        if (hintBanner == null) {
            hintLayout.setVisibility(View.GONE);
            BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            return;
        }
        String text = hintBanner.text;
        String subText = hintBanner.subText;

        // Text and subtext are joined, so null text with subtext "Sale" becomes "Sale"; the banner
        // is hidden only when both are empty.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        if (!TextUtils.isEmpty(subText)) {
            text += subText;
        }
        if (TextUtils.isEmpty(text)) {
            hintLayout.setVisibility(View.GONE);
            BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
        } else {
            hintView.setText(text);
            if (!TextUtils.isEmpty(hintBanner.bgColor)) {
                // A colour that fails to parse is ignored, leaving the previous background.
                try {
                    hintLayout.setBackgroundColor(ColorUtils.parseColor(hintBanner.bgColor));
                } catch (Exception ignore) {
                }
            }
            hintLayout.setVisibility(View.VISIBLE);
            BOTTOM_BAR_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height)
                    + context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);

            // The button shows only for a non-empty label with eventId open_url; the URL is stored
            // in hintUrl for the listener to read on click.
            if (!TextUtils.isEmpty(hintBanner.buttonText) && "open_url".equals(hintBanner.eventId)) {
                hintView.setGravity(Gravity.CENTER_VERTICAL);
                ((LinearLayout.LayoutParams) hintView.getLayoutParams()).setMargins(CommonUtils.SIZE_12, 0, CommonUtils.SIZE_10, 0);
                buttonView.setText(hintBanner.buttonText);
                buttonView.setVisibility(View.VISIBLE);
                hintUrl = hintBanner.url;
                buttonView.setOnClickListener(new HintUrlClickListener(this));
            } else {
                buttonView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // Children resume after this holder itself; a null list skips the forwarding.
        super.onResume();

        if (childHolders == null) {
            return;
        }
        for (DetailViewHolder holder : childHolders) {
            holder.onResume();
        }
    }

    @Override
    public void onPause(boolean isFinishing, boolean isConfigurationChanged) {
        // Pause mirrors resume: this holder first, then each child with the same flags.
        super.onPause(isFinishing, isConfigurationChanged);

        if (childHolders == null) {
            return;
        }
        for (DetailViewHolder holder : childHolders) {
            holder.onPause(isFinishing, isConfigurationChanged);
        }
    }

}
