/*
 * Builds in code, without a layout file, a horizontal row getSize(40) high: a remote icon, a fixed
 * label, the amount, a weighted spacer, a rule label and an arrow. fillData makes the whole row
 * open the rule page and log a tracked click, and shows the amount converted from the view model's
 * digit string. Only mRootView and mAmount are kept as fields, because fillData touches nothing
 * else.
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

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.track.param.JParamBuilder;

public class JLJInfoViewHolder extends DetailViewHolder<JLJInfoViewModel> {
    
    private LinearLayout mRootView;
    
    private TextView mAmount;
    
    public JLJInfoViewHolder(Context context) {
        super(context);
    }
    
    /**
     * Set in getView and used by the click handler to navigate, so a click needs getView to have
     * run.
     */
    public Context mContext;
    
    @Override
    protected View getView(Context context) {
        mContext = context;
        mRootView = new LinearLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, CommonUtils.getSize(40));
        mRootView.setLayoutParams(lp);
        mRootView.setOrientation(LinearLayout.HORIZONTAL);
        mRootView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        
        //左侧的图标
        JuImageView mIcon = new JuImageView(context);
        // The icon box is getSize(90) by getSize(15) with a left margin, and it loads a fixed
        // remote image.
        LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(CommonUtils.getSize(90), CommonUtils.getSize(15));
        lpIcon.leftMargin = CommonUtils.getSize(12);
        mIcon.setLayoutParams(lpIcon);
        mIcon.setImageUrl("https://img.example/tfs/TB1ImvKIXmWBuNjSspdXXbugXXa-360-60.png");
        mRootView.addView(mIcon);
        
        TextView mDes = new TextView(context);
        LinearLayout.LayoutParams lpDes = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpDes.leftMargin = CommonUtils.getSize(5);
        mDes.setLayoutParams(lpDes);
        mDes.setTextSize(12);
        mDes.setTextColor(-13421773);
        mDes.setText("最高再减");
        mRootView.addView(mDes);
        
        // Stays empty until fillData sets it, and uses size 14, larger than the 12 of the labels.
        mAmount = new TextView(context);
        LinearLayout.LayoutParams lpAmount = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpAmount.leftMargin = CommonUtils.getSize(5);
        mAmount.setLayoutParams(lpAmount);
        mAmount.setTextSize(14);
        mAmount.setTextColor(-65482);
        mRootView.addView(mAmount);
        
        // Weight 1 lets this spacer take the leftover width, which pushes the rule label and the
        // arrow to the right end.
        View mDiv = new View(context);
        LinearLayout.LayoutParams lpDiv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        lpDiv.weight = 1;
        mDiv.setLayoutParams(lpDiv);
        mRootView.addView(mDiv);
        
        TextView mRule = new TextView(context);
        LinearLayout.LayoutParams lpRule = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpRule.rightMargin = CommonUtils.getSize(5);
        mRule.setLayoutParams(lpRule);
        mRule.setTextSize(12);
        mRule.setTextColor(-6710887);
        mRule.setText("规则");
        mRootView.addView(mRule);
        
        // The arrow is drawn as the background of a getSize(5) by getSize(10) view, with the row's
        // right-hand margin.
        ImageView mActionPic = new ImageView(context);
        LinearLayout.LayoutParams lpActionPic = new LinearLayout.LayoutParams(CommonUtils.getSize(5), CommonUtils.getSize(10));
        lpActionPic.rightMargin = CommonUtils.getSize(12);
        mActionPic.setLayoutParams(lpActionPic);
        mActionPic.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_detail_right_btn));
        mRootView.addView(mActionPic);
        
        return mRootView;
    }
    
    @Override
    protected void fillData(final JLJInfoViewModel data) {
        // Null data leaves the row with no click listener and no amount.
        if (data == null)
            return;
        // The listener captures data, so each fillData replaces it and tracking uses the latest
        // itemId and juId.
        mRootView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Navigation comes first, then the click is logged with item id, ju id, the rule
                // page url and a fixed title.
                DetailAdapterManager.navAdapter.navigateTo(mContext, "https://page.example/wow/ju/act/jujljrule", null);
                JUT.click(v, JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                        .add(ParamType.PARAM_ITEM_ID.name, data.itemId)
                        .add(ParamType.PARAM_JU_ID.name, data.juId)
                        .add(ParamType.PARAM_URL.name, "https://page.example/wow/ju/act/jujljrule")
                        .add(ParamType.PARAM_TITLE.name, "奖励金"), false);
            }
        });
        
        // Only an all-digit jljAmount is shown, divided by 100 as a float. Example: "1250" gives
        // 12.5 and "¥12.5", and "100" gives "¥1.0". Anything else, such as "12.5" or an empty
        // value, leaves the previous text.
        if (!TextUtils.isEmpty(data.jljAmount) && data.jljAmount.matches("\\d+")) {
            String txt = "¥" + String.valueOf(Float.valueOf(data.jljAmount) / 100);
            mAmount.setText(txt);
        }
    }
}
