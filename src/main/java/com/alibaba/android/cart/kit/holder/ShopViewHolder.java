/*
 * Renders one shop header row in the cart: shop icon, title, select-all checkbox, and promotion
 * and edit buttons. onViewCreated finds the views and attaches the shared click listener to the
 * root. onBind then stores the CartShopComponent, hides the row if it is null, or else fills it
 * through setShopView and loadShopIcon. The stored mCartShopComponent and mShopComponent are
 * shared state, read later by the click listener and by onCheckedChanged. Those handlers post
 * tracking events and cart events (show coupon, edit shop, go to shop, check items) instead of
 * changing the cart directly.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.R;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.PriorityBuyUtils;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.protocol.image.ImageLoader2;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.StyleUtils;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

/**
 * Shop header view holder.
 */
public class ShopViewHolder extends ViewHolder<View, CartShopComponent> implements CompoundButton.OnCheckedChangeListener {

    protected ImageView mImageViewShopIcon;
    protected TextView mTextViewShopIcon;
    protected TextView mTextViewShopTitle;
    protected CheckBox mCheckBoxShop;
    protected IconFontTextView mIconCheckboxShop;
    protected View mViewSplitLine;
    protected View mShopBottomDivider;
    protected TextView mTextViewPromotion;
    protected TextView mTextViewEdit;
    /**
     * Replaced on every bind and read by the click listener; it is null after a null component is
     * bound.
     */
    protected CartShopComponent mCartShopComponent;
    /**
     * Taken from mCartShopComponent in setShopView and may be null. When it is null, the title is
     * blank, the checkbox is hidden and checkbox changes are ignored.
     */
    protected ShopComponent mShopComponent;

