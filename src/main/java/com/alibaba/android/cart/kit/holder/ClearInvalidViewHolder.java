/*
 * Shows a list row with the number of invalid goods and two actions: one to clear them and one to
 * move them to favourites. The factory builds the holder with ClearInvalidModel as its data class.
 * The base class creates the view through onCreateView and then calls onViewCreated to wire the
 * clicks. Each bind then reaches bindData through onBind. Both clicks look up the invalid goods
 * from the engine's cart source only when clicked, and post that list to the event center under
 * the matching event type.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.model.ClearInvalidModel;
import com.alibaba.android.cart.kit.utils.ItemUtils;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public class ClearInvalidViewHolder extends ViewHolder {

    public static final IViewHolderFactory<View, ClearInvalidModel, ClearInvalidViewHolder> FACTORY =
        new IViewHolderFactory<View, ClearInvalidModel, ClearInvalidViewHolder>() {
            @Override
            public ClearInvalidViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                return new ClearInvalidViewHolder(context, engine, ClearInvalidModel.class);
            }
        };

    protected TextView invalidNumView;

    public ClearInvalidViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> clazz) {
        super(context, engine, clazz, ClearInvalidViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup container) {
        // attachToRoot is false, so the returned view is not yet attached and the adapter that
        // owns the row adds it.
        return mLayoutInflater.inflate(R.layout.ack_listview_item_clearinvalid, container, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        // Both actions share one listener, which tells them apart by view id.
        mRootView.findViewById(R.id.textview_clearinvalid_goods).setOnClickListener(clickListener);
        mRootView.findViewById(R.id.textview_favorite).setOnClickListener(clickListener);
        invalidNumView = (TextView) mRootView.findViewById(R.id.textview_invalid_num);
    }

    @Override
    protected void onBind(Object data) {
        bindData((ClearInvalidModel) data);
    }

    /**
     * The list is read on each click rather than kept from bind time, so it matches the cart as it
     * is when the user taps. A null list posts nothing. An empty but non-null list is still
     * posted.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<CartComponent> allInvalidGoods = ItemUtils.getAllInvalidGoods(mEngine.getCartFrom());
            if (allInvalidGoods != null) {
                // Any other view id, including the count label, falls through and posts no event.
                if (v.getId() == R.id.textview_clearinvalid_goods) {
                    mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_CLEAR_INVALID, mEngine)
                            .putParam(allInvalidGoods)
                            .build());
                } else if (v.getId() == R.id.textview_favorite) {
                    mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_ADD_FAVOURITE, mEngine)
                        .putParam(allInvalidGoods)
                        .build());
                }
            }
        }
    };

    /**
     * A null model hides the whole row. Only a later non-null bind sets it back to VISIBLE.
     */
    protected void bindData(ClearInvalidModel data) {
        if (data == null) {
            mRootView.setVisibility(View.GONE);
        } else {
            int invalidNum = data.getNum();
            // The count is formatted into the ack_clear_invalid_title string resource, so a model
            // with getNum() of 3 has 3 written into that template.
            invalidNumView.setText(String.format(mContext.getResources().getString(R.string.ack_clear_invalid_title), invalidNum));
            mRootView.setVisibility(View.VISIBLE);
        }
    }

}
