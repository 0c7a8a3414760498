/*
 * Builds, in code, a light grey row 40 units high showing a reward icon, a fixed prefix text, the
 * reward amount in red, and a rule label with an arrow pushed to the right edge. bindModel makes
 * the whole row open a fixed rule page and send a click track, and writes the amount when the
 * model gives it as a plain digit string in cents. createView must run before bindModel, because
 * it sets the context field the click listener uses and creates the amount view.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

public class JljRuleHolder extends BaseViewHolder2<JLJInfoViewModel> {
    private LinearLayout container;
    private TextView jljAmountView;
    /**
     * Assigned in createView, not in the constructor, so it stays null until the view has been
     * created.
     */
    private Context context;


    public JljRuleHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(40));
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor("#F8F8F8"));
        container.setGravity(Gravity.CENTER_VERTICAL);

        JuImageView jljIcon = new JuImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(CommonUtils.getSize(90), CommonUtils.getSize(15));
        iconParams.leftMargin = CommonUtils.getSize(12);
        jljIcon.setLayoutParams(iconParams);
        jljIcon.setImageUrl("https://cdn.example/tfs/TB1ImvKIXmWBuNjSspdXXbugXXa-360-60.png");
        container.addView(jljIcon);

        TextView jljLady = new TextView(context);
        LinearLayout.LayoutParams ladyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ladyParams.leftMargin = CommonUtils.getSize(5);
        jljLady.setLayoutParams(ladyParams);
        jljLady.setTextSize(12);
        jljLady.setTextColor(0xff333333);
        jljLady.setText("最高再减");
        container.addView(jljLady);

        jljAmountView = new TextView(context);
        LinearLayout.LayoutParams jljAmountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        jljAmountParams.leftMargin = CommonUtils.getSize(5);
        jljAmountView.setLayoutParams(jljAmountParams);
        jljAmountView.setTextSize(14);
        jljAmountView.setTextColor(0xffff0036);
        container.addView(jljAmountView);

        View space = new View(context);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 lets this empty view take all spare width, which pushes the rule label and
        // arrow to the right edge.
        spaceParams.weight = 1;
        space.setLayoutParams(spaceParams);
        container.addView(space);

        TextView rule = new TextView(context);
        LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ruleParams.rightMargin = CommonUtils.getSize(5);
        rule.setLayoutParams(ruleParams);
        rule.setTextSize(12);
        rule.setTextColor(0xff999999);
        rule.setText("规则");
        container.addView(rule);

        ImageView arrow = new ImageView(context);
        // The same 5 by 10 arrow as elsewhere; the container's CENTER_VERTICAL gravity centres it,
        // so no top margin is needed.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(CommonUtils.getSize(5), CommonUtils.getSize(10));
        arrowParams.rightMargin = CommonUtils.getSize(12);
        arrow.setLayoutParams(arrowParams);
        arrow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_detail_right_btn));
        container.addView(arrow);

        return container;
    }


    @Override
    protected void bindModel(final JLJInfoViewModel model) {
        if (model != null) {
            // The listener is set for any non-null model, even when no amount is shown; the track
            // uses the bound model's item and group ids.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailAdapterManager.navAdapter.navigateTo(context, "https://page.example/act/jljrulenew", null);
                    JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                            .add(ParamType.PARAM_ITEM_ID.getName(), model.itemId)
                            .add(ParamType.PARAM_JU_ID.getName(), model.juId)
                            .add(ParamType.PARAM_URL.getName(), "https://page.example/act/jljrulenew")
                            .add(ParamType.PARAM_TITLE.getName(), "奖励金"), false);
                }
            });
            if (!TextUtils.isEmpty(model.jljAmount)) {
                // Only digit strings pass: "12.5", "-3" or a value with spaces keep whatever text
                // the amount view already had.
                if (model.jljAmount.matches("\\d+")) {
                    // The value is read as cents: "1250" gives 1250 / 100 = 12.5 and shows
                    // "¥12.5", and "500" shows "¥5.0". Float formatting switches to exponent form
                    // from 10^7, so "1000000000" shows "¥1.0E7".
                    String amount = "¥" + String.valueOf((Float.valueOf(model.jljAmount) / 100));
                    jljAmountView.setText(amount);
                }
            }
        }
    }
}
