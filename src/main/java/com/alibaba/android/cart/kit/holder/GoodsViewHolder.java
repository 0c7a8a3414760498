/*
 * Binds one cart goods row to a CartGoodsComponent and turns taps, checks and long presses on it
 * into cart events and tracking posts. The view tree is inflated and looked up once in
 * onCreateView and onViewCreated, then onBind runs on each bind. onBind caches the component and
 * its CartItem in fields that every update helper and the shared click listener read. The bound
 * edit mode chooses between the normal layout and the edit layout. In the edit layout the plus and
 * minus buttons change the quantity within bounds loaded during bind. Checking, SKU and quantity
 * dialogs, detail navigation and deletion are posted as events through the event center.
 */
package com.alibaba.android.cart.kit.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.PriorityBuyUtils;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.model.CartGoodsComponent;
import com.alibaba.android.cart.kit.extra.service.ExtraSubmitCallback;
import com.alibaba.android.cart.kit.protocol.image.IACKImageLoadListener;
import com.alibaba.android.cart.kit.protocol.image.ImageLoader2;
import com.alibaba.android.cart.kit.protocol.image.ImageOptions;
import com.alibaba.android.cart.kit.protocol.image.ImageResult;
import com.alibaba.android.cart.kit.protocol.log.CartLog;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.ImageLayoutUtils;
import com.alibaba.android.cart.kit.utils.ImageUtils;
import com.alibaba.android.cart.kit.utils.LayoutUtils;
import com.alibaba.android.cart.kit.utils.LogosUtils;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.alibaba.android.cart.kit.utils.PriceRenderUtils;
import com.alibaba.android.cart.kit.utils.SpmUtils;
import com.alibaba.android.cart.kit.utils.StyleUtils;
import com.alibaba.android.cart.kit.utils.ViewFiller;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIconType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIcon;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemSku;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 购物车商品条目显示holder
 */

