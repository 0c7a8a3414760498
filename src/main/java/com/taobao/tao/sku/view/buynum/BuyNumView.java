/*
 * Builds the quantity stepper for the SKU panel: a vertical layout holding the inflated
 * minus/number/plus row, which also carries the title and tip texts, followed by a divider. Clicks
 * on the two buttons go through the listener classes to the presenter, which then calls the
 * IBuyNumView setters here to update the number, title, tip and button states.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class BuyNumView extends BaseSkuView<IBuyNumPresenter> implements IBuyNumView {


    private LinearLayout rootLayout;
    private ImageButton plusButton;
    private ImageButton minusButton;
    private TextView tipText;
    private TextView numberText;
    private TextView limitText;

    /**
     * container may be null, in which case the layout is built but not attached, and callers can
     * still reach it through getRootView.
     */
    public BuyNumView(Context context, ViewGroup container) {

        rootLayout = new LinearLayout(context.getApplicationContext());
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        //初始化购买数量区域
        View buyNumberLayout = LayoutInflater.from(context).inflate(R.layout.taosku_sn,
                null);
        this.minusButton = (ImageButton) buyNumberLayout
                .findViewById(R.id.detail_sku_sn_minus);
        this.numberText = (TextView) buyNumberLayout
                .findViewById(R.id.detail_sku_sn_numtv);
        this.limitText = (TextView) buyNumberLayout
                .findViewById(R.id.detail_sku_limit);
        this.plusButton = (ImageButton) buyNumberLayout
                .findViewById(R.id.detail_sku_sn_plus);
        // Minus starts disabled until the presenter calls enableDecrementButton(true).
        minusButton.setEnabled(false);
        minusButton.setOnClickListener(new DecrementClickListener(this));
        plusButton.setOnClickListener(new IncrementClickListener(this));

        //初始化tip区域
        this.tipText = (TextView) buyNumberLayout.findViewById(R.id.detail_sku_limit_count);
        // The tip view lives inside the inflated row, so adding the row also adds the tip.
        rootLayout.addView(buyNumberLayout);

        // Added after the row, so the divider sits below it.
        addDivider(context);
        if(container!=null){
            container.addView(rootLayout);
        }

        // The block starts hidden even once attached; nothing in this class makes it visible
        // again.
        rootLayout.setVisibility(View.GONE);
    }

    private void addDivider(Context context) {
        ImageView divider = new ImageView(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.topMargin = CommonUtils.SIZE_12;
        dividerParams.bottomMargin = CommonUtils.SIZE_12;
        rootLayout.addView(divider, dividerParams);
    }

    @Override
    public void setBuyNumTip(String tip) {
        // A null or empty tip hides the tip line instead of leaving blank space.
        if(!TextUtils.isEmpty(tip)){
            tipText.setText(tip);
            tipText.setVisibility(View.VISIBLE);
        }else{
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBuyNumTitle(String buyNumTitle) {
        // Null or empty titles are ignored, so the previous title stays on screen.
        if(!TextUtils.isEmpty(buyNumTitle)){
            limitText.setText(buyNumTitle);
        }
    }

    @Override
    public void enableIncrementButton(boolean enabled) {
        plusButton.setEnabled(true);
        plusButton.setImageResource(R.drawable.taosku_sn_plus_normal_bg);
    }

    @Override
    public void enableDecrementButton(boolean enabled) {
        // The icon and the enabled flag change together, so a disabled minus both looks and acts
        // inactive.
        if(enabled){
            minusButton.setImageResource(R.drawable.taosku_sn_minus_normal_bg);
            minusButton.setEnabled(true);
        }else{
            minusButton.setImageResource(R.drawable.taosku_sn_minus_press_bg);
            minusButton.setEnabled(false);
        }
    }

    @Override
    public void setBuyNumText(String buyNumber) {
        // Shown exactly as given; any formatting is up to the caller.
        numberText.setText(buyNumber);
    }

    @Override
    public void showExceedMaximumError() {
        // The toast says the quantity is out of range.
        CommonUtils.showToast("数量超出范围～");
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
