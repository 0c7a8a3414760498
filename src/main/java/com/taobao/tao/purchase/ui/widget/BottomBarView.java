/*
 * Renders the purchase bottom bar: a confirm button, a help-shopping button, the total price and
 * an optional price description. updateVisibility inflates the bar and caches its widgets.
 * bindData then reads a SyntheticOrderComponent and updates each widget from the submit,
 * agency-pay and real-pay parts. Taps go to ConfirmClickListener and HelpShoppingClickListener.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.component.SyntheticOrderComponent;
import com.taobao.tao.purchase.resources.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AbstractComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgencyPayComponent;

public class BottomBarView extends BaseView {

    protected Button   helpShoppingButton;
    protected Button   confirmButton;
    protected TextView totalPriceView;
    /**
     * Looked up lazily in bindPriceDesc the first time a description is shown.
     */
    protected TextView priceDescView;

    public BottomBarView(Context context) {
        super(context);
    }

    @Override
    protected View updateVisibility() {
        View bar = View.inflate(context, R.layout.purchase_bottom_bar, parentContainer);
        bindViews(bar);

        return bar;
    }

    protected void bindViews(View view) {
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        totalPriceView = (TextView) view.findViewById(R.id.tv_total_price);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        helpShoppingButton = (Button) view.findViewById(R.id.btn_help_shopping);
        helpShoppingButton.setOnClickListener(new HelpShoppingClickListener(this));
    }

    @Override
    protected void bindData() {
        // The bound component must be a SyntheticOrderComponent, which PurchaseViewManager passes
        // in.
        SyntheticOrderComponent components = (SyntheticOrderComponent) component;
        AbstractComponent c = components.submitOrderComponent;
        bindConfirmButton(c);
        bindHelpShoppingButton(components.helpShoppingSubmitOrderComponent);
        // The price line also gets the submit component, so it can show a zero price in that
        // component's currency when there is no real-pay component.
        bindPrice(components.realPayComponent, c);
        bindPriceDesc(components.realPayComponent);
    }

    protected void bindHelpShoppingButton(AgencyPayComponent c) {

        // The button shows only when there is at least one help-shopping payer; null, empty or an
        // absent component hides it and skips everything else.
        if (c == null || c.getHelpShoppingPayers() == null || c.getHelpShoppingPayers().size() == 0) {
            helpShoppingButton.setVisibility(View.GONE);
            return;
        } else {
            helpShoppingButton.setVisibility(View.VISIBLE);
        }
        // HIDDEN uses GONE here, while the confirm button uses INVISIBLE; any other status leaves
        // the enabled state from the last bind.
        ComponentStatus status = c.getStatus();
        if (status == ComponentStatus.DISABLE) {
            helpShoppingButton.setEnabled(false);
            helpShoppingButton.setClickable(false);
        } else if (status == ComponentStatus.NORMAL) {
            helpShoppingButton.setEnabled(true);
            helpShoppingButton.setClickable(true);
        } else if (status == ComponentStatus.HIDDEN) {
            helpShoppingButton.setEnabled(false);
            helpShoppingButton.setClickable(false);
            helpShoppingButton.setVisibility(View.GONE);
        }

        String buttonText = c.getSubmitTitle();
        // An empty title falls back as well as a null one, unlike the confirm button.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = "帮我付";
        }
        helpShoppingButton.setText(buttonText);

    }

    /**
     * 绑定确认按钮
     */
    protected void bindConfirmButton(Component c) {
        // Visibility is reset first, so a button hidden by an earlier HIDDEN status comes back on
        // the next bind.
        confirmButton.setVisibility(View.VISIBLE);
        if (c == null) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
            return;
        }
        ComponentStatus status = c.getStatus();

        if (status == ComponentStatus.DISABLE) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
        } else if (status == ComponentStatus.NORMAL) {
            confirmButton.setEnabled(true);
            confirmButton.setClickable(true);
        } else if (status == ComponentStatus.HIDDEN) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
            confirmButton.setVisibility(View.INVISIBLE);
        }

        // A non-null c must be an AbstractComponent; only null falls back to the default text, so
        // an empty title gives an empty button.
        String submitText = ((AbstractComponent) c).getSubmitTitle();
        if (submitText == null) {
            submitText = "确认";
        }

        confirmButton.setText(submitText);
    }

    /**
     * 绑定价格
     */
    private void bindPrice(RealPayComponent c, AbstractComponent submitC) {
        // Example: a real-pay symbol "¥" with price "12.50" gives "¥12.50", and a null or empty
        // price gives "¥0.00". With no real-pay component, the submit component's symbol plus
        // "0.00" is used. If both are null, the old text stays.
        if (c == null) {
            if (submitC != null) {
                String text = submitC.getCurrencySymbol()+"0.00";
                totalPriceView.setText(text);
            }
        } else {
            String price = c.getPrice();
            if (price == null || price.isEmpty()) {
                price = "0.00";
            }
            String text = c.getCurrencySymbol() + price;
            totalPriceView.setText(text);
        }

    }

    private void bindPriceDesc(RealPayComponent c) {
        if (c != null && !TextUtils.isEmpty(c.getPriceDesc())) {
            if (priceDescView == null) {
                // Uses the holder's view, so this needs makeView to have run.
                priceDescView = (TextView) view.findViewById(R.id.tv_price_desc);
            }
            priceDescView.setVisibility(View.VISIBLE);
            priceDescView.setText(c.getPriceDesc());

            // With a description shown, the total price drops its vertical centring and gets a 6dp
            // top margin, converted with the screen density, so both lines fit.
            ViewGroup.LayoutParams lp = totalPriceView.getLayoutParams();
            if (lp != null && lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).removeRule(RelativeLayout.CENTER_VERTICAL);
                ((RelativeLayout.LayoutParams) lp).topMargin = (int) (6 * context.getResources().getDisplayMetrics().density);
            }

        } else {
            ViewGroup.LayoutParams lp = totalPriceView.getLayoutParams();
            if (lp != null && lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            }
            if (priceDescView != null) {
                priceDescView.setVisibility(View.GONE);
            }
        }


    }

}
