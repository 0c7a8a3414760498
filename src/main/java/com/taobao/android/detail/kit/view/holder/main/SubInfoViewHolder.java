/*
 * Lays out a row of short rich-text labels from the view model's info list, spread across one
 * horizontal container. getView builds and pads the container, and fillData must run after it
 * because fillData rebuilds the row into that container on every bind. The three static layout
 * params are shared by every instance of this holder. fillData rewrites the right-hand params to
 * suit the item count, and applyStyle then lays theme styling over the container and each label.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.RichTextUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.SubInfoViewModel;

import java.util.List;

public class SubInfoViewHolder extends DetailViewHolder<SubInfoViewModel> {
    /**
     * Static, so all holders share these params: a weight change made by one holder's fillData is
     * seen by every other holder.
     */
    private static final LinearLayout.LayoutParams LEFT_LP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    private static final LinearLayout.LayoutParams MIDDLE_LP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    private static final LinearLayout.LayoutParams RIGHT_LP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

    private LinearLayout mContainer;

    /**
     * Sets each shared weight to 1 on every construction, so that any new holder starts from equal
     * column widths.
     */
    public SubInfoViewHolder(Context context) {
        super(context);
        LEFT_LP.weight = 1;
        MIDDLE_LP.weight = 1;
        RIGHT_LP.weight = 1;
    }

    @Override
    protected View getView(Context context) {
        mContainer = new LinearLayout(context);
        int hPadding = context.getResources().getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
        int vPadding = CommonUtils.SIZE_6;
        // The Tmall app build drops the top padding and keeps the bottom one of
        // CommonUtils.SIZE_6.
        if(DetailUtils.isTmallApp()){
            mContainer.setPadding(hPadding, 0, hPadding, vPadding);
        }else{
            mContainer.setPadding(hPadding, vPadding, hPadding, vPadding);
        }
        mContainer.setGravity(Gravity.CENTER_VERTICAL);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        return mContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }
    }

    @Override
    protected void fillData(SubInfoViewModel viewModel) {
        // The list is read with no null check, so the model must supply one; an empty list just
        // leaves the container cleared.
        List<String> subInfos = viewModel.infoList;
        mContainer.removeAllViews();
        int size = subInfos.size();
        //使用2组时特殊处理
        if( size == 2){
            RIGHT_LP.weight = 0f;
            RIGHT_LP.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }else{
            RIGHT_LP.weight = 1f;
            RIGHT_LP.width = 0;
        }
        for (int i = 0; i < size; ++i) {
            TextView item = makeSubinfoItem();
            item.setText(Html.fromHtml(RichTextUtils.preParseRichText(subInfos.get(i))));
            // The index checks run in this order, so a single item lands in the left branch and is
            // left-aligned, not right-aligned.
            if (i == 0) {
                item.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                mContainer.addView(item, LEFT_LP);
            } else if (size - 1 == i) {
                item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // Gets a fresh copy of the right params, so a later bind that changes the shared
                // RIGHT_LP does not resize a label that is already added.
                mContainer.addView(item, new LinearLayout.LayoutParams(RIGHT_LP.width, RIGHT_LP.height, RIGHT_LP.weight));
            } else {
                item.setGravity(Gravity.CENTER);
                mContainer.addView(item, MIDDLE_LP);
            }
            // Runs once for each label, so the container is themed again on every pass; with an
            // empty list neither the container nor any label is themed.
            applyStyle(item);
        }
    }

    private TextView makeSubinfoItem() {
        TextView item = new TextView(mContext);
        item.setSingleLine(true);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        item.setTextColor(mContext.getResources().getColor(R.color.detail_extra_price_fg));
        return item;
    }

    private void applyStyle(TextView item) {
        ThemeEngine.renderView(mContainer, mViewModel, "subinfo");
        ThemeEngine.renderView(item, mViewModel, "subinfoText");
    }

}
