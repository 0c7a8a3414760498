/*
 * Binds the bottom-bar widgets already inflated in the activity (looked up by the same ids
 * CartBottomView uses) to cart data: total price, fee tip, the settle button and the select-all
 * checkboxes for normal and edit mode. setData scans the components for REAL_PAY, REAL_QUANTITY
 * and CHECK_ALL, fills the texts, and syncs the current mode's checkbox to the CheckAllComponent.
 * A tap on a checkbox row flips that checkbox, and onCheckedChanged pushes the new state into the
 * component only when it differs. The settle button only posts a handler message. The constructor
 * must run after the activity's content holds these ids.
 */
package com.taobao.android.trade.cart.ui.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.view.CartDialog;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealQuantityComponent;

import java.util.List;

public class CartClosingCostView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Activity mActivity;
    Button mChargeBtn;
    private CheckAllComponent mCheckAllComponent;
    private CheckBox mChargeCheckbox;
    private LinearLayout mChargeCheckLayout;
    private CheckBox mEditCheckbox;
    private LinearLayout mEditChargeCheckLayout;
    SafeHandler mHandler;
    private boolean mIsEditStatus;
    private TextView mFeeTipText;
    private TextView mPriceText;
    CartDialog mTipDialog;

    public CartClosingCostView(Activity activity, SafeHandler handler) {
        this.mHandler = handler;
        this.mActivity = activity;
        init();
        // The field is always null at this point because init() never sets it, so a new dialog is
        // built on every construction.
        if (this.mTipDialog == null) {
            this.mTipDialog = new CartDialog(activity);
            this.mTipDialog.setTitle("亲，无法合并下单");
        }
        this.mTipDialog.setPositiveButtonText("我知道了");
        // The single positive button just closes the dialog.
        this.mTipDialog.setPositiveButton(new View.OnClickListener() {
            public void onClick(View view) {
                CartClosingCostView.this.mTipDialog.dismiss();
            }
        });
    }

    private void init() {
        this.mChargeCheckbox = (CheckBox) this.mActivity.findViewById(R.id.charge_check);
        this.mEditCheckbox = (CheckBox) this.mActivity.findViewById(R.id.edit_charge_check);
        this.mEditChargeCheckLayout = (LinearLayout) this.mActivity.findViewById(R.id.edit_charge_check_layout);
        this.mChargeCheckLayout = (LinearLayout) this.mActivity.findViewById(R.id.charge_check_layout);
        // Each checkbox and its surrounding row both report to this object, so a tap on either the
        // box or the row toggles the selection.
        this.mChargeCheckbox.setOnCheckedChangeListener(this);
        this.mEditCheckbox.setOnCheckedChangeListener(this);
        this.mEditChargeCheckLayout.setOnClickListener(this);
        this.mChargeCheckLayout.setOnClickListener(this);
        this.mPriceText = (TextView) this.mActivity.findViewById(R.id.closingcost_price);
        this.mPriceText.setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/heavy.ttf"));
        this.mFeeTipText = (TextView) this.mActivity.findViewById(R.id.closingcost_fee_tip);
        // Read once here, so later UIConfig changes do not affect the fee tip's visibility.
        if (CartManager.getUIConfig().isShowFeeTip()) {
            this.mFeeTipText.setVisibility(0);
        } else {
            this.mFeeTipText.setVisibility(8);
        }
        this.mChargeBtn = (Button) this.mActivity.findViewById(R.id.cart_btn_charge);
        this.mChargeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CartClosingCostView.this.mHandler != null) {
                    // Settling is left to whoever owns the handler, which receives a message with
                    // what = 608. Statistics are reported only when a statistics object is set.
                    Message message = new Message();
                    message.what = 608;
                    CartClosingCostView.this.mHandler.sendMessage(message);
                }
                if (CartManager.getEventStatistics() != null) {
                    CartManager.getEventStatistics().clickCharge(CartClosingCostView.this.mChargeBtn);
                }
            }
        });
    }

    public void setData(List<Component> components, boolean isEditStatus) {
        // A null list leaves every widget and the stored edit mode unchanged.
        if (components != null) {
            RealPayComponent payComponent = null;
            RealQuantityComponent quantityComponent = null;
            // payComponent and quantityComponent restart as null on each call, but
            // mCheckAllComponent keeps the value from an earlier call when this list has no
            // CHECK_ALL entry. A later component with the same tag overrides an earlier one.
            for (Component component : components) {
                switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                    case REAL_PAY:
                        payComponent = (RealPayComponent) component;
                        break;
                    case REAL_QUANTITY:
                        quantityComponent = (RealQuantityComponent) component;
                        break;
                    case CHECK_ALL:
                        this.mCheckAllComponent = (CheckAllComponent) component;
                        break;
                    default:
                        break;
                }
            }
            if (payComponent != null) {
                String priceTitle = payComponent.getPriceTitle();
                // An empty price title keeps the previous price text, while the fee tip is
                // overwritten even when its title is empty.
                if (!TextUtils.isEmpty(priceTitle)) {
                    setPriceTvSizeByString(priceTitle);
                    this.mPriceText.setText(payComponent.getPriceTitle());
                }
                this.mFeeTipText.setText(payComponent.getPostTitle());
            }
            if (quantityComponent != null) {
                // A positive count shows "(n)" and makes the button clickable. The zero case only
                // changes the text. With no quantity component at all, the button shows the bare
                // label and is made unclickable.
                if (quantityComponent.getValue() > 0) {
                    this.mChargeBtn.setText("结算(" + quantityComponent.getValue() + ")");
                    this.mChargeBtn.setClickable(true);
                } else {
                    this.mChargeBtn.setText("结算(0)");
                }
            } else {
                this.mChargeBtn.setText("结算");
                this.mChargeBtn.setClickable(false);
            }
            int checkboxBgId = CartManager.getUIConfig().getCheckboxBgId();
            // Any value <= 0, including UIConfig's default -1, uses the built-in checkbox
            // drawable.
            if (checkboxBgId <= 0) {
                checkboxBgId = R.drawable.cart_all_checkbox;
            }
            Drawable drawable = this.mActivity.getResources().getDrawable(checkboxBgId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set from the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Stored before the sync so that onClick later flips the checkbox of the mode just
            // shown.
            this.mIsEditStatus = isEditStatus;
            if (this.mCheckAllComponent != null) {
                // Only the checkbox of the current mode is synced; the other mode's checkbox keeps
                // whatever it showed before.
                if (isEditStatus) {
                    this.mEditCheckbox.setCompoundDrawables(null, null, drawable, null);
                    resetEditLayoutListener();
                    // setChecked fires onCheckedChanged, but that callback first compares with
                    // mCheckAllComponent.isChecked(), so mirroring the component's own state sends
                    // nothing back.
                    if (this.mCheckAllComponent.isChecked()) {
                        this.mEditCheckbox.setChecked(true);
                    } else {
                        this.mEditCheckbox.setChecked(false);
                    }
                } else {
                    this.mChargeCheckbox.setCompoundDrawables(null, null, drawable, null);
                    resetChargeLayoutListener();
                    if (this.mCheckAllComponent.isChecked()) {
                        this.mChargeCheckbox.setChecked(true);
                    } else {
                        this.mChargeCheckbox.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Removes and re-adds this object as listener, leaving the row and checkbox wired to this
     * class afterwards.
     */
    private void resetEditLayoutListener() {
        this.mEditChargeCheckLayout.setOnClickListener(null);
        this.mEditChargeCheckLayout.setOnClickListener(this);
        this.mEditCheckbox.setOnCheckedChangeListener(null);
        this.mEditCheckbox.setOnCheckedChangeListener(this);
    }

    private void resetChargeLayoutListener() {
        this.mChargeCheckLayout.setOnClickListener(null);
        this.mChargeCheckLayout.setOnClickListener(this);
        this.mChargeCheckbox.setOnCheckedChangeListener(null);
        this.mChargeCheckbox.setOnCheckedChangeListener(this);
    }

    private void setPriceTvSizeByString(String priceString) {
        // Long price strings get a smaller font. For example, "¥1234.56" has 8 characters and gets
        // 14, while "¥99.00" has 6 and gets 18. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        if (priceString.length() > 7) {
            this.mPriceText.setTextSize(1, 14.0f);
        } else {
            this.mPriceText.setTextSize(1, 18.0f);
        }
    }

    /**
     * A count of 0 or less leaves the button text as it was. Otherwise, e.g. count 5, it becomes
     * the cart_charge string followed by "(5)".
     */
    public void setBTNCharge(int count) {
        if (count > 0) {
            this.mChargeBtn.setText(((this.mActivity.getResources().getString(R.string.cart_charge) + "(") + count) + ")");
        }
    }

    public void setBTNCharge(String btnText) {
        // Null or empty text falls back to the plain cart_charge label.
        if (btnText == null || btnText.isEmpty()) {
            this.mChargeBtn.setText(this.mActivity.getResources().getString(R.string.cart_charge));
        } else {
            this.mChargeBtn.setText(btnText);
        }
    }

    /**
     * Any row click flips the checkbox of the current mode, edit or normal. That in turn reaches
     * onCheckedChanged.
     */
    public void onClick(View view) {
        boolean z = true;
        if (this.mIsEditStatus) {
            CheckBox checkBox = this.mEditCheckbox;
            if (this.mEditCheckbox.isChecked()) {
                z = false;
            }
            checkBox.setChecked(z);
            return;
        }
        CheckBox checkBox = this.mChargeCheckbox;
        if (this.mChargeCheckbox.isChecked()) {
            z = false;
        }
        checkBox.setChecked(z);
    }

    /**
     * Pushes the change into the CheckAllComponent only when its state differs, passing the TTID
     * from the cart action listener and logging a select-all click. When the component already
     * matches, for example during setData's sync, nothing is sent.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (this.mCheckAllComponent != null && !this.mCheckAllComponent.isChecked()) {
                CartManager.getEventStatistics().clickCheckAll(compoundButton);
                this.mCheckAllComponent.setChecked(true, CartManager.getCartActionListener().getTTID());
            }
        } else if (this.mCheckAllComponent != null && this.mCheckAllComponent.isChecked()) {
            CartManager.getEventStatistics().clickCheckAll(compoundButton);
            this.mCheckAllComponent.setChecked(false, CartManager.getCartActionListener().getTTID());
        }
    }
}
