/*
 * Renders the item's rights or service labels in a wrapping row next to a "more" view, and opens
 * their details when the whole block is tapped. bindRights rebuilds one label per right with
 * createRightLabel, then calls adjustLayoutSize. adjustLayoutSize sets the row height and top
 * padding from theme style attributes, falling back to getSize(32). "Strong" mode applies only
 * outside the Tmall app and adds each right's description. onClick drops taps that come within 500
 * ms of the previous one. Otherwise it opens a RightListFragment or posts an OpenWeexEvent,
 * depending on the bound url and type.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.fragment.RightListFragment;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.weex.OpenWeexEvent;
import com.taobao.android.detail.sdk.event.params.WeexParams;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.tmall.stylekit.util.StyleDimensionParser;

public class RightsViewHolder extends DetailViewHolder<RightsViewModel> implements View.OnClickListener {

    public final static String TAG = "RightsViewHolder";

    private LinearLayout rootLayout;
    private AutoWrapLineLayout rightsLayout;
    private TextView moreView;

    /**
     * Time of the last tap in milliseconds, used by onClick to drop rapid repeat taps.
     */
    private long lastClickTime = 0;

    public RightsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_protection, null);
        rightsLayout = rootLayout.findViewById(R.id.detail_service_container);
        rightsLayout.setItemSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d23));
        rightsLayout.setLineSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d6));
        moreView = rootLayout.findViewById(R.id.more);
        // The click listener is on the root, so a tap anywhere in the block, including the "more"
        // view, goes to onClick.
        rootLayout.setOnClickListener(this);
        return rootLayout;
    }

    @Override
    protected void bindView(RightsViewModel vModel) {
        bindRights(vModel);
    }

    private void bindRights(RightsViewModel rightsListViewModel) {
        // A null or empty list returns before the old labels are removed, so whatever an earlier
        // bind showed stays on screen.
        if (rightsListViewModel.rights == null || rightsListViewModel.rights.size() == 0) {
            return;
        }

        if (rightsLayout.getChildCount() > 0) {
            rightsLayout.removeAllViews();
        }

        boolean isStrongNumber = rightsListViewModel.isStrong() && !AppUtils.isTmallApp();

        // In strong mode with a single right, the more view's gravity is left as it was, which may
        // be a value set by an earlier bind.
        if (isStrongNumber) {
            rightsLayout.setSimplifiedMode(true, 4);
            if (rightsListViewModel.rights.size() > 1) {
                moreView.setGravity(Gravity.BOTTOM);
            }
        } else {
            rightsLayout.setSimplifiedMode(true, 1);
            moreView.setGravity(Gravity.CENTER);
        }

        // Only the first label gets isFirst true; createRightLabel can still override it.
        boolean isFirst = true;

        for (RightsNode.RightItem rightsViewModel : rightsListViewModel.rights) {

            RelativeLayout.LayoutParams params;
            // Strong labels fill the row width, and normal labels wrap their content.
            if (isStrongNumber) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            rightsLayout.addView(createRightLabel(rightsViewModel, isStrongNumber, isFirst), params);
            isFirst = false;
        }

        // Runs after the labels are added and reads the theme for the row height and padding.
        adjustLayoutSize();
    }

    private View createRightLabel(RightsNode.RightItem rightsViewModel, boolean isStrongNumber, boolean isFirst) {

        // Outside the Tmall app the flag is cleared, so every label there shows its icon; inside
        // it, only the first label hides its icon.
        if (!AppUtils.isTmallApp()) {
            isFirst = false;
        }

        LinearLayout rightsView = (LinearLayout) View.inflate(context,
                R.layout.detail_main_protection_label, null);
        TextView imageView = rightsView.findViewById(R.id.detail_service_icon);
        TextView textView = rightsView.findViewById(R.id.detail_service_name);

        rightsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (rightsViewModel.title != null) {
            textView.setText(rightsViewModel.title);
        }

        if (isFirst) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // The description view is only made visible in strong mode; otherwise it keeps the
        // visibility set in the label layout.
        if (isStrongNumber) {
            TextView desView = rightsView.findViewById(R.id.detail_service_desc);
            desView.setText(rightsViewModel.desc);
            desView.setVisibility(View.VISIBLE);
        }
        // Styles the shared root once per label, as well as this label's icon and text.
        ThemeStyler.renderView(rootLayout, data, "Rights");
        ThemeStyler.renderView(imageView, data, "RightsIcon");
        ThemeStyler.renderView(textView, data, "RightsText");
        return rightsView;
    }

    /**
     * Derives the height from the "Rights" style. A configured height has 7 taken off, and
     * paddingTop has 7 taken off only when it is above 7. Both results are then converted by
     * StyleDimensionParser. For example, a height of "40" and a paddingTop of "12" pass "33" and
     * "5" to the parser.
     */
    private void adjustLayoutSize() {
        Object heightRight = null;
        Object paddingTop = null;
        int height = 0;
        int paddingTopInt = 0;
        heightRight = ThemeStyler.getViewStyleAttribute(data, "Rights", "height");
        paddingTop = ThemeStyler.getViewStyleAttribute(data, "Rights", "paddingTop");
        //给个默认值，线上没配置就取这个
        height = CommonUtils.getSize(32);
        // With no configured height, paddingTopInt stays 0 even if a paddingTop is configured.
        if (heightRight == null ) {
            //没设置过就取默认值
            height = CommonUtils.getSize(32);
        } else {
            // A null paddingTop or a non-numeric value throws here, and the height falls back to
            // getSize(32). paddingTopInt keeps whatever was assigned before the failure.
            try {
                int heightRightInt = Integer.parseInt(heightRight.toString()) - 7;
                paddingTopInt = Integer.parseInt(paddingTop.toString());
                if (paddingTopInt > 7) {
                    paddingTopInt -= 7;
                }
                height = StyleDimensionParser.getDimensionPixelOffset(String.valueOf(heightRightInt));
                paddingTopInt = StyleDimensionParser.getDimensionPixelOffset(String.valueOf(paddingTopInt));
            } catch (Throwable e) {
                height = CommonUtils.getSize(32);
            }
        }
        try {
        // The row and the more view get the same height so that they line up. Any failure in this
        // block is swallowed, leaving sizes and paddings as they were.
        LinearLayout.LayoutParams rightsLayoutParam = (LinearLayout.LayoutParams) rightsLayout.getLayoutParams();
        if (rightsLayoutParam == null) {
            rightsLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        rightsLayoutParam.height = height;
        rightsLayout.setLayoutParams(rightsLayoutParam);
        LinearLayout.LayoutParams moreLayoutParam = (LinearLayout.LayoutParams) moreView.getLayoutParams();
        if (moreLayoutParam == null) {
            moreLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height);
        }
        moreLayoutParam.height = height;
        moreView.setLayoutParams(moreLayoutParam);

        int paddingLeft = rightsLayout.getPaddingLeft();
        int paddingRightsLayoutTop = rightsLayout.getPaddingTop();
        int paddingRight = rightsLayout.getPaddingRight();
        int paddingBottom = rightsLayout.getPaddingBottom();

        // The branches only change anything when a configured top padding is nonzero and the row's
        // own top padding is zero. In every other case the row keeps its paddings, and the more
        // view takes the row's paddings.
        if (paddingTopInt == 0 && paddingRightsLayoutTop != 0) {
            rightsLayout.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
            moreView.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
        }
        if (paddingTopInt == 0 && paddingRightsLayoutTop == 0) {
            rightsLayout.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
            moreView.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
        } else {
            if (paddingTopInt != 0 && paddingRightsLayoutTop != 0) {
                rightsLayout.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
                moreView.setPadding(paddingLeft, paddingRightsLayoutTop, paddingRight, paddingBottom);
            } else {
                //将rootLayout的上下padding置为0
                int rootPaddingLeft = rootLayout.getPaddingLeft();
                int rootPaddingTop = rootLayout.getPaddingTop();
                int rootPaddingRight = rootLayout.getPaddingRight();
                int rootPaddingBottom = rootLayout.getPaddingBottom();
                rootLayout.setPadding(rootPaddingLeft, 0, rootPaddingRight, 0);
                // The configured top padding goes to both the row and the more view, so their
                // contents stay level.
                rightsLayout.setPadding(paddingLeft, paddingTopInt, paddingRight, paddingBottom);
                moreView.setPadding(paddingLeft, paddingTopInt, paddingRight, paddingBottom);
            }
        }
        } catch (Throwable e) {

        }
    }

    /**
     * A tap is ignored when nothing is bound, or when it comes within 500 ms of the previous tap.
     * The timestamp is updated even for ignored taps, so with taps at 0, 400 and 800 ms only the
     * first one is handled.
     */
    @Override
    public void onClick(View v) {

        if (null == data) {
            return;
        }

        long curClickTime = System.currentTimeMillis();

        if (curClickTime - lastClickTime <= 500) {
            lastClickTime = curClickTime;
            return;
        } else {
            lastClickTime = curClickTime;
        }

        // With no url, the list fragment opens only when the context is a FragmentActivity. It
        // gets either the rights themselves or the params, depending on isPassValue. A url with
        // type "0" opens the Weex page instead, and any other type opens nothing.
        if (TextUtils.isEmpty((data).url)) {
            if (context instanceof FragmentActivity) {
                if (data.isPassValue()) {
                    RightListFragment.startFragment((FragmentActivity) context, "服务说明", (data).rights);
                } else {
                    RightListFragment.startFragment((FragmentActivity) context, "服务说明", (data).params);
                }
            }
        } else if ("0".equals((data).type)) {
            EventCenter.getInstance(context).postEvent(
                    new OpenWeexEvent(
                            new WeexParams(data.url, false, data.params)));
        }
        // Tracked for every tap that passes the null and time checks, even when nothing is opened.
        ActionTracker.trackClickRightsView(context);
    }
}