public class GoodsViewHolder extends ViewHolder<View, CartGoodsComponent> implements View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "GoodsViewHolder";
    // 商品加减操作上限、下限和步长
    private int mMax = 1;
    private int mMin = 0;
    private int mMultiple = 1;
    /**
     * Cart source read from the engine at construction; handleRelationItem passes it on when
     * collecting related items for a check event.
     */
    private CartFrom mCartFrom;
    //==================View related start===============//
    protected View mViewParent;
    /**
     * Row area whose selected state mirrors the item's checked flag and whose background
     * updateSelectorBg builds.
     */
    protected View mLayoutSelector;
    protected View mViewNormal;
    protected View mViewEdit;
    protected View mViewSku;
    protected View mViewGoodsPrice;
    protected CheckBox mCheckbox;
    protected Button mBtnEditNum;
    protected ImageView mIvGoodsIcon;
    protected ImageView mIvNumDecrease;
    protected ImageView mIvNumIncrease;
    protected ImageView mIvGoodsEdit;
    protected TextView mTvGoodsTitle;
    protected TextView mTvGoodsSku;
    protected TextView mTvGoodsWeight;
    protected TextView mTvGoodsRealPrice;
    protected TextView mTvGoodsOriPrice;
    protected TextView mTvGoodsCount;
    protected TextView mTvEditGoodsSku;
    protected TextView mTvEditFinish;
    protected LinearLayout mLogosLayout;
    protected TextView mTvItemAct;
    protected IconFontTextView mIconCheckbox;
    protected ViewGroup mLayoutGoodsTag;
    protected View mViewBottomLine;
    //==================View related end=================//

    protected CartItem mItemComponent;
    /**
     * Component last passed to onBind, possibly null; the click listener and the image load
     * callback read it later, so they act on whatever component the holder shows at that moment.
     */
    protected CartGoodsComponent mCartGoodsComponent;
    /**
     * Factory used to create rows; it always builds a holder bound to CartGoodsComponent.class.
     */
    public static final IViewHolderFactory<View, CartGoodsComponent, GoodsViewHolder> FACTORY =
            new IViewHolderFactory() {
        @Override
        public ViewHolder create(Context context, BaseCartCore engine) {
            // The raw interface method delegates to the typed helper, so both paths build the same
            // holder.
            return newViewHolder(context, engine);
        }

        public GoodsViewHolder newViewHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new GoodsViewHolder(context, engine, CartGoodsComponent.class);
        }
    };

    /**
     * Caches the engine's cart source at once; engine must be non-null because getCartFrom is
     * called on it here.
     */
    public GoodsViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<? extends CartGoodsComponent> componentClass) {
        super(context, engine, componentClass, GoodsViewHolder.class);
        mCartFrom = engine.getCartFrom();
    }

    /**
     * Shows the read-only layout used outside edit modes. The quantity button listener is set
     * again here from the editable flag, so in this mode it overrides the step-based choice
     * updateGoodsQuantity made earlier in the same bind.
     */
    private void updateNormalLayout() {
        mViewNormal.setVisibility(View.VISIBLE);
        if (mViewEdit != null) {
            mViewEdit.setVisibility(View.GONE);
        }
        if (mBtnEditNum != null) {
            if (mItemComponent.getItemQuantity() != null
                    && mItemComponent.getItemQuantity().isEditable()) {
                mBtnEditNum.setOnClickListener(mOnClickListener);
            } else {
                mBtnEditNum.setOnClickListener(null);
            }
        }

        ViewFiller.fillTextWhenNotGone(mTvGoodsTitle, mItemComponent.getTitle());

        // The SKU line picks its style by status, and only NEED_SELECT_SKU gets the need-select
        // style. A null SKU clears the text through the same fill helper.
        if (mItemComponent.getSku() != null) {
            if ("NEED_SELECT_SKU".equals(mItemComponent.getSku().getSkuStatus())) {
                StyleUtils.renderSingleView(mTvGoodsSku, "cart_item_sku_need_select");
            } else {
                StyleUtils.renderSingleView(mTvGoodsSku, "cart_item_sku_normal");
            }

            String skuText = mItemComponent.getSku().getTitle();
            ViewFiller.fillTextWhenNotGone(mTvGoodsSku, skuText);
        } else {
            ViewFiller.fillTextWhenNotGone(mTvGoodsSku, "");
        }
    }

    /**
     * Old logo views are removed first so a reused row does not keep the previous item's logos;
     * nothing is added when the item or its logos are null.
     */
    private void updateLogosLayout(CartItem itemComponent) {
        mLogosLayout.removeAllViews();
        if (itemComponent != null && itemComponent.getLogos() != null) {
            LogosUtils.addLogosView(itemComponent.getLogos(), mLogosLayout);
        }
    }

    private void updateNormalPriceLayout() {
        mViewGoodsPrice.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the price block's layout space while a single row is in
     * EDIT mode.
     */
    private void updateEditPriceLayout() {
        mViewGoodsPrice.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to the edit layout. The normal detail area becomes INVISIBLE, not GONE, so it still
     * takes up its space.
     */
    private void updateEditLayout() {
        if (mViewEdit != null) {
            mViewEdit.setVisibility(View.VISIBLE);
        }
        mViewNormal.setVisibility(View.INVISIBLE);

        if (mItemComponent != null && mItemComponent.getSku() != null) {
            ItemSku itemSkuComponent = mItemComponent.getSku();
            if (mTvEditGoodsSku != null) {
                mTvEditGoodsSku.setText(TextUtils.isEmpty(itemSkuComponent.getTitle()) ? "" : itemSkuComponent.getTitle());
            }

            // Holds the raw SKU status string that decides the picker row below.
            String canModify = itemSkuComponent.getSkuStatus();
            if (mViewSku != null) {
                // NO_SKU hides the SKU picker row and drops its listener. The three known statuses
                // show the row with the shared click listener. Any other status only hides it.
                if ("NO_SKU".equals(canModify)) {
                    mViewSku.setVisibility(View.GONE);
                    mViewSku.setOnClickListener(null);
                } else if (CAN_NOT_CHANGE_SKU.equals(canModify)
                        || CAN_CHANGE_SKU.equals(canModify)
                        || NEED_SELECT_SKU.equals(canModify)
                        ) {
                    mViewSku.setOnClickListener(mOnClickListener);
                    mViewSku.setVisibility(View.VISIBLE);
                } else {
                    mViewSku.setVisibility(View.GONE);
                }

                if (NEED_SELECT_SKU.equals(canModify)) {
                    mTvEditGoodsSku.setTextColor(mContext.getResources().getColor(ResourceIds.ColorRes.ack_tax_rate));
                } else {
                    mTvEditGoodsSku.setTextColor(mContext.getResources().getColor(ResourceIds.ColorRes.ack_text_sku));
                }
            }

        } else {
            if (mViewSku != null) {
                mViewSku.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the quantity-dialog event with the CartItem. The tracking post before it depends on
     * the edit mode: nothing is tracked in NON mode or with a null goods component, yet the event
     * is still posted.
     */
    private void showEditCountDlg() {
        if (mItemComponent != null && mItemComponent.getItemQuantity() != null) {
            if (mCartGoodsComponent != null) {
                EditMode editMode = mCartGoodsComponent.getEditMode();
                if (editMode == EditMode.EDIT) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_SHOW_NUMBER_EDIT_DIALOG).putParam(mItemComponent).build());
                } else if (editMode == EditMode.EDIT_ALL) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SHOW_NUMBER_EDIT_DIALOG).putParam(mItemComponent).build());
                }
            }

            mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_SHOW_QUANTITY_DIALOG, mEngine).putParam(mItemComponent).build());
        }
    }

    /**
     * Runs when the CheckBox state changes while this listener is attached; updateValidState
     * detaches it during programmatic sets. The model flag and the icon change only if they differ
     * from the new state. The check event and the tracking post run every time.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mItemComponent != null) {
            if (isChecked != mItemComponent.isChecked()) {
                setIconChecked(isChecked);
                mItemComponent.setChecked(isChecked);
            }
            // The event always carries a list, even for one item, so related items can join the
            // same batch.
            List<CartComponent> params = new ArrayList<>();
            params.add(mItemComponent);
            // 特殊处理关联商品
            if (isRelationItem(mItemComponent)) {
                handleRelationItem(params, mItemComponent);
            }
            mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_CHECK, mEngine)
                    .putParam(params)
                    .build());

            if (isChecked) {
                UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_CHECKED).putParam(mItemComponent).build());
            } else {
                UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_UNCHECK).putParam(mItemComponent).build());
            }
        }
    }

    /**
     * An item counts as related only when its direct parent is a GroupComponent flagged as a
     * relation item; any other parent type gives false.
     */
    private boolean isRelationItem(CartItem cartItem) {
        CartComponent parent = cartItem.getParent();
        if (parent instanceof GroupComponent) {
            return ((GroupComponent) parent).getIsRelationItem();
        }
        return false;
    }

    /**
     * A null result from getRelationItems adds nothing, leaving only the tapped item in the list.
     */
    private void handleRelationItem(List<CartComponent> params, CartItem cartItem) {
        List<CartItem> relationItems = PriorityBuyUtils.getRelationItems(mCartFrom, cartItem);
        if (relationItems != null) {
            params.addAll(relationItems);
        }
    }

    /**
     * Picks the minus-button image: above 1 the normal image, at 1 or below the invalid one.
     * Callers pass the new count, so going from 2 to 1 switches to the invalid image.
     */
    private void processDecreaseColor(long quantity) {
        if (quantity > 1) {
            mIvNumDecrease.setImageResource(ResourceIds.DrawableRes2.ack_goods_btn_left_bg);
        } else {
            mIvNumDecrease.setImageResource(ResourceIds.DrawableRes2.ack_goods_btn_left_invalid);
        }
    }

    /**
     * Plus-button handler. With no network it shows a toast and changes nothing. Otherwise it adds
     * one step to the number on the button (not the model value) and stores the result in the
     * button and the CartItem only if it stays within mMax. Example: text "3", step 2, max 6 gives
     * 5; from "5" the result would be 7, so the cannot-buy-more toast shows instead.
     */
    private void updateIncreaseState() {
        if (!NetworkChecker.available(mContext)) {
            WidgetFactory.showToast(mContext, mContext.getResources().getString(ResourceIds.StringRes.ack_msg_network_error), Toast.LENGTH_SHORT);
            return;
        }

        if (mItemComponent != null && mItemComponent.getItemQuantity() != null &&
                mItemComponent.getItemQuantity().isEditable() && mBtnEditNum != null) {
            try {
                String countStr = mBtnEditNum.getText().toString();
                // Empty button text counts as 0. Non-numeric text throws NumberFormatException,
                // which is logged and leaves the count unchanged; the tracking below still runs.
                int currentCount = (TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr)) + mMultiple;

                if (currentCount <= mMax) {
                    processDecreaseColor(currentCount);
                    mBtnEditNum.setText(String.format(Locale.getDefault(), "%d", currentCount));
                    mItemComponent.setQuantity(currentCount);
                } else {
                    String msg = mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_buy_more);
                    WidgetFactory.showToast(mContext, msg, Toast.LENGTH_SHORT);
                }
            } catch (NumberFormatException ex) {
                CartLog.e(TAG, ex.toString());
            }
            // Tracking is posted after every attempt, whether or not the count changed.
            if (mCartGoodsComponent != null) {
                EditMode editMode = mCartGoodsComponent.getEditMode();
                if (editMode == EditMode.EDIT) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_ADD_NUMBER_BUTTON_CLICK).putParam(mItemComponent).build());
                } else if (editMode == EditMode.EDIT_ALL) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_ADD_NUMBER_BUTTON_CLICK).putParam(mItemComponent).build());
                }
            }
        } else if (mItemComponent != null && mItemComponent.getItemQuantity() != null &&
                !mItemComponent.getItemQuantity().isEditable()) {
            String msg = mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_modify_count);
            WidgetFactory.showToast(mContext, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Minus-button handler. It mirrors updateIncreaseState but checks against the lower bound
     * mMin.
     */
    private void updateDecreaseState() {
        if (!NetworkChecker.available(mContext)) {
            WidgetFactory.showToast(mContext, mContext.getResources().getString(ResourceIds.StringRes.ack_msg_network_error), Toast.LENGTH_SHORT);
            return;
        }

        if (mItemComponent != null && mItemComponent.getItemQuantity() != null &&
                mItemComponent.getItemQuantity().isEditable() && mBtnEditNum != null) {
            try {
                String countStr = mBtnEditNum.getText().toString();
                int currentCount = (TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr)) - mMultiple;
                // A result above the max snaps down to the largest multiple of the step not above
                // mMax, by integer division. Example: text "10", step 3, max 5 gives 7, which
                // becomes 5/3*3 = 3.
                if (currentCount > mMax) {
                    currentCount = mMax / mMultiple * mMultiple;
                }

                // Reaching exactly mMin is allowed. Anything below shows the cannot-reduce toast
                // and keeps the old count.
                if (currentCount >= mMin) {
                    processDecreaseColor(currentCount);
                    mBtnEditNum.setText(String.format(Locale.getDefault(), "%d", currentCount));
                    mItemComponent.setQuantity(currentCount);
                } else {
                    String msg = mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_reduce);
                    WidgetFactory.showToast(mContext, msg, Toast.LENGTH_SHORT);
                }
            } catch (NumberFormatException ex) {
                CartLog.e(TAG, ex.toString());
            }
            if (mCartGoodsComponent != null) {
                EditMode editMode = mCartGoodsComponent.getEditMode();
                if (editMode == EditMode.EDIT) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_DEC_NUMBER_BUTTON_CLICK).putParam(mItemComponent).build());
                } else if (editMode == EditMode.EDIT_ALL) {
                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_DEC_NUMBER_BUTTON_CLICK).putParam(mItemComponent).build());
                }
            }
        } else if (mItemComponent != null && mItemComponent.getItemQuantity() != null &&
                !mItemComponent.getItemQuantity().isEditable()) {
            String msg = mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_modify_count);
            WidgetFactory.showToast(mContext, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * One listener serves every clickable view in the row and dispatches on view id. A view whose
     * id matches no branch is silently ignored.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ResourceIds.IdRes.imagebutton_num_decrease) {
                updateDecreaseState();
            } else if (v.getId() == ResourceIds.IdRes.imagebutton_num_increase) {
                updateIncreaseState();
            } else if (v.getId() == ResourceIds.IdRes.textview_finish_edit) {
                // Finish-edit only posts EVENT_BIZ_EDIT_GOODS_FINISH with the goods component; no
                // view changes here.
                mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_EDIT_GOODS_FINISH, mEngine).putParam(mCartGoodsComponent).build());
            } else if (v.getId() == ResourceIds.IdRes.layout_edit_sku) {
                if (mItemComponent != null) {
                    if (mItemComponent.getSku() != null) {
                        String canModify = mItemComponent.getSku().getSkuStatus();
                        // A fixed SKU shows a toast, with its own message for priority-buy items.
                        // Any other status, including an empty one, tracks the click by edit mode
                        // and posts the show-SKU event. A null SKU does nothing.
                        if (!TextUtils.isEmpty(canModify) && canModify.equals(CAN_NOT_CHANGE_SKU)) {
                            if (PriorityBuyUtils.isPriorityBuyItem(mItemComponent)) {
                                WidgetFactory.showToast(mContext, mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_modify_sku_when_priority), Toast.LENGTH_SHORT);
                            } else {
                                WidgetFactory.showToast(mContext, mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_modify), Toast.LENGTH_SHORT);
                            }
                        } else {
                            if (mCartGoodsComponent != null) {
                                EditMode editMode = mCartGoodsComponent.getEditMode();
                                if (editMode == EditMode.EDIT) {
                                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_SKU_CLICK).putParam(mCartGoodsComponent).build());
                                } else if (editMode == EditMode.EDIT_ALL) {
                                    UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SKU_CLICK).putParam(mCartGoodsComponent).build());
                                }
                            }
                            mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_SHOW_SKU, mEngine).putParam(mCartGoodsComponent).build());
                        }
                    }
                }
            } else if (v.getId() == ResourceIds.IdRes.button_edit_num) {
                // Editable quantities open the dialog through showEditCountDlg; others get a
                // toast. The branch fires only while the button has the listener: bind sets it for
                // a step of 1 in edit modes, or for an editable quantity in normal mode.
                if (mItemComponent != null && mItemComponent.getItemQuantity() != null) {
                    if (mItemComponent.getItemQuantity().isEditable()) {
                        showEditCountDlg();
                    } else {
                        WidgetFactory.showToast(mContext, mContext.getResources().getString(ResourceIds.StringRes.ack_msg_cannot_modify_count), Toast.LENGTH_SHORT);
                    }
                }
            } else if (v.getId() == ResourceIds.IdRes.layout_root) {
                // Tapping the row opens the detail only in NON mode; a null goods component also
                // counts as not editing.
                boolean inEditMode = mCartGoodsComponent != null && mCartGoodsComponent.getEditMode() != EditMode.NON;
                if (!inEditMode) {
                    if (mItemComponent != null) {
                        String url;
                        String outUrl = mItemComponent.getOuterUrl();
                        // An outer URL takes priority and is opened with the spm value joined by
                        // '&', so it is expected to carry a query string already. No bundle is
                        // passed on this path.
                        if (!TextUtils.isEmpty(outUrl)) {
                            url = String.format(Locale.getDefault(), "%s&spm=%s", outUrl, SpmUtils.spmTracker.goToDetailFromValidGoods());
                            NaviRouter.openUrl(mContext, url, null);
                        } else {
                            // Otherwise a bundle with source, picture, title and price goes along
                            // with the built detail URL. The picture prefers the real URL recorded
                            // by updateGoodsImage's load callback and falls back to the item's own
                            // pic. A missing pay object sends an empty price.
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "buycart");
                            if (mCartGoodsComponent.getRealPicUrl() != null) {
                                bundle.putString("picurl", mCartGoodsComponent.getRealPicUrl());
                            } else {
                                bundle.putString("picurl", mItemComponent.getPic());
                            }
                            bundle.putString("title", mItemComponent.getTitle());
                            if (mItemComponent.getItemPay() != null) {
                                bundle.putString("price", mItemComponent.getItemPay().getNowTitle());
                            } else {
                                bundle.putString("price", "");
                            }


                            url = String.format(Locale.getDefault(), "%s%s.htm?spm=%s", NAV_URL_DETAIL_BASE, mItemComponent.getItemId(), SpmUtils.spmTracker.goToDetailFromValidGoods());
                            NaviRouter.openUrl(mContext, url, bundle);
                        }
                        // The final URL, however it was built, is attached to the detail tracking
                        // event.
                        UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_GOTO_DETAIL)
                                .putParam(mItemComponent)
                                .putExtraByKeyValue("url", url)
                                .build());
                    }
                }
            } else if (v.getId() == ResourceIds.IdRes.item_goods_edit) {
                // The edit icon always posts the edit event when a component is bound, but the
                // click is tracked only while the row is in NON mode.
                if (mCartGoodsComponent != null) {
                    EditMode editMode = mCartGoodsComponent.getEditMode();
                    if (editMode != null && editMode == EditMode.NON) {
                        UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_SHOP_EDIT_BUTTON_CLICK).putParam(mCartGoodsComponent).build());
                    }

                    mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_EDIT_GOODS, mEngine).putParam(mCartGoodsComponent).build());
                }
            }
        }
    };

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params; the annotation allows
        // a null parent.
        return mLayoutInflater.inflate(ResourceIds.LayoutRes.ack_listview_item_goods, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        // Every view is looked up once and the listeners are wired here. The root gets both the
        // long-click and the shared click listener. initEditView runs here because the edit-layout
        // views it finds are used on every later bind.
        mRootView.setOnLongClickListener(this);
        mTvGoodsWeight = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_weight);
        mViewBottomLine = mRootView.findViewById(ResourceIds.IdRes.view_bottom_line);
        mIvGoodsIcon = (ImageView) mRootView.findViewById(ResourceIds.IdRes.imageview_goods_icon);
        mLayoutSelector = mRootView.findViewById(ResourceIds.IdRes.goods_all_layout);
        mTvItemAct = (TextView) mRootView.findViewById(ResourceIds.IdRes.item_activity_text);
        mViewParent = mRootView.findViewById(ResourceIds.IdRes.checkbox_layout);
        mCheckbox = (CheckBox) mRootView.findViewById(ResourceIds.IdRes.checkbox_goods);
        // Attached here; updateValidState detaches and reattaches it around each programmatic
        // setChecked.
        mCheckbox.setOnCheckedChangeListener(this);
        mIconCheckbox = (IconFontTextView) mRootView.findViewById(ResourceIds.IdRes.icon_checkbox_goods);
        mViewNormal = mRootView.findViewById(ResourceIds.IdRes.layout_normal_detail);
        mViewGoodsPrice = mRootView.findViewById(ResourceIds.IdRes.layout_goods_price);
        mTvGoodsTitle = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_goods_title);
        mTvGoodsSku = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_goods_sku_normal);
        mLogosLayout = (LinearLayout) mRootView.findViewById(ResourceIds.IdRes.ll_goods_tips);
        mTvGoodsRealPrice = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_real_price);
        mTvGoodsOriPrice = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_ori_price);
        mTvGoodsCount = (TextView) mRootView.findViewById(ResourceIds.IdRes.textview_count);
        mLayoutGoodsTag = (ViewGroup) mRootView.findViewById(ResourceIds.IdRes.layout_goods_tag);
        mIvGoodsEdit = (ImageView) mRootView.findViewById(ResourceIds.IdRes.item_goods_edit);
        mIvGoodsEdit.setOnClickListener(mOnClickListener);

        initEditView();

        mRootView.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onApplyStyle() {
        // Applies the base named styles. setIconChecked later re-renders the checkbox icon with a
        // select or plain style on each bind.
        StyleUtils.renderSingleView(mIconCheckbox, "cart_item_cbx");
        StyleUtils.renderSingleView(mTvGoodsTitle, "cart_item_title");
        StyleUtils.renderSingleView(mTvGoodsSku, "cart_item_sku_normal");
        StyleUtils.renderSingleView(mTvGoodsCount, "cart_item_count");
        StyleUtils.renderSingleView(mTvGoodsWeight, "cart_item_weight");
    }

    @Override
    protected void onBind(CartGoodsComponent data) {
        // A null component hides the whole row. A component without a CartItem keeps the row
        // visible but hides the checkbox area and skips every update below.
        mCartGoodsComponent = data;
        if (mCartGoodsComponent == null) {
            mRootView.setVisibility(View.GONE);
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        mItemComponent = mCartGoodsComponent.getItemComponent();
        if (mItemComponent == null) {
            mViewParent.setVisibility(View.INVISIBLE);
        } else {
            mViewParent.setVisibility(View.VISIBLE);

            // updateGoodsQuantity loads mMax, mMin, mMultiple and the button text before
            // updateEditStatus, whose normal-mode branch then overrides the quantity button
            // listener. Exposure tracking runs last, once per bind.
            updateBizIcon();
            updateGoodsImage();
            updateSelectorBg();
            updateValidState();
            updateGoodsQuantity();
            updateEditStatus();
            updateLogosLayout(mItemComponent);
            updateItemPay();

            String weightStr = "";
            // Weight is hidden when the engine reports comesFromTSM, even if the item has a
            // weight. It is also hidden when its title is empty.
            if (mItemComponent.getWeight() != null && !mEngine.comesFromTSM()) {
                weightStr = mItemComponent.getWeight().getTitle();
            }

            if (!TextUtils.isEmpty(weightStr)) {
                mTvGoodsWeight.setVisibility(View.VISIBLE);
                mTvGoodsWeight.setText(weightStr);
            } else {
                mTvGoodsWeight.setVisibility(View.GONE);
            }

            // The last row drops its bottom divider. The last row in a group insets the divider by
            // 10 dp and other rows by 154 dp. The casts mean the divider's parent must be a
            // FrameLayout.
            if (mCartGoodsComponent.getIsLastOne()) {
                mViewBottomLine.setVisibility(View.GONE);
            } else {
                mViewBottomLine.setVisibility(View.VISIBLE);
            }

            if (mCartGoodsComponent.getIsLastOneInGroup()) {
                ((FrameLayout.LayoutParams) mViewBottomLine.getLayoutParams()).setMargins(LayoutUtils.dp2px(mContext, 10), 0, 0, 0);
            } else {
                ((FrameLayout.LayoutParams) mViewBottomLine.getLayoutParams()).setMargins(LayoutUtils.dp2px(mContext, 154), 0, 0, 0);
            }

            updateItemBg();
            exposeEventTrack();
        }
    }

    /**
     * Posts the cross-shop exposure event with item and shop ids. The Source key is added only
     * when an ExtraSubmitCallback service exists and reports support. It falls back to a single
     * space when the parsed map lacks promotionBusinessId. Each bind posts it again.
     */
    private void exposeEventTrack() {
        Map<String, String> param = new HashMap<>();
        String itemId = mItemComponent.getItemId();
        String shopId = mItemComponent.getShopId();
        param.put("Itemid", itemId);
        param.put("Shopid", shopId);
        ExtraSubmitCallback callback = mEngine.getService(ExtraSubmitCallback.class);
        if (callback != null && callback.support()) {
            Map<String, String> map = callback.parseSourceMeta(mEngine.getContext());
            String source = " ";
            if (null != map && map.get("promotionBusinessId") != null) {
                source = map.get("promotionBusinessId");
            }
            param.put("Source", source);
        }
        UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UC_CROSS_SHOP_ITEM_EXPOSURE).putExtraByMap(param).build());
    }


    /**
     * Prefix for built detail URLs; the click handler appends the item id, ".htm" and the spm
     * query.
     */
    private static final String NAV_URL_DETAIL_BASE = "http://shop.example/i";

    // Selected-state background built from the item's checked background color
    private void updateSelectorBg() {
        if (mItemComponent != null) {
            String colorCode = mItemComponent.getCheckedBackgroundColor();
            // Only the first run of exactly eight hex digits in the string is used, with or
            // without '#'. For example, "bg FF112233" yields "#FF112233", which Color.parseColor
            // reads as ARGB. A parse failure is swallowed.
            if (!ExtrasUtils.isAllBlank(colorCode)) {
                Pattern p = Pattern.compile("#?[0-9a-fA-F]{8}");
                Matcher m = p.matcher(colorCode);
                if (m.find()) {
                    String color = m.group(0);
                    if (!color.startsWith("#")) {
                        color = "#" + color;
                    }
                    try {
                        StateListDrawable bgSelectorDrawable = new StateListDrawable();
                        ColorDrawable selectedDrawable = new ColorDrawable(Color.parseColor(color));
                        // The selected state is added before the empty state set because a
                        // StateListDrawable uses the first entry that matches, and the empty set
                        // matches everything.
                        bgSelectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                        bgSelectorDrawable.addState(new int[]{}, mContext.getResources().getDrawable(android.R.color.transparent));
                        mLayoutSelector.setBackgroundDrawable(bgSelectorDrawable);
                    } catch (Exception ignore) {
                    }
                }
            }
        } else {
            // Resource selector used when no item is bound.
            mLayoutSelector.setBackgroundDrawable(mContext.getResources().getDrawable(ResourceIds.DrawableRes2.ack_bg_good_selector));
        }
    }

    /**
     * Lenient color parser. It adds '#' if absent, lowercases, keeps only hex digits among the
     * eight characters after '#', and accepts the result only with 6 or 8 digits; otherwise it
     * returns defaultColor. Example: "12ab34" gives "#12ab34", opaque. "#12345G789" keeps 1234578,
     * seven digits, and returns the default. Null or empty input returns the default, and
     * characters past the ninth are ignored.
     */
    public int parseColor(String colorString, int defaultColor) {
        if (colorString == null || colorString.length() <= 0)
            return defaultColor;
        if (!colorString.startsWith("#")) {
            colorString = "#" + colorString;
        }
        // Lowercasing lets the a-f range check below also accept upper-case digits.
        colorString = colorString.toLowerCase(Locale.SIMPLIFIED_CHINESE);

        StringBuilder sb = new StringBuilder();
        sb.append('#');
        for (int i = 1; i < 9 && i < colorString.length(); i++) {
            char ch = colorString.charAt(i);
            if (((ch >= '0') && (ch <= '9')) || ((ch >= 'a') && (ch <= 'f'))) {
                sb.append(ch);
            }
        }
        colorString = sb.toString();
        int finalColor = defaultColor;
        if (colorString.length() == 7 || colorString.length() == 9) {
            finalColor = Color.parseColor(colorString);
        }
        return finalColor;
    }

    /**
     * Row stays plain white unless its group exists and either the cart is a cross cart or the
     * group has a promotion. Then the group's background color is used. A blank or unparsable
     * color falls back to white, or to a fixed opaque color for promotion groups.
     */
    private void updateItemBg() {
        GroupComponent groupComponent = ComponentUtils.getItemComponentsGroupComponent(mItemComponent);
        boolean isInCrossCart = mEngine != null && mEngine.getCartFrom() != null && mEngine.getCartFrom().isCrossCartFrom();
        //没有活动直接把背景设置为白色早退
        if (groupComponent == null || !(isInCrossCart || groupComponent.getGroupPromotion() != null)) {
            mRootView.setBackgroundColor(Color.WHITE);
            return;
        }
        try {
            String colorCode = groupComponent.getBackgroundColor();
            // Passed as parseColor's default, so a blank or unparsable code leaves this value
            // unchanged and the check below catches it.
            int color = 0x01;
            if (!ExtrasUtils.isAllBlank(colorCode)) {
                if (!colorCode.startsWith("#")) {
                    colorCode = "#" + colorCode;
                }
                color = parseColor(colorCode, color);
            }
            // 0x01 means no valid color could be parsed
            if (color == 0x01) {
                color = Color.WHITE;
                if (groupComponent.getGroupPromotion() != null) {
                    color = 0xFFFEF7EA;
                }
            }
            mRootView.setBackgroundColor(color);
        } catch (Exception ex) {
            CartLog.e(TAG, ex.toString());
        }
    }

    /**
     * EDIT_ALL shows the edit layout with prices still visible and no per-row finish button. EDIT
     * shows the edit layout, hides prices but keeps their space, and shows finish. NON or any
     * other value shows the normal layout. Relies on onBind having ensured mCartGoodsComponent is
     * non-null.
     */
    private void updateEditStatus(){
        if (mCartGoodsComponent.getEditMode() == EditMode.EDIT_ALL) {
            updateEditLayout();
            updateNormalPriceLayout();
            if (mTvEditFinish != null) {
                mTvEditFinish.setVisibility(View.GONE);
            }
        } else if (mCartGoodsComponent.getEditMode() == EditMode.EDIT) {
            updateEditLayout();
            updateEditPriceLayout();
            if (mTvEditFinish != null) {
                mTvEditFinish.setVisibility(View.VISIBLE);
            }
        } else {
            updateNormalLayout();
            updateNormalPriceLayout();
            if (mTvEditFinish != null) {
                mTvEditFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The current price shows only when its title is non-empty. The original price shows only when
     * both titles are non-empty and the numeric current is below the original: now 80 against
     * origin 100 shows both, equal values hide the original. Without a pay object both views are
     * left as they were.
     */
    private void updateItemPay() {
        if (mItemComponent.getItemPay() != null) {
            String original = mItemComponent.getItemPay().getNowTitle();
            String origin = mItemComponent.getItemPay().getOriginTitle();
            String currencySymbol = mItemComponent.getItemPay().getCurrencySymbol();

            if (!TextUtils.isEmpty(original)) {
                PriceRenderUtils.renderRealPrice(mTvGoodsRealPrice, original, currencySymbol);
                mTvGoodsRealPrice.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsRealPrice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(original) && !TextUtils.isEmpty(origin) && mItemComponent.getItemPay().getNow() < mItemComponent.getItemPay().getOrigin()) {
                PriceRenderUtils.renderOriginalPrice(mTvGoodsOriPrice, origin, currencySymbol);
                mTvGoodsOriPrice.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsOriPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the edit-layout button with the bare quantity and the normal-layout count with a '×'
     * prefix. It loads mMax, mMin and mMultiple for the plus and minus handlers only when the
     * button exists; the max is a long cast to int.
     */
    @SuppressLint("SetTextI18n")
    private void updateGoodsQuantity() {
        if (mItemComponent.getItemQuantity() != null && mBtnEditNum != null) {
            ItemQuantity quantityObject = mItemComponent.getItemQuantity();
            mBtnEditNum.setText("" + quantityObject.getQuantity());

            mMax = (int) quantityObject.getMax();
            mMin = quantityObject.getMin();
            mMultiple = quantityObject.getMultiple();

            // With a step other than 1 the quantity button loses its listener, so in edit modes
            // only the plus and minus buttons change the count.
            if (mMultiple != 1) {
                mBtnEditNum.setOnClickListener(null);
            } else {
                mBtnEditNum.setOnClickListener(mOnClickListener);
            }
        }

        boolean enabled = false;
        String count = "";
        if (mItemComponent.getItemQuantity() != null) {
            long quantity = mItemComponent.getItemQuantity().getQuantity();
            // A quantity of 1 or less gets a fixed opaque text color instead of the default and
            // the invalid minus image; quantity 1 shows "×1". A null quantity clears the text but
            // leaves the minus image alone.
            enabled = quantity > 1;
            count = "×" + quantity;
            processDecreaseColor(quantity);
        }

        int color = enabled ?
                mContext.getResources().getColor(ResourceIds.ColorRes.ack_text_default) : 0xFF999999;

        mTvGoodsCount.setTextColor(color);

        ViewFiller.fillTextWhenNotGone(mTvGoodsCount, count);
    }

    /**
     * Real URL reported by the last successful icon load; it is also copied into the component so
     * the detail bundle can send it.
     */
    private String mRealPicUrl;

    private void updateGoodsImage() {
        // Both the URL and the icon are cleared first, so a reused row shows nothing until the new
        // image arrives. An empty link leaves the icon blank.
        mRealPicUrl = null;
        mIvGoodsIcon.setImageDrawable(null);
        String imageLinker = ImageLayoutUtils.getOriPicLinker(mItemComponent.getPic());
        if (!TextUtils.isEmpty(imageLinker)) {
            ImageOptions imageOptions = new ImageOptions.Builder().setBizId(97).build();
            ImageLoader2.loadImage(imageLinker, mIvGoodsIcon, imageOptions, new IACKImageLoadListener() {
                @Override
                public void onSuccess(ImageResult result) {
                    // Written into whichever component is bound when the callback fires.
                    mRealPicUrl = result.url;
                    if (mCartGoodsComponent != null) {
                        mCartGoodsComponent.setRealPicUrl(mRealPicUrl);
                    }
                }

                @Override
                public void onFailure(ImageResult result) {

                }
            });
        }
    }

    /**
     * Shows up to three region badges from the item's ITEM_REGION icon list. The first icon's pic
     * alone decides whether the badge area shows: if it is empty the area is hidden, even when
     * later icons have pictures.
     */
    private void updateBizIcon() {
        //update biz icon
        if (mItemComponent.getBizIcon() != null
                && mItemComponent.getBizIcon().get(BizIconType.ITEM_REGION.getCode()) != null
                && !mItemComponent.getBizIcon().get(BizIconType.ITEM_REGION.getCode()).isEmpty()) {
            final List<BizIcon> icons = mItemComponent.getBizIcon().get(BizIconType.ITEM_REGION.getCode());
            if (TextUtils.isEmpty(icons.get(0).getPic())) {
                mLayoutGoodsTag.setVisibility(View.GONE);
            } else {
                mLayoutGoodsTag.setVisibility(View.VISIBLE);
                ImageOptions.Builder builder = new ImageOptions.Builder();
                builder.setIsFixHeight(true);
                builder.setBizId(mEngine.getBizCode());
                ImageOptions options = new ImageOptions(builder);
                final int maxShowCount = 3;
                // Badge views are reused across binds. With 5 icons and 4 children, the fourth
                // child is hidden and the first three are reused. With 2 icons and no children,
                // two AliImageViews are created, the second with a 3 dp left margin. The cast
                // assumes every child is an AliImageView.
                int maxCount = icons.size() > maxShowCount ? 3 : icons.size();

                int childCount = mLayoutGoodsTag.getChildCount();
                if (maxCount < childCount) {
                    //当view个数大于maxCount时,隐藏其它view
                    for (int i = maxCount; i < childCount; i++) {
                        mLayoutGoodsTag.getChildAt(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < maxCount; i++) {
                    AliImageView imageView;
                    if (i < childCount) {
                        imageView = (AliImageView) mLayoutGoodsTag.getChildAt(i);
                    } else {
                        imageView = new AliImageView(mContext);
                        // New badges get a fixed 10 dp height and wrap width; the load callback
                        // later sets the width from the image's aspect ratio.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutUtils.dp2px(mContext, 10));
                        if (i != 0) {
                            lp.setMargins(LayoutUtils.dp2px(mContext, 3), 0, 0, 0);
                        }
                        imageView.setLayoutParams(lp);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mLayoutGoodsTag.addView(imageView);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    AliImageView finalImageView = imageView;
                    ImageLoader2.loadImage(ImageLayoutUtils.getOriPicLinker(icons.get(i).getPic()), imageView, options, new IACKImageLoadListener() {
                        @Override
                        public void onSuccess(ImageResult result) {
                            // Width follows the aspect ratio at the view's current height: a 40×20
                            // drawable gives rate 0.5, so a 30 px tall view becomes 60 wide. Zero
                            // intrinsic width is skipped so rate stays finite. A drawable without
                            // intrinsic size reports -1, giving a negative rate that rate > 0
                            // filters out. Layout params change only when the width differs.
                            Drawable drawable = result.drawable;
                            if (drawable != null && drawable.getIntrinsicWidth() != 0) {
                                float height = drawable.getIntrinsicHeight();
                                float width = drawable.getIntrinsicWidth();
                                float rate = height / width;
                                if (rate > 0) {
                                    int newWidth = (int) (finalImageView.getHeight() / rate);
                                    int oldWidth = finalImageView.getWidth();
                                    if (oldWidth != newWidth) {
                                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) finalImageView.getLayoutParams();
                                        lp.width = newWidth;
                                        finalImageView.setLayoutParams(lp);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(ImageResult result) {

                        }
                    });
                }
            }
        } else {
            mLayoutGoodsTag.setVisibility(View.GONE);
        }
    }

    private void updateValidState() {
        // Valid items show the checkbox area; those not flagged to show the checkbox get a
        // disabled box that setIconChecked draws at reduced alpha. Invalid items show an activity
        // label instead and are never drawn as selected.
        if (mItemComponent.isValid()) {
            if (mItemComponent.isShowCheckBox()) {
                mCheckbox.setEnabled(true);
                mCheckbox.setVisibility(View.VISIBLE);
                mIconCheckbox.setVisibility(View.VISIBLE);
                // The listener is detached while the model state is pushed into the CheckBox, so a
                // plain rebind does not run onCheckedChanged and post a check event; it is
                // reattached right after.
                mCheckbox.setOnCheckedChangeListener(null);
                mLayoutSelector.setSelected(mItemComponent.isChecked());
                mCheckbox.setChecked(mItemComponent.isChecked());

                setIconChecked(mItemComponent.isChecked());
                mCheckbox.setOnCheckedChangeListener(this);

                // The content description is picked from the state just set on the box.
                if (mCheckbox.isChecked()) {
                    mCheckbox.setContentDescription(mContext.getString(ResourceIds.StringRes.ack_checkbox_un_check_desc));
                } else {
                    mCheckbox.setContentDescription(mContext.getString(ResourceIds.StringRes.ack_checkbox_check_desc));
                }
            } else {
                mCheckbox.setEnabled(false);
                mCheckbox.setOnCheckedChangeListener(null);
                mLayoutSelector.setSelected(mItemComponent.isChecked());
                mCheckbox.setChecked(mItemComponent.isChecked());
                setIconChecked(mItemComponent.isChecked());
            }
            mTvItemAct.setVisibility(View.GONE);
        } else {
            // The label falls back to a default resource string when the item has none. A given
            // color tints the label only if its background is a GradientDrawable; without a color
            // the label gets a fixed border drawable.
            String actText = TextUtils.isEmpty(mItemComponent.getTitleInCheckBox()) ?
                    mContext.getString(ResourceIds.StringRes.ack_item_default_act_title) : mItemComponent.getTitleInCheckBox();
            mTvItemAct.setText(actText);
            mTvItemAct.setVisibility(View.VISIBLE);

            String actColorCode = mItemComponent.getTitleInCheckBoxColor();
            if (actColorCode != null && actColorCode.length() > 0) {
                int color = ImageUtils.parseColor(actColorCode, 0x999999);
                Drawable drawable = mTvItemAct.getBackground();
                if (drawable != null && drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(color);
                }
            } else {
                mTvItemAct.setBackgroundResource(ResourceIds.DrawableRes2.ack_invalid_border);
            }

            mLayoutSelector.setSelected(false);
            mCheckbox.setVisibility(View.GONE);
            mIconCheckbox.setVisibility(View.GONE);
        }
    }

    private void initEditView() {
        //初始化编辑布局中的view
        mViewEdit = mRootView.findViewById(ResourceIds.IdRes.layout_edit_detail);
        // The SKU row is looked up from the root and the other views from inside the edit
        // container, so the inflated layout must contain that container. The quantity button gets
        // its listener at bind time, not here.
        mTvEditFinish = (TextView) mViewEdit.findViewById(ResourceIds.IdRes.textview_finish_edit);
        mTvEditFinish.setOnClickListener(mOnClickListener);
        mTvEditGoodsSku = (TextView) mViewEdit.findViewById(ResourceIds.IdRes.textview_goods_sku);

        mViewSku = mRootView.findViewById(ResourceIds.IdRes.layout_edit_sku);

        mIvNumDecrease = (ImageView) mViewEdit.findViewById(ResourceIds.IdRes.imagebutton_num_decrease);
        mIvNumDecrease.setOnClickListener(mOnClickListener);
        mIvNumIncrease = (ImageView) mViewEdit.findViewById(ResourceIds.IdRes.imagebutton_num_increase);
        mIvNumIncrease.setOnClickListener(mOnClickListener);

        mBtnEditNum = (Button) mViewEdit.findViewById(ResourceIds.IdRes.button_edit_num);

        applyStyleOnEditStatus();
    }

    private void applyStyleOnEditStatus() {
        StyleUtils.renderSingleView(mBtnEditNum, "cart_item_count_edit");
        StyleUtils.renderSingleView(mTvEditGoodsSku, "cart_item_sku_edit");
        StyleUtils.renderSingleView(mTvEditFinish, "cart_item_edit_finish_btn");
    }

    /**
     * SKU status values compared with ItemSku.getSkuStatus in the edit layout and the SKU click
     * branch.
     */
    private static final String CAN_NOT_CHANGE_SKU = "CAN_NOT_CHANGE_SKU";
    private static final String CAN_CHANGE_SKU = "CAN_CHANGE_SKU";
    private static final String NEED_SELECT_SKU = "NEED_SELECT_SKU";
    private static final String NO_SKU = "NO_SKU";

    /**
     * Switches selected state, icon-font glyph and style together. Alpha depends on
     * isShowCheckBox, not on the checked state, so mItemComponent must be set first. Any exception
     * is printed and may leave the icon partly updated.
     */
    private void setIconChecked(boolean checked) {
        try {
            if (checked) {
                mIconCheckbox.setSelected(true);
                mIconCheckbox.setText(Html.fromHtml("&#xe618;"));
                StyleUtils.renderSingleView(mIconCheckbox, "cart_item_cbx_select");
            } else {
                mIconCheckbox.setSelected(false);
                mIconCheckbox.setText(Html.fromHtml("&#xe617;"));
                StyleUtils.renderSingleView(mIconCheckbox, "cart_item_cbx");
            }
            if (mItemComponent.isShowCheckBox()) {
                mIconCheckbox.setAlpha(1.0f);
            } else {
                mIconCheckbox.setAlpha(0.6f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press does nothing in a cross-shop cart, and that path reports the press to the
        // view system as not consumed.
        if (mEngine == null || mEngine.getCartFrom().isCrossCartFrom()) {
            return false;
        }
        // A comesFromTSM cart posts EVENT_BIZ_DELETE for the single item with isCombo false; other
        // carts post the item-operation event with the goods component. The long-click tracking is
        // posted in both cases, and the press is reported as consumed.
        if (mEngine.comesFromTSM()) {
            mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_DELETE, mEngine)
                    .putParam(mCartGoodsComponent.getItemComponent())
                    .putExtraByKeyValue("isCombo", false)
                    .build());
            UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_DELETE_GOODS_ON_LONG_CLICK_DIALOG).putParam(mCartGoodsComponent.getItemComponent()).build());
        } else {
            mEventCenter.postEvent(CartEvent.builder.of(CartEventType.EVENT_BIZ_ITEM_OPERATION, mEngine).putParam(mCartGoodsComponent).build());
        }
        UserTracker.postEvent(TrackEventBuilder.builder.page(mEngine, UserTrackKey.UT_GOODS_SHOW_LONG_CLICK_DIALOG).putParam(mItemComponent).build());
        return true;
    }
}