    /**
     * One listener shared by the root, the promotion button and the edit button, told apart by
     * view id.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.textview_promotion) {
                // The coupon event and its tracking event both carry the CartShopComponent, not
                // the inner ShopComponent.
                mEventCenter.postEvent(
                    CartEvent.Builder.of(CartEventType.EVENT_BIZ_SHOW_COUPON, mEngine)
                        .putParam(mCartShopComponent)
                        .build());

                UserTracker.postEvent(
                    TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_SHOP_COUPON_BUTTON_CLICK)
                        .putParam(mCartShopComponent)
                        .build());

            } else if (v.getId() == R.id.textview_edit) {
                // Edit clicks do nothing until a component has been bound.
                if (mCartShopComponent != null) {
                    EditMode editMode = mCartShopComponent.getEditMode();
                    // Tracking fires only when entering edit mode from NON; the
                    // EVENT_BIZ_EDIT_SHOP event is posted in both directions so the handler can
                    // toggle.
                    if (editMode != null && editMode == EditMode.NON) {
                        UserTracker.postEvent(
                            TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_SHOP_EDIT_BUTTON_CLICK)
                                .putParam(mCartShopComponent)
                                .build());
                    }
                    mEventCenter.postEvent(
                        CartEvent.Builder.of(CartEventType.EVENT_BIZ_EDIT_SHOP, mEngine)
                            .putParam(mCartShopComponent)
                            .build());
                }
            } else if (v.getId() == R.id.layout_root) {
                //go to shop page
                UserTracker.postEvent(
                    TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_SHOP_GOTO_SHOP_PAGE)
                        .putParam(mShopComponent)
                        .build());

                // Going to the shop carries the inner ShopComponent, unlike the coupon and edit
                // events.
                mEventCenter.postEvent(
                    CartEvent.Builder.of(CartEventType.EVENT_BIZ_GOTO_SHOP, mEngine)
                        .putParam(mShopComponent)
                        .build());
            }
        }
    };

    /**
     * A raw factory; createHolder always binds to CartShopComponent.class.
     */
    public static final IViewHolderFactory<View, CartShopComponent, ShopViewHolder> FACTORY
        = new IViewHolderFactory() {
        @Override
        public ViewHolder create(Context context, BaseCartCore cartCore) {
            return createHolder(context, cartCore);
        }

        public ShopViewHolder createHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> cartCore) {
            return new ShopViewHolder(context, cartCore, CartShopComponent.class);
        }
    };

    public ShopViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> cartCore, Class<? extends CartShopComponent> componentClass) {
        super(context, cartCore, componentClass, ShopViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // With attachToRoot false, the row is returned detached; parent may be null.
        return mLayoutInflater.inflate(R.layout.ack_listview_item_shop, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        mImageViewShopIcon = (ImageView)mRootView.findViewById(R.id.imageview_shop_icon);
        mTextViewShopIcon = (TextView)mRootView.findViewById(R.id.textview_shop_icon);
        mTextViewShopTitle = (TextView)mRootView.findViewById(R.id.textview_shop_title);
        mTextViewEdit = (TextView)mRootView.findViewById(R.id.textview_edit);
        mViewSplitLine = mRootView.findViewById(R.id.view_split_line);
        mTextViewPromotion = (TextView)mRootView.findViewById(R.id.textview_promotion);
        mCheckBoxShop = (CheckBox)mRootView.findViewById(R.id.checkbox_shop);
        mIconCheckboxShop = (IconFontTextView)mRootView.findViewById(R.id.icon_checkbox_shop);
        mShopBottomDivider = mRootView.findViewById(R.id.shop_bottom_divider);

        // Root clicks reach the layout_root branch of the listener only if the inflated root
        // carries that id.
        view.setOnClickListener(mOnClickListener);

        //Tmall sources show no drawables beside the shop title
        CartFrom cartFrom = mEngine.getCartFrom();
        // For these two sources the title's compound drawables are cleared once here. As a result,
        // compoundDrawables[2] is null in onBind and the alpha step is skipped for them.
        if (cartFrom == CartFrom.TMALL_CLIENT ||
                cartFrom == CartFrom.TSM_NATIVE_TMALL) {
            mTextViewShopTitle.setCompoundDrawables(null,null,null,null);
            mTextViewShopTitle.setCompoundDrawablePadding(0);
        }
    }

    @Override
    protected void onApplyStyle() {
        // Each view gets its own style key; the checkbox icon is restyled again in setIconChecked
        // whenever its checked state changes.
        StyleUtils.renderSingleView(mRootView, "shop_container");
        //checkbox
        StyleUtils.renderSingleView(mIconCheckboxShop, "shop_checkBox");
        StyleUtils.renderSingleView(mImageViewShopIcon, "shop_icon_imageview");
        //title
        StyleUtils.renderSingleView(mTextViewShopTitle, "shop_name");
        //edit button
        StyleUtils.renderSingleView(mTextViewEdit, "shop_btn_edit");
        //split line
        StyleUtils.renderSingleView(mViewSplitLine, "shop_btn_split_line");
        //promotion button
        StyleUtils.renderSingleView(mTextViewPromotion, "shop_btn_promotion");
        //shop bottom divider
        StyleUtils.renderSingleView(mShopBottomDivider, "shop_bottomDivider");
    }

    @Override
    protected void onBind(CartShopComponent cartShopComponent) {
        // A null component hides the whole row and returns early, so the other views keep whatever
        // a previous bind left.
        mCartShopComponent = cartShopComponent;
        if (mCartShopComponent == null) {
            mRootView.setVisibility(View.GONE);
            return;
        }

        // setShopView must run first: it makes the root visible again and refreshes
        // mShopComponent, which the drawable check and loadShopIcon both read.
        setShopView();
        Drawable[] compoundDrawables = mTextViewShopTitle.getCompoundDrawables();
        //drawableRight
        if (compoundDrawables.length == 4) {
            Drawable drawableRight = compoundDrawables[2];
            if (drawableRight != null) {
                if (mShopComponent != null && mShopComponent.getSellerId() > 0) {
                    drawableRight.setAlpha(255);
                } else {
                    drawableRight.setAlpha(0);
                }
            }
        }
        loadShopIcon();
        // Listeners are reattached on each bind; the same listener instance is reused.
        mTextViewPromotion.setOnClickListener(mOnClickListener);
        mTextViewEdit.setOnClickListener(mOnClickListener);

        // For the two listed sources, the visibility chosen in setShopView stands.
        CartFrom cartFrom = mEngine.getCartFrom();
        if (cartFrom == CartFrom.TMALL_CLIENT ||
                cartFrom == CartFrom.TSM_NATIVE_TMALL) {
            return;
        }

        // For every other source, the split line and edit button are forced gone whatever the edit
        // mode, while the promotion button keeps what setShopView decided.
        mViewSplitLine.setVisibility(View.GONE);
        mTextViewEdit.setVisibility(View.GONE);
    }

    private void setShopView() {
        mRootView.setVisibility(View.VISIBLE);
        mShopComponent = mCartShopComponent.getShopComponent();
        if (mShopComponent != null) {
            mTextViewShopTitle.setText(ExtrasUtils.get(mShopComponent.getTitle()));
            mCheckBoxShop.setVisibility(View.VISIBLE);
            mIconCheckboxShop.setVisibility(View.VISIBLE);
            // The listener is detached before setChecked so that restoring the model's state does
            // not call onCheckedChanged and post a check event; it is reattached afterwards.
            mCheckBoxShop.setOnCheckedChangeListener(null);

            mCheckBoxShop.setChecked(mShopComponent.isChecked());
            setIconChecked(mShopComponent.isChecked());

            mCheckBoxShop.setOnCheckedChangeListener(this);
            // The description uses the raw title after a fixed prefix, whereas the visible title
            // goes through ExtrasUtils.get.
            mCheckBoxShop.setContentDescription("店铺" + mShopComponent.getTitle());
        } else {
            mTextViewShopTitle.setText("");
            mCheckBoxShop.setVisibility(View.INVISIBLE);
            mIconCheckboxShop.setVisibility(View.INVISIBLE);
        }

        // EDIT_ALL hides promotion, split line and edit. EDIT changes the label to "done" and
        // hides promotion and split line without touching edit visibility. Any other mode shows
        // "edit".
        if (mCartShopComponent.getEditMode() == EditMode.EDIT_ALL) {
            mTextViewPromotion.setVisibility(View.GONE);
            mViewSplitLine.setVisibility(View.GONE);
            mTextViewEdit.setVisibility(View.GONE);
        } else if (mCartShopComponent.getEditMode() == EditMode.EDIT) {
            mTextViewEdit.setText(R.string.ack_text_done);
            mTextViewPromotion.setVisibility(View.GONE);
            mViewSplitLine.setVisibility(View.GONE);
        } else {
            mTextViewEdit.setText(R.string.ack_text_edit);
            mTextViewPromotion.setVisibility(View.VISIBLE);
            mViewSplitLine.setVisibility(View.VISIBLE);
            mTextViewEdit.setVisibility(View.VISIBLE);
            // This overrides the VISIBLE set just above: promotion and split line show only when
            // the shop has a bonus and the source is not TSM. For example, a bonus shop under TSM
            // hides both.
            if (mShopComponent != null && mShopComponent.isHasBonus() && !mEngine.comesFromTSM()) {
                mTextViewPromotion.setVisibility(View.VISIBLE);
                mViewSplitLine.setVisibility(View.VISIBLE);
            } else {
                mTextViewPromotion.setVisibility(View.GONE);
                mViewSplitLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Load shop icon.
     */
    private void loadShopIcon() {
        // The priority order is: a remote icon URL first, then a local drawable chosen by shop
        // type, then the text icon.
        if (mShopComponent != null) {
            String shopIcon = mShopComponent.getIcon();
            if (!TextUtils.isEmpty(shopIcon)) {
                // Clearing the background keeps a type drawable from an earlier bind of this
                // recycled view from showing behind the loaded image.
                mImageViewShopIcon.setBackgroundDrawable(null);

                mTextViewShopIcon.setVisibility(View.GONE);
                mImageViewShopIcon.setVisibility(View.VISIBLE);

                ImageLoader2.loadImage(shopIcon, mImageViewShopIcon);
            } else {
                String shopType = mShopComponent.getType();

                Drawable useDrawable = null;
                // Only the four type codes listed map to drawables; any other type, or null,
                // leaves useDrawable null.
                if ("B".equals(shopType)) {
                    useDrawable = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_tmall);
                } else if ("SM".equals(shopType)) {
                    useDrawable = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_sm);
                } else if ("HK".equals(shopType)) {
                    useDrawable = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_hk);
                } else if ("YY".equals(shopType)) {
                    useDrawable = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_yy);
                }

                ImageLoader2.loadImage(null, mImageViewShopIcon);
                mImageViewShopIcon.setBackgroundDrawable(useDrawable);

                // With no drawable for the type, the image view is hidden and the text icon shown
                // instead.
                if (useDrawable != null) {
                    mImageViewShopIcon.setVisibility(View.VISIBLE);
                    mTextViewShopIcon.setVisibility(View.GONE);
                } else {
                    mImageViewShopIcon.setBackgroundDrawable(null);

                    mImageViewShopIcon.setVisibility(View.GONE);
                    mTextViewShopIcon.setVisibility(View.VISIBLE);
                }

                // A style attribute may then replace the background chosen above, or hide the
                // image view.
                onApplyShopIconStyle(shopType);
            }
        } else {
            //没有icon
            mImageViewShopIcon.setBackgroundDrawable(null);

            mImageViewShopIcon.setVisibility(View.GONE);
            mTextViewShopIcon.setVisibility(View.VISIBLE);
        }
        //the text icon is styled in every case
        StyleUtils.renderSingleView(mTextViewShopIcon, "shop_icon_textview");
    }

    /**
     * Looks up a per-type style attribute "image" and resolves it as a drawable name in the app's
     * package. Unknown types, or an empty name, leave the icon as loadShopIcon set it.
     */
    private void onApplyShopIconStyle(String shopType) {
        String iconName = null;

        if ("B".equals(shopType)) {
            iconName = StyleUtils.getViewStyleAttribute("shop_icon_b", "image");
        } else if ("SM".equals(shopType)) {
            iconName = StyleUtils.getViewStyleAttribute("shop_icon_sm", "image");
        } else if ("HK".equals(shopType)) {
            iconName = StyleUtils.getViewStyleAttribute("shop_icon_hk", "image");
        } else if ("YY".equals(shopType)) {
            iconName = StyleUtils.getViewStyleAttribute("shop_icon_yy", "image");
        }

        if (!TextUtils.isEmpty(iconName)) {
            int res = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so the image view is hidden
            // rather than shown empty.
            if (res == 0) {
                mImageViewShopIcon.setVisibility(View.GONE);
            } else {
                mImageViewShopIcon.setVisibility(View.VISIBLE);
                // The foreground image is cleared so that only the styled background resource is
                // visible.
                mImageViewShopIcon.setImageDrawable(null);
                mImageViewShopIcon.setBackgroundResource(res);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // No shop component means the checkbox was hidden in setShopView, so there is nothing to
        // update.
        if (mShopComponent == null) {
            return;
        }

        //PURE UI setStatus
        setIconChecked(isChecked);

        //if need post (changed status)
        if (isChecked != mShopComponent.isChecked()) {
            //status changed
            mShopComponent.setChecked(isChecked);

            // The model is written, and tracking fires, only when the new value differs from
            // mShopComponent.isChecked(), so a repeated callback with the same value is not
            // tracked twice.
            if (isChecked) {
                UserTracker.postEvent(
                    TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_SHOP_CHECKBOX_CHECKED)
                        .putParam(mShopComponent)
                        .build());
            } else {
                UserTracker.postEvent(
                    TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_SHOP_CHECKBOX_UNCHECK)
                        .putParam(mShopComponent)
                        .build());
            }
        }

        //post a check event for the shop's item components
        List<CartComponent> useComponents =
                PriorityBuyUtils.getItemComponentsByBundleId(mEngine.getCartFrom(), mShopComponent);

        // The check event is posted on every call, changed or not, but only when PriorityBuyUtils
        // returns a non-empty list; a null or empty list posts nothing.
        if (useComponents != null && useComponents.size() > 0) {
            mEventCenter.postEvent(
                CartEvent.Builder.of(CartEventType.EVENT_BIZ_CHECK, mEngine)
                    .putParam(useComponents)
                    .build());
        }
    }

    /**
     * 根据传入的布尔值设置勾选框勾选状态。
     */
    private void setIconChecked(boolean isChecked) {
        // The selected state, the icon-font glyph and the style key are always switched together,
        // so the icon's look matches the checked state.
        if (isChecked) {
            mIconCheckboxShop.setSelected(true);
            mIconCheckboxShop.setText(Html.fromHtml("&#xe618;"));
            StyleUtils.renderSingleView(mIconCheckboxShop, "cart_item_cbx_select");
        } else {
            mIconCheckboxShop.setSelected(false);
            mIconCheckboxShop.setText(Html.fromHtml("&#xe617;"));
            StyleUtils.renderSingleView(mIconCheckboxShop, "cart_item_cbx");
        }
    }

}
