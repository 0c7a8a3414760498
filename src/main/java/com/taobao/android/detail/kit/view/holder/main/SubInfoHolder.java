/*
 * Lays out a row of short rich-text subtitle items side by side in a horizontal LinearLayout.
 * createView builds the padded container. Each bindData call clears it and adds one single-line
 * TextView per list entry: the first is left-aligned, the last right-aligned and the rest
 * centered, with widths shared by weight. Each added text view is themed together with the
 * container.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeUtils;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.utils.RichTextUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.main.SubInfoViewModel;

import java.util.List;

/**
 * 副标题
 *
 */
public class SubInfoHolder extends BaseViewHolder2<SubInfoViewModel> {
    /**
     * These params are static and shared by every SubInfoHolder. bindData changes lastParams,
     * and adds the last view with a copy of it.
     */
    private static final LayoutParams firstParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
    private static final LayoutParams middleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
    private static final LayoutParams lastParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);

    private LinearLayout container;

    public SubInfoHolder(Context context) {
        super(context);
        // Each constructor call resets the shared weights to 1; bindData later changes lastParams
        // for two-item rows.
        firstParams.weight = 1;
        middleParams.weight = 1;
        lastParams.weight = 1;
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        //天猫的边距调整
        int horiPadding = context.getResources().getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
        int vertiPadding = DetailConstants.SIZE_6;
        // In the Tmall app the top padding is dropped; other apps pad the top and bottom by the
        // same amount.
        if (DetailEnvUtils.isTmallApp()) {
            container.setPadding(horiPadding, 0, horiPadding, vertiPadding);
        } else {
            container.setPadding(horiPadding, vertiPadding, horiPadding, vertiPadding);
        }

        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        return container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (container != null) {
            container.removeAllViews();
            // After this, bindData needs createView to have run again, because the container
            // reference is gone.
            container = null;
        }
    }

    @Override
    protected void bindData(SubInfoViewModel vmodel) {
        List<String> infoList = vmodel.infoList;
        //先清理数据
        container.removeAllViews();
        int len = infoList.size();

        // With exactly two items, the last one wraps its content and takes no weight, so the first
        // fills the remaining width. For example, A and B give A stretched on the left and B at
        // its natural width on the right. Any other count gives every item an equal share.
        if (len == 2) {
            lastParams.weight = 0;
            lastParams.width = LayoutParams.WRAP_CONTENT;
        } else {
            lastParams.weight = 1;
            lastParams.width = 0;
        }

        for (int i = 0; i < len; i++) {
            TextView view = createTextView();
            view.setText(Html.fromHtml(RichTextUtils.preParseRichText(infoList.get(i))));
            // Index 0 is tested first, so a one-item list uses only the left-aligned first params.
            if (i == 0) {
                view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                container.addView(view, firstParams);
            } else if ((len - 1) == i) {
                view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // The last view gets its own params object, built from the current values in
                // lastParams.
                container.addView(view, new LayoutParams(lastParams.width, lastParams.height, lastParams.weight));
            } else {
                view.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
                container.addView(view, middleParams);
            }

            renderSubInfo(view);
        }
    }

    private TextView createTextView() {
        TextView view = new TextView(mContext);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        view.setTextColor(mContext.getResources().getColor(R.color.detail_extra_price_fg));
        return view;
    }

    /**
     * 主题化背景以及文字
     */
    private void renderSubInfo(TextView textView) {
        // The container is re-themed once for every item, with the same model each time.
        ThemeUtils.renderView(container, mViewModel, "subinfo");
        ThemeUtils.renderView(textView, mViewModel, "subinfoText");
    }
}
