package com.taobao.ju.android.cart.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.model.ItemCell;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.ju.android.cart.R;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.QuantityComponent;

/**
 * One cart line: check box, title, price and count; "+" and "-" change the count within its limits (the engine
 * sends the change to the server), a tap on the count opens the kit's count dialog, "delete" asks the kit to delete
 * the line, a tap on the title opens the item.
 */
public class JuItemViewHolder extends ViewHolder<View, ItemCell> implements View.OnClickListener {

    public static final IViewHolderFactory<View, ItemCell, JuItemViewHolder> FACTORY =
            new IViewHolderFactory<View, ItemCell, JuItemViewHolder>() {
                @Override
                public JuItemViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new JuItemViewHolder(context, engine);
                }
            };

    private CheckBox mCheck;
    private TextView mTitle;
    private TextView mPrice;
    private TextView mQuantity;
    private View mMinus;
    private View mPlus;
    private View mDelete;

    public JuItemViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
        super(context, engine, ItemCell.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.jhs_cart_item, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        mCheck = (CheckBox) view.findViewById(R.id.jhs_cart_item_check);
        mTitle = (TextView) view.findViewById(R.id.jhs_cart_item_title);
        mPrice = (TextView) view.findViewById(R.id.jhs_cart_item_price);
        mQuantity = (TextView) view.findViewById(R.id.jhs_cart_item_quantity);
        mMinus = view.findViewById(R.id.jhs_cart_item_minus);
        mPlus = view.findViewById(R.id.jhs_cart_item_plus);
        mDelete = view.findViewById(R.id.jhs_cart_item_delete);
        mCheck.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mQuantity.setOnClickListener(this);
    }

    private QuantityComponent quantity() {
        return mData instanceof CartGoodsComponent ? ((CartGoodsComponent) mData).getQuantityComponent() : null;
    }

    @Override
    protected void onBind(ItemCell cell) {
        CartItem item = cell.getItemComponent();
        CartGoodsComponent goods = cell instanceof CartGoodsComponent ? (CartGoodsComponent) cell : null;
        mCheck.setVisibility(item.isShowCheckBox() ? View.VISIBLE : View.INVISIBLE);
        mCheck.setChecked(item.isChecked());
        mTitle.setText(goods != null && goods.getItemInfoComponent() != null ? goods.getItemInfoComponent().getTitle() : item.getItemId());
        mPrice.setText(goods != null && goods.getItemPayComponent() != null ? goods.getItemPayComponent().getPriceTitle() : "");
        mQuantity.setText(String.valueOf(item.getQuantity()));
        QuantityComponent quantity = quantity();
        boolean editable = item.isValid() && quantity != null;
        mMinus.setEnabled(editable && item.getQuantity() > Math.max(1, quantity.getMin()));
        mPlus.setEnabled(editable && item.getQuantity() < quantity.getMax());
    }

    @Override
    public void onClick(View v) {
        CartItem item = mData == null ? null : mData.getItemComponent();
        if (item == null) {
            return;
        }
        if (v == mCheck) {
            item.setChecked(mCheck.isChecked(), null);
            UserTracker.postEvent(TrackEventBuilder.Builder.page(mEngine, mCheck.isChecked()
                    ? UserTrackKey.UT_GOODS_CHECKBOX_CHECKED : UserTrackKey.UT_GOODS_CHECKBOX_UNCHECK).putParam(item).build());
            mEngine.refresh(BaseCartCore.BODY | BaseCartCore.FOOTER);
        } else if (v == mPlus || v == mMinus) {
            item.setQuantity(item.getQuantity() + (v == mPlus ? 1 : -1));
            UserTracker.postEvent(TrackEventBuilder.Builder.page(mEngine, v == mPlus
                    ? UserTrackKey.UT_GOODS_EDIT_STATUS_ADD_NUMBER_BUTTON_CLICK
                    : UserTrackKey.UT_GOODS_EDIT_STATUS_DEC_NUMBER_BUTTON_CLICK).putParam(item).build());
        } else if (v == mQuantity && item.isValid()) {
            UserTracker.postEvent(TrackEventBuilder.Builder.page(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_SHOW_NUMBER_EDIT_DIALOG).putParam(item).build());
            mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_SHOW_QUANTITY_DIALOG, mEngine).putParam(item).build());
        } else if (v == mDelete) {
            mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_DELETE, mEngine).putParam(item).build());
        } else if (v == mTitle) {
            UserTracker.postEvent(TrackEventBuilder.Builder.page(mEngine, UserTrackKey.UT_GOODS_GOTO_DETAIL).putParam(item).build());
            com.alibaba.android.cart.kit.protocol.navi.NaviRouter.openUrl(mContext,
                    "jhs://go/ju/item_detail?item_id=" + item.getItemId() + "&source=cart", null);
        }
    }
}
