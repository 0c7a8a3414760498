/*
 * Shows the item's service rights as a row of labels and opens their details on tap. bindData
 * hands the view model to renderRights, which rebuilds the labels in an AutoWrapLineLayout. It
 * uses a simplified layout when the model isStrong and isTmallApp is false. adjustLayoutSize then
 * sets the height and padding of the container and the more view from theme attributes in the base
 * holder's dataModel. The root is the single click target; onClick debounces taps and then either
 * opens RightListFragment or posts an OpenUrlEvent, depending on the model's url and type.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.fragment.RightListFragment;
import com.taobao.android.detail.kit.style.ThemeStyleRenderer;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.event.params.OpenUrlParams;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;
import com.taobao.android.trade.event.EventBus;
import com.tmall.stylekit.util.ResourceUtils;

public class RightsViewHolder extends BaseViewHolder2<RightsViewModel> implements View.OnClickListener {

    private LinearLayout rootView;
    private AutoWrapLineLayout serviceContainer;
    private TextView moreView;

    /**
     * Time of the last click in epoch milliseconds, used for the 500 ms debounce in onClick.
     */
    private long lastClickTime = 0;
    public static final String TAG = "RightsViewHolder";

    public RightsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, ResourceIds.layout.detail_main_protection, null);

        serviceContainer = (AutoWrapLineLayout) rootView.findViewById(ResourceIds.id.detail_service_container);
        // Item and line spacing come from dimension resources, so they follow the device density.
        serviceContainer.setItemSpacing(context.getResources().getDimensionPixelSize(ResourceIds.dimen.detail_d23));
        serviceContainer.setLineSpacing(context.getResources().getDimensionPixelSize(ResourceIds.dimen.detail_d6));

        moreView = (TextView) rootView.findViewById(ResourceIds.id.more);
        // Only the root has a listener, so onClick never needs to check which view was tapped.
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void bindData(RightsViewModel viewModel) {
        renderRights(viewModel);
    }

    private void renderRights(RightsViewModel vm) {

        // With no rights the method returns before clearing, so labels from an earlier bind stay
        // in place.
        if (vm.rights == null || vm.rights.size() == 0) {
            return;
        }

        // Clearing first makes a rebind replace the labels rather than append to them.
        if (serviceContainer.getChildCount() > 0) {
            serviceContainer.removeAllViews();
        }

        boolean isSimplifiedMode = vm.isStrong() && !DetailEnvUtils.isTmallApp();

        if (isSimplifiedMode) {
            serviceContainer.setSimplifiedMode(true, 4);
            // With several full-width rows the more view is pinned to the bottom, while the normal
            // mode centres it.
            if (vm.rights.size() > 1) {
                moreView.setGravity(Gravity.BOTTOM);
            }
        } else {
            serviceContainer.setSimplifiedMode(true, 1);
            moreView.setGravity(Gravity.CENTER);
        }

        int index = 0;
        for (RightsNode.RightsItem item : vm.rights) {

            RelativeLayout.LayoutParams layoutParams;
            // Width -1 (MATCH_PARENT) gives each simplified label its own full row; -2
            // (WRAP_CONTENT) lets normal labels flow side by side.
            if(isSimplifiedMode) {
                layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            }

            // index == 0 marks the first right, so createRightLabel can drop its icon in the
            // isTmallApp case.
            serviceContainer.addView(createRightLabel(item, isSimplifiedMode, index == 0), layoutParams);
            index++;
        }
        // Sizing runs only after the labels are added, and only when rights is non-empty.
        adjustLayoutSize();
    }

    private View createRightLabel(RightsNode.RightsItem item, boolean isSimplifiedMode, boolean firstItem) {

        // in Tmall the first label goes without its icon
        boolean showIcon = !(DetailEnvUtils.isTmallApp() && firstItem);
        LinearLayout label = (LinearLayout) View.inflate(context, ResourceIds.layout.detail_main_protection_label, null);


        TextView icon = (TextView) label.findViewById(ResourceIds.id.detail_service_icon);
        TextView name = (TextView) label.findViewById(ResourceIds.id.detail_service_name);
        // These params are replaced by the ones renderRights passes to addView, which are the
        // params the container keeps.
        label.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

        // A null title leaves the layout's default text in place.
        if (item.title != null) {
            name.setText(item.title);
        }

        if (showIcon == false) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }

        if (isSimplifiedMode) {
            TextView desc = (TextView) label.findViewById(ResourceIds.id.detail_service_desc);
            // The description is filled only in simplified mode; otherwise it keeps the visibility
            // set in the layout.
            desc.setText(item.desc);
            desc.setVisibility(View.VISIBLE);
        }

        // Theme styles are read from dataModel under the keys "Rights", "RightsIcon" and
        // "RightsText"; the root is styled again for every label.
        ThemeStyleRenderer.renderView(rootView, dataModel,
                "Rights");

        ThemeStyleRenderer.renderView(icon, dataModel,
                "RightsIcon");

        ThemeStyleRenderer.renderView(name, dataModel,
                "RightsText");

        return label;
    }

    private void adjustLayoutSize() {
        int targetHeight = 0;

        Object heightObj;
        Object paddingObj;

        int paddingTop = 0;
        // This default height is used when the theme gives no height or when parsing fails.
        int defaultSize = DetailConstants.getSize(32);

        heightObj = ThemeStyleRenderer.getViewStyleAttribute(dataModel,
                "Rights", "height");

        paddingObj = ThemeStyleRenderer.getViewStyleAttribute(dataModel,
                "Rights", "paddingTop");

        if (heightObj != null) {
            try {
                // Worked example: a height of "40" and a paddingTop of "10" give a targetHeight of
                // 33 and a paddingTop of 3, and ResourceUtils then converts both to pixel offsets.
                // A paddingTop of 7 or less is kept as it is.
                targetHeight = Integer.parseInt(heightObj.toString()) - 7;
                // If paddingObj is null or not a number, the catch falls back to defaultSize for
                // the height, and paddingTop keeps the value it held when the error occurred.
                paddingTop = Integer.parseInt(paddingObj.toString());
                if (paddingTop > 7) {
                    paddingTop = paddingTop - 7;
                }
                targetHeight = ResourceUtils.getDimensionPixelOffset(String.valueOf(targetHeight));
                paddingTop = ResourceUtils.getDimensionPixelOffset(String.valueOf(paddingTop));
            } catch (Throwable err) {
                targetHeight = defaultSize;
            }
        } else {
            targetHeight = defaultSize;
        }

        LinearLayout.LayoutParams layoutParams;
        try {

            // The cast assumes the container sits in a LinearLayout. Any failure in this block is
            // swallowed by the outer catch, which leaves the remaining steps undone.
            layoutParams = (LinearLayout.LayoutParams) serviceContainer.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(-1, targetHeight);
            }

            layoutParams.height = targetHeight;
            serviceContainer.setLayoutParams(layoutParams);

            // moreView gets the same height so that it lines up with the row of labels.
            layoutParams = (LinearLayout.LayoutParams) moreView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(-2, targetHeight);
            }
            layoutParams.height = targetHeight;
            moreView.setLayoutParams(layoutParams);

            int paddingLeft = serviceContainer.getPaddingLeft();
            int realPaddingTop = serviceContainer.getPaddingTop();
            int paddingRight = serviceContainer.getPaddingRight();
            int paddingBottom = serviceContainer.getPaddingBottom();

            // Together with the chain below, the final padding depends only on which of the theme
            // paddingTop and the container's current top padding are zero.
            if (paddingTop == 0 && realPaddingTop != 0) {
                serviceContainer.setPadding(paddingLeft, realPaddingTop, paddingRight,
                        paddingBottom);
                moreView.setPadding(paddingLeft, realPaddingTop, paddingRight, paddingBottom);
            }

            // When both are zero or both are non-zero, the container keeps its own padding and
            // moreView copies it.
            if (paddingTop == 0 && realPaddingTop == 0) {
                serviceContainer.setPadding(paddingLeft, realPaddingTop, paddingRight,
                        paddingBottom);
                moreView.setPadding(paddingLeft, realPaddingTop, paddingRight, paddingBottom);
            } else if (paddingTop != 0 && realPaddingTop != 0) {
                serviceContainer.setPadding(paddingLeft, realPaddingTop, paddingRight,
                        paddingBottom);
                moreView.setPadding(paddingLeft, realPaddingTop, paddingRight, paddingBottom);
            } else {
                // When exactly one of them is zero, the root loses its top and bottom padding, and
                // the theme paddingTop (possibly 0) becomes the top padding of the container and
                // of moreView.
                int parentPaddingLeft = rootView.getPaddingLeft();
                int parentPaddingTop = rootView.getPaddingTop();
                int parentPaddingRight = rootView.getPaddingRight();
                int parentPaddingBottom = rootView.getPaddingBottom();
                rootView.setPadding(parentPaddingLeft, 0, parentPaddingRight,
                        0);
                serviceContainer.setPadding(paddingLeft, paddingTop, paddingRight,
                        paddingBottom);
                moreView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

        } catch (Throwable t) {

        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a model is bound.
        if (dataModel == null) {
            return;
        }

        // ignore repeated clicks within 500 ms
        long clickTime = System.currentTimeMillis();
        // Each ignored click also moves lastClickTime, so taps kept under 500 ms apart stay
        // ignored; clicks at 0, 400 and 800 ms act only once.
        if (clickTime - lastClickTime <= 500L) {
            lastClickTime = clickTime;
            return;
        }
        lastClickTime = clickTime;

        // With no url, the rights list opens in RightListFragment, but only when the context is a
        // FragmentActivity; isPassValue decides whether the rights themselves or the params are
        // passed.
        if (TextUtils.isEmpty(dataModel.url)) {
            Context context = this.context;
            if (context instanceof FragmentActivity) {
                if (dataModel.isPassValue()) {
                    RightListFragment.startFragment((FragmentActivity) context, "服务说明", dataModel.rights);
                } else {
                    RightListFragment.startFragment((FragmentActivity) context, "服务说明", dataModel.params);
                }
            }
        } else {
            // A url is opened only for type "0"; other types open nothing.
            if ("0".equals(dataModel.type)) {
                EventBus.getInstance(context).postEvent(
                        new OpenUrlEvent(new OpenUrlParams(dataModel.url, false, dataModel.params))
                );
            }
        }
        // Tracking runs for every click that passes the debounce, including clicks that opened
        // nothing.
        TrackUtils.trackClickRightsView(context);
    }
}
