/*
 * Bottom bar of the cart screen, a FrameLayout that inflates its content once in the constructor
 * and styles it from the shared UIConfig. A caller-supplied bottom layout must still contain the
 * fav, delete, charge-button and price ids, because those views are used right after lookup. The
 * getters hand out the normal and edit-mode sub-layouts and the fav and delete containers so other
 * code can switch between the two modes.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.UIConfig;

public class CartBottomView extends FrameLayout {
    private static final String TAG = CartBottomView.class.getSimpleName();
    private Button mChargeBtn;
    private CheckBox mCheckbox;
    private LinearLayout mDelLayout;
    private CheckBox mEditCheckbox;
    private View mEditStatusLayout;
    private LinearLayout mFavLayout;
    private View mNormalLayout;
    private TextView mPriceTip;
    private TextView mPriceValue;

    public CartBottomView(Context context) {
        this(context, null);
    }

    public CartBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int resid;
        UIConfig config = CartManager.getUIConfig();
        int layoutIdView = config.getBottomLayoutId();
        // The default -1 and any 0 both fall back to the built-in layout.
        if (layoutIdView <= 0) {
            resid = R.layout.cart3_bottom_view;
        } else {
            resid = layoutIdView;
        }
        // Inflated without a parent, so the root's layout_ attributes are not applied. addView
        // then gives it FrameLayout's default match_parent params.
        View rootView = LayoutInflater.from(getContext()).inflate(resid, null, false);
        addView(rootView);
        this.mCheckbox = (CheckBox) rootView.findViewById(R.id.charge_check);
        this.mEditCheckbox = (CheckBox) rootView.findViewById(R.id.edit_charge_check);
        this.mNormalLayout = rootView.findViewById(R.id.normal_status_layout);
        this.mEditStatusLayout = rootView.findViewById(R.id.edit_status_layout);
        this.mFavLayout = (LinearLayout) rootView.findViewById(R.id.cart_fav_layout);
        this.mDelLayout = (LinearLayout) rootView.findViewById(R.id.cart_delelte_layout);
        this.mChargeBtn = (Button) rootView.findViewById(R.id.cart_btn_charge);
        this.mPriceTip = (TextView) rootView.findViewById(R.id.closingcost_price_tip);
        this.mPriceValue = (TextView) rootView.findViewById(R.id.closingcost_price);
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (config.isShowToFavorBtn()) {
            this.mFavLayout.setVisibility(0);
        } else {
            this.mFavLayout.setVisibility(8);
        }
        int brightTextColor = config.getBrightTextColor();
        // 0 means unset, so the theme orange is used for both price texts.
        if (brightTextColor == 0) {
            brightTextColor = getContext().getResources().getColor(R.color.A_orange);
        }
        this.mPriceTip.setTextColor(brightTextColor);
        this.mPriceValue.setTextColor(brightTextColor);
        int brightBtnBg = config.getBrightBtnBg();
        // The return skips the built-in backgrounds below. Otherwise the charge button and delete
        // layout each get their own default drawable.
        if (brightBtnBg > 0) {
            this.mChargeBtn.setBackgroundResource(brightBtnBg);
            this.mDelLayout.setBackgroundResource(brightBtnBg);
            return;
        }
        this.mChargeBtn.setBackgroundResource(R.drawable.button_bg_cart_no_stroke);
        this.mDelLayout.setBackgroundResource(R.drawable.cart_delete_bg);
    }

    public View getNormalLayout() {
        return this.mNormalLayout;
    }

    public View getEditStatusLayout() {
        return this.mEditStatusLayout;
    }

    public LinearLayout getFavLayout() {
        return this.mFavLayout;
    }

    public LinearLayout getDelLayout() {
        return this.mDelLayout;
    }
}
