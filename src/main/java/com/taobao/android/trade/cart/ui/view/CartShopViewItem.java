/*
 * Binds a shop-level header row of the cart list to a CartShopComponent and turns taps on the
 * header into handler messages or model changes. setData pulls the shop, bonus, coudan and
 * promotion sub-components and looks up the child views of the inflated layout. It then sets text,
 * visibility and listeners on every bind, so a recycled row shows only the current shop's state.
 * Taps on the promotion and edit views post a Message carrying the bound component to the shared
 * handler. Checkbox changes write the checked state straight into the ShopComponent. The Context
 * passed in must be an Activity because the constructor casts it to build the dialog.
 */
package com.taobao.android.trade.cart.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.cart.utils.view.CartDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopBonusComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * @desc: 头部组件
 */
public class CartShopViewItem extends AbsCartListViewItem implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CartShopViewController";
    /**
     * Component bound by the latest setData; it is the payload of every message posted from
     * shopOnClick and the value getData returns.
     */
    CartShopComponent mCartShopComponent;
    //店铺组件
    private ShopComponent mShopComponent;
    //店铺红包
    private ShopBonusComponent mShopBonusComponent;
    //凑单
    private CoudanComponent mCoudanComponent;
    //可用优惠
    private PromotionComponent mPromotionComponent;
    /**
     * Shop-level checkbox; this item is its change listener, and its drawable is replaced on every
     * bind.
     */
    private CheckBox mShopCheck;
    // 店铺图标
    private ImageView mShopIcon;
    // 店铺标题
    private TextView mShopTitleText;
    // 店铺优惠
    private TextView mShopPromotion;
    private TextView mEdit;
    private TextView mShopPromotionTipText;
    /**
     * Per-shop edit flag copied from the bound component on each bind; it picks the edit label's
     * text and hides the coupon entry, separately from the inherited list-wide mIsEditStatus.
     */
    private boolean mItemEdit = false;
    // 获取购物车优惠布局
    private View mShopPromptionLayout;

    private LinearLayout ll_shop_icon;

    private LinearLayout ll_arrows;

    /**
     * Dialog built once per item in the constructor, with a fixed title and a positive button that
     * only dismisses it.
     */
    CartDialog mTipDialog;


    public CartShopViewItem(Context context, SafeHandler handler) {
        super(context, handler);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        if (mTipDialog == null) {
            // The cast requires the item to be created with an Activity context; any other Context
            // throws ClassCastException here.
            mTipDialog = new CartDialog((Activity) mContext);
            mTipDialog.setTitle("亲，无法合并下单");
        }
        mTipDialog.setPositiveButtonText("我知道了");
        mTipDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
    }


    @Override
    protected View init() {
        // Inflating with a null parent means the inflater does not apply the layout_* attributes
        // on the layout's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cart2_list_group_item, null);
        return view;
    }

    @Override
    public void setData(Component component, int position, View convertView) {

        TaoLog.Logd(TAG, "set Data");
        // A component of any other type leaves the previously bound value in place.
        if (component instanceof CartShopComponent) {
            mCartShopComponent = (CartShopComponent) component;
        }

        //如果没有商品的时候隐藏头部
        if (mCartShopComponent == null) {
            mView.setVisibility(View.GONE);
        } else {
            // All views and sub-components are fetched again on every call, so the item does not
            // rely on them surviving from an earlier bind.
            mItemEdit = mCartShopComponent.getEditStatus();
            mView.setVisibility(View.VISIBLE);

            mShopComponent = mCartShopComponent.getShopComponent();
            mShopBonusComponent = mCartShopComponent.getShopBonusComponent();
            mCoudanComponent = mCartShopComponent.getCoudanComponent();
            mPromotionComponent = mCartShopComponent.getPromotionComponent();

            ll_shop_icon = (LinearLayout) mView.findViewById(R.id.ll_shop_icon);
            ll_arrows = (LinearLayout) mView.findViewById(R.id.ll_arrows);

            mShopIcon = (ImageView) mView.findViewById(R.id.shop_icon);
            mShopTitleText = (TextView) mView.findViewById(R.id.shop_title);
            mShopPromotionTipText = (TextView) mView.findViewById(R.id.shop_promotion_tip);
            mShopPromotion = (TextView) mView.findViewById(R.id.get_shop_promotion);
            mShopPromptionLayout = mView.findViewById(R.id.get_shop_promotion_layout);
            mEdit = (TextView) mView.findViewById(R.id.tv_edit_status);
            mShopCheck = (CheckBox) mView.findViewById(R.id.shop_check);
            mShopCheck.setOnCheckedChangeListener(this);
            //设置CheckBox的背景
            int bg_res_id = CartManager.getUIConfig().getCheckboxBgId();
            // A configured id of zero or below means no override, so the module's own checkbox
            // drawable is used.
            if (bg_res_id <= 0) {
                bg_res_id = R.drawable.cart_group_checkbox;
            }
            Drawable left_checkbox =
                    mContext.getResources().getDrawable(bg_res_id);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height; the third argument puts it on the right side of the
            // text.
            left_checkbox.setBounds(0, 0, left_checkbox.getMinimumWidth(),
                    left_checkbox.getMinimumHeight());
            mShopCheck.setCompoundDrawables(null, null, left_checkbox, null);
            //赋值
            if (mShopComponent != null) {
                mShopTitleText.setText(TextUtils.isEmpty(mShopComponent.getTitle()) ? "" : mShopComponent
                        .getTitle());
                if (!mShopComponent.isShowCheckBox()) {
                    // INVISIBLE rather than GONE keeps the checkbox's space in the layout when it
                    // is not shown.
                    mShopCheck.setVisibility(View.INVISIBLE);
                } else {
                    //设置店铺前的Checkbox,setOnCheckedChangeListener只能在setChecked之后赋初值，因为数据刷新的时候必然
                    //会走view的刷新,所以这里就算item可以复用，但是会重新设置setChecked数据
                    mShopCheck.setVisibility(View.VISIBLE);
                    //先将原有的onCheckChangeListener 置空，然后在setChecked
                    mShopCheck.setOnCheckedChangeListener(null);
                    mShopCheck.setChecked(mShopComponent.isChecked());
                    //最后设置setOnCheckedChangeListener
                    mShopCheck.setOnCheckedChangeListener(this);
                }
            } else {
                mShopTitleText.setText("");
                mShopCheck.setVisibility(View.INVISIBLE);
            }

            //判断处理购物车头可用优惠tip
            if (mCoudanComponent != null && !TextUtils.isEmpty(mCoudanComponent.getTitle())) {
                // The coudan title wins over promotions; the first promotion title is shown only
                // when it is absent or empty. For example, an empty coudan title with titles ["A",
                // "B"] shows "A", and with neither the tip is removed from the layout.
                mShopPromotionTipText.setVisibility(View.VISIBLE);
                mShopPromotionTipText.setText(mCoudanComponent.getTitle());
            } else if (mPromotionComponent != null && mPromotionComponent.getTitles() != null && mPromotionComponent
                    .getTitles().size() > 0) {
                mShopPromotionTipText.setVisibility(View.VISIBLE);
                String titleTip = mPromotionComponent.getTitles().get(0);
                // A null or empty first title shows as an empty string while the tip stays
                // visible.
                mShopPromotionTipText.setText(TextUtils.isEmpty(titleTip) ? "" : titleTip);
            } else {
                mShopPromotionTipText.setVisibility(View.GONE);
            }

            //判断编辑状态
            if (mIsEditStatus) {
                // In list-wide edit mode the whole promotion and edit layout is hidden, so the
                // per-shop edit label is not updated.
                mShopPromptionLayout.setVisibility(View.GONE);
            } else {
                mShopPromptionLayout.setVisibility(View.VISIBLE);
                if (mItemEdit) {
                    mEdit.setText("完成");
                } else {
                    mEdit.setText("编辑");
                }
            }

            // The coupon entry needs both edit flags off and a bonus component reporting a coupon;
            // the UI config check at the end can still hide it.
            if (mIsEditStatus || mItemEdit) {
                mShopPromotion.setVisibility(View.GONE);
            } else {
                if (mShopBonusComponent != null && mShopBonusComponent.isHasCoupon()) {
                    mShopPromotion.setVisibility(View.VISIBLE);
                } else {
                    mShopPromotion.setVisibility(View.GONE);
                }
            }

            //有卖家时显示箭头
            if (mShopComponent != null && mShopComponent.getSellerId() > 0 ) {
                // A seller id of zero or below, or no shop component, hides the arrows.
                ll_arrows.setVisibility(View.VISIBLE);
            } else {
                ll_arrows.setVisibility(View.GONE);
            }
            //判断头部的icon图标
            ll_shop_icon.setVisibility(View.GONE);
            // ll_shop_icon is reset to GONE on every bind, so only a shop host of "C" makes it
            // visible again, and for "C" mShopIcon is hidden. The other listed codes give
            // mShopIcon a fixed drawable. Any other value, an empty value or a missing shop
            // component clears the image and hides it.
            if (mShopComponent != null) {
                String iconType = mShopComponent.getShopHost();
                if (!TextUtils.isEmpty(iconType)) {
                    if (iconType.equals("C")) {
                        ll_shop_icon.setVisibility(View.VISIBLE);
                        mShopIcon.setVisibility(View.GONE);
                    } else if (iconType.equals("B")) {
                        mShopIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_tmall));
                        mShopIcon.setVisibility(View.VISIBLE);
                    } else if (iconType.equals("SM")) {
                        mShopIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_sm));
                        mShopIcon.setVisibility(View.VISIBLE);
                    } else if (iconType.equals("HK")) {
                        mShopIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_hk));
                        mShopIcon.setVisibility(View.VISIBLE);
                    } else if (iconType.equals("YY")) {
                        mShopIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_yy));
                        mShopIcon.setVisibility(View.VISIBLE);
                    } else {
                        mShopIcon.setImageDrawable(null);
                        mShopIcon.setVisibility(View.GONE);
                    }
                } else {
                    mShopIcon.setImageDrawable(null);
                    mShopIcon.setVisibility(View.GONE);
                }
            } else {
                mShopIcon.setImageDrawable(null);
                mShopIcon.setVisibility(View.GONE);
            }

            // Both views share one listener that dispatches on view id.
            mShopPromotion.setOnClickListener(shopOnClick);
            mEdit.setOnClickListener(shopOnClick);

            //判断处是否显示可用优惠
            if (!CartManager.getUIConfig().isShowTakeShopPromotion()) {
                // This config check runs last, so it overrides the coupon visibility chosen above.
                mShopPromotion.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Click listener shared by the coupon entry and the edit label. It does not act itself; it
     * posts a new Message whose obj is the currently bound component and leaves the action to
     * whoever handles mHandler.
     */
    private View.OnClickListener shopOnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.get_shop_promotion) {
                CartManager.getEventStatistics().clickGoToShopPromotion(v);
                Message message = new Message();
                message.obj = mCartShopComponent;
                // 领取店铺优惠
                message.what = 613;
                mHandler.sendMessage(message);
            } else if (v.getId() == R.id.tv_edit_status) {
                Message message = new Message();
                message.obj = mCartShopComponent;
                // 编辑店铺商品
                message.what = 616;
                mHandler.sendMessage(message);
                // For the edit label, the statistics call runs after the message is posted. It is
                // skipped when the statistics object, the bound component or its shop component is
                // null.
                if (CartManager.getEventStatistics() != null && mCartShopComponent != null && mCartShopComponent.getShopComponent() != null) {
                    CartManager.getEventStatistics().clickEditShopGoods(v, mCartShopComponent.getShopComponent().getSellerId());
                }
            }
        }
    };

    @Override
    public String getRealPicUrl() {
        // The header has no picture URL, so null is returned.
        return null;
    }

    //返回当前的component
    @Override
    public Component getData() {
        return mCartShopComponent;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The model changes only when the new state differs from the shop component's state, so
        // checking a box whose shop is already checked does nothing. This also makes a setChecked
        // that merely syncs the box to the model a no-op here.
        if (mShopComponent != null) {
            if (isChecked) {
                if (!mShopComponent.isChecked()) {
                    CartManager.getEventStatistics().clickCheckShop(buttonView, mShopComponent.getSellerId());
                    // The state is written with the TTID from the cart action listener, after the
                    // click has been logged.
                    mShopComponent.setChecked(true, CartManager.getCartActionListener().getTTID());
                }
            } else {
                if (mShopComponent.isChecked()) {
                    CartManager.getEventStatistics().clickCheckShop(buttonView, mShopComponent.getSellerId());
                    mShopComponent.setChecked(false, CartManager.getCartActionListener().getTTID());
                }
            }
        }
    }
}
