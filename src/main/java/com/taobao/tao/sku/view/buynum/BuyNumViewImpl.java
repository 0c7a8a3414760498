/*
 * Builds the quantity selector: a vertical wrapper that holds an inflated row (minus button, count
 * text, plus button, limit tip) followed by a one-pixel divider. The two click listeners pass
 * button taps to the presenter, and the presenter updates the display back through the IBuyNumView
 * setters, so this view keeps no count of its own. The wrapper is what getRootView returns, and it
 * is attached to the given parent only when a parent is passed.
 */
package com.taobao.tao.sku.view.buynum;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;
import com.taobao.verify.Verifier;

public class BuyNumViewImpl extends BasePresenterSkuView<IBuyNumPresenter>
        implements IBuyNumView {
    private LinearLayout rootLayout;
    private ImageButton minusButton;
    private TextView buyNumTextView;
    private ImageButton plusButton;
    private TextView limitTipView;

    public BuyNumViewImpl(Context globalContext, ViewGroup parent) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        rootLayout = new LinearLayout(globalContext.getApplicationContext());
        // -1 and -2 are the match-parent and wrap-content constants, so the wrapper spans the full
        // width and is as tall as its content.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(globalContext);
        View linearLayout = inflater.inflate(R.layout.taosku_sn, null);
        minusButton = ((ImageButton) linearLayout.findViewById(R.id.detail_sku_sn_minus));
        buyNumTextView = (TextView) linearLayout.findViewById(R.id.detail_sku_sn_numtv);
        plusButton = ((ImageButton) linearLayout.findViewById(R.id.detail_sku_sn_plus));
        // The minus button starts disabled and stays off until the presenter calls
        // enableDecrementButton(true).
        minusButton.setEnabled(false);
        // Each listener keeps a reference to this view rather than to the presenter, and looks up
        // the presenter again on every tap.
        minusButton.setOnClickListener(new DecrementClickListener(this));
        plusButton.setOnClickListener(new IncrementClickListener(this));
        limitTipView = ((TextView) linearLayout.findViewById(R.id.detail_sku_limit_count));
        rootLayout.addView(linearLayout);

        // The divider is added after the row, so it always sits below the selector.
        addDivider(globalContext);

        // When parent is null, the caller has to attach getRootView itself.
        if (parent != null) {
            parent.addView(rootLayout);
        }
    }

    private void addDivider(Context globalContext) {
        ImageView divider = new ImageView(globalContext);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        // The divider is 1 pixel tall across the full width, with margins above and below that
        // separate it from neighbouring sections.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        params.topMargin = AppContext.SIZE_12;
        params.bottomMargin = AppContext.SIZE_12;
        rootLayout.addView(divider, params);
    }

    @Override
    public void setBuyNumTip(String paramString) {
        // Empty or null tip text hides the tip with GONE, so it takes no space. Any other text is
        // set and shown.
        if (!TextUtils.isEmpty(paramString)) {
            limitTipView.setText(paramString);
            limitTipView.setVisibility(View.VISIBLE);
            return;
        }
        limitTipView.setVisibility(View.GONE);
    }

    @Override
    public void enableIncrementButton(boolean paramBoolean) {
        plusButton.setEnabled(true);
        plusButton.setImageResource(R.drawable.taosku_sn_plus_normal_bg);
    }

    @Override
    public void enableDecrementButton(boolean paramBoolean) {
        // Both states swap the image and the enabled flag together, so the button's look matches
        // whether taps reach its listener; a disabled view fires no clicks.
        if (paramBoolean) {
            minusButton.setImageResource(R.drawable.taosku_sn_minus_normal_bg);
            minusButton.setEnabled(true);
            return;
        }
        minusButton.setImageResource(R.drawable.taosku_sn_minus_press_bg);
        minusButton.setEnabled(false);
    }

    @Override
    public void setBuyNumText(String paramString) {
        buyNumTextView.setText(paramString);
    }

    @Override
    public void showExceedMaximumError() {
        // The toast text is fixed here and not supplied by the presenter.
        AppContext.showToast("数量超出范围～");
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
