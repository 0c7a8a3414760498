/*
 * Builds one reusable divider row from an inflated layout and sets it up from a DividerViewModel.
 * createView passes the model to bindDivider, which sets the background and then, depending on the
 * type, shows either a sized blank gap under a top line or a title text. updateView does nothing,
 * so the view only shows the data it was given at creation. shouldHide defers to isValid, which
 * returns false, so the row is never hidden.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.DividerViewModel;

public class DividerViewHolder extends AbstractDescHolder {

    private LinearLayout dividerLayout;

    private View topLine;

    private View blankView;

    private TextView titleText;

    public DividerViewHolder(Activity activity) {
        super(activity);

        dividerLayout = (LinearLayout) View.inflate(activity, R.layout.detail_desc_divider, null);
        // Default background, which bindDivider replaces with the model's parsed bgcolor.
        dividerLayout.setBackgroundColor(resources.getColor(R.color.detail_e));
        topLine = dividerLayout.findViewById(R.id.detail_main_divider_line_top);
        blankView = dividerLayout.findViewById(R.id.detail_main_divider_blank);
        titleText = (TextView) dividerLayout.findViewById(R.id.detail_main_divider_text);
    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isValid((DividerViewModel) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
    }

    @Override
    protected View createView(BaseDesc data) {
        View rootView = bindDivider((DividerViewModel) data);
        return rootView;
    }

    /**
     * 绑定分割线数据
     *
     * @param divider 分割线数据
     */
    protected View bindDivider(DividerViewModel divider) {
        dividerLayout.setBackgroundColor(ColorUtils.parseColor(divider.bgcolor));
        // Type 100 shows a gap and type 101 shows a title; any other type changes only the
        // background.
        switch (divider.type) {
            case 100:
                topLine.setVisibility(View.VISIBLE);
                blankView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = blankView.getLayoutParams();
                if (layoutParams != null) {
                    // The model height is in density-independent units; for example, height 10 at
                    // density 3.0 gives 30 pixels, with the int cast truncating any fraction.
                    layoutParams.height = (int) (divider.height * CommonUtils.screen_density);
                }
                blankView.setLayoutParams(layoutParams);
                titleText.setVisibility(View.GONE);
                break;
            case 101:
                // This branch leaves the top line's visibility as the layout or an earlier bind
                // set it.
                titleText.setVisibility(View.VISIBLE);
                blankView.setVisibility(View.GONE);
                // An empty title keeps whatever text the TextView already had.
                if (!TextUtils.isEmpty(divider.title)) {
                    titleText.setText(divider.title);
                }
                break;
        }
        return dividerLayout;
    }

    /**
     * 是否是有效的
     *
     * @param divider
     */
    protected boolean isValid(DividerViewModel divider) {
        // Always false, so shouldHide keeps the divider visible for every model.
        return false;
    }

}
