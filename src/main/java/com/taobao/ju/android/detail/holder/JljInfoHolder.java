/*
 * Builds and fills one 40-unit-high horizontal strip: a remote logo image, a fixed label, a red
 * price text, a flexible spacer, a rules label and a right arrow. createRootView must run before
 * bindView, because it creates the layout and priceView that bindView writes to and records the
 * context that the click listener navigates with. Each bind puts a tap handler on the whole strip
 * and turns the amount string into the price text.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;

public class JljInfoHolder extends DetailViewHolder<JLJInfoViewModel> {

    private LinearLayout layout;
    private TextView priceView;
    /**
     * Set in createRootView and package-visible so that JljRuleClickListener can navigate with it
     * when the strip is tapped.
     */
    Context jljContext;


    public JljInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        this.jljContext = context;
        layout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(40));
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        JuImageView logo = new JuImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                CommonUtils.getSize(90), CommonUtils.getSize(15));
        imgParams.leftMargin = CommonUtils.getSize(12);
        logo.setLayoutParams(imgParams);
        // The 90 by 15 box gives the logo a fixed 6:1 shape, placed 12 units from the strip's left
        // edge.
        logo.setImageUrl("https://img.example/logo-360-60.png");
        layout.addView(logo);
        TextView txt1 = new TextView(context);
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtParams.leftMargin = CommonUtils.getSize(5);
        txt1.setLayoutParams(txtParams);
        txt1.setTextSize(12);
        txt1.setTextColor(0xFF333333);
        txt1.setText("最高再减");
        layout.addView(txt1);
        // The price view gets no text here; only bindView fills it, so it stays blank until a
        // valid amount is bound.
        priceView = new TextView(context);
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceParams.leftMargin = CommonUtils.getSize(5);
        priceView.setLayoutParams(priceParams);
        priceView.setTextSize(14);
        priceView.setTextColor(0xFFFF0036);
        layout.addView(priceView);
        View emptyView = new View(context);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets this spacer take all the leftover width, which pushes the rules label and
        // the arrow to the right edge.
        emptyParams.weight = 1;
        emptyView.setLayoutParams(emptyParams);
        layout.addView(emptyView);
        TextView ruleView = new TextView(context);
        LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ruleParams.rightMargin = CommonUtils.getSize(5);
        ruleView.setLayoutParams(ruleParams);
        ruleView.setTextSize(12);
        ruleView.setTextColor(0xFF999999);
        ruleView.setText("规则");
        layout.addView(ruleView);
        ImageView arrow = new ImageView(context);
        // The 5 by 10 arrow sits 12 units from the right edge, and the strip's CENTER_VERTICAL
        // gravity centres it in the 40-unit height.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(CommonUtils.getSize(5), CommonUtils.getSize(10));
        arrowParams.rightMargin = CommonUtils.getSize(12);
        arrow.setLayoutParams(arrowParams);
        arrow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_detail_right_btn));
        layout.addView(arrow);
        return layout;
    }

    @Override
    protected void bindView(JLJInfoViewModel data) {
        if (data != null) {
            // The listener covers the whole strip, so a tap anywhere opens the rules page; each
            // bind replaces it with one that holds the new model.
            layout.setOnClickListener(new JljRuleClickListener(this, data));
            // Only all-digit strings pass: "1250" does, while "12.50", "-5", an empty string or
            // null leave priceView's text unchanged.
            if (!TextUtils.isEmpty(data.jljAmount) && data.jljAmount.matches("\\d+")) {
                // the amount is an integer count of hundredths
                float totalAmount = Float.valueOf(data.jljAmount) / 100;
                // For "1250" the float is 12.5 and the text is ¥12.5; "1200" gives ¥12.0, and
                // values of 10^7 or more, such as "1000000000", print in exponent form as ¥1.0E7.
                String totalAmountText = "¥" + String.valueOf(totalAmount);
                priceView.setText(totalAmountText);
            }
        }
    }

}
