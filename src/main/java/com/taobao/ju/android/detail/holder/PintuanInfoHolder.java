/*
 * Builds a 40-unit white row in code, with promotion text on the left and a rules label plus arrow
 * on the right. On bind it fills the text and makes the whole row open the rules page.
 * createRootView must run before bindView, because it creates the row and the text views that
 * bindView writes to. The constructor saves the context in a package-visible field.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;

public class PintuanInfoHolder extends DetailViewHolder<PintuanInfoViewModel> {

    Context pintuanContext;
    private RelativeLayout rootLayout;
    private TextView contentText;
    private TextView ruleText;

    public PintuanInfoHolder(Context context) {
        super(context);
        this.pintuanContext = context;
    }

    @Override
    protected View createRootView(Context context) {
        rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(40));
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(0xFFFFFFFF);
        contentText = new TextView(context);
        // Full row height together with CENTER_VERTICAL gravity centres the text vertically.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.leftMargin = CommonUtils.getSize(12);
        contentText.setLayoutParams(contentParams);
        contentText.setTextColor(0xFF666666);
        contentText.setTextSize(12);
        contentText.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(contentText);
        ruleText = new TextView(context);
        RelativeLayout.LayoutParams ruleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ruleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A 21-unit margin clears the arrow's 12-unit margin and 5-unit width, which leaves a
        // 4-unit gap before the arrow.
        ruleParams.rightMargin = CommonUtils.getSize(21);
        ruleText.setLayoutParams(ruleParams);
        ruleText.setTextColor(0xFF4A4A4A);
        ruleText.setTextSize(12);
        ruleText.setGravity(Gravity.CENTER_VERTICAL);
        ruleText.setText("详细规则");
        rootLayout.addView(ruleText);
        ImageView arrowView = new ImageView(context);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(CommonUtils.getSize(5), CommonUtils.getSize(10));
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.rightMargin = CommonUtils.getSize(12);
        // A top margin of 15 centres the 10-unit arrow in the 40-unit row: (40 - 10) / 2 = 15.
        arrowParams.topMargin = CommonUtils.getSize(15);
        arrowView.setLayoutParams(arrowParams);
        arrowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_detail_right_btn));
        rootLayout.addView(arrowView);
        return rootLayout;
    }

    @Override
    protected void bindView(PintuanInfoViewModel data) {
        // Without a non-empty ruleUrl nothing is bound, so the content text and any earlier click
        // listener stay as they were.
        if (data != null && !TextUtils.isEmpty(data.ruleUrl)) {
            // Null or empty promContent sets "" and clears the text, rather than keeping an
            // earlier value.
            contentText.setText(TextUtils.isEmpty(data.promContent) ? "" : data.promContent);
            String ruleUrl = data.ruleUrl;
            rootLayout.setOnClickListener(new PintuanInfoRuleClickListener(this, ruleUrl));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
