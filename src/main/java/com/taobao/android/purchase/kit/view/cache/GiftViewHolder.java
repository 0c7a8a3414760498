/*
 * Shows a gift component's name and then one of two things: a gift-choice prompt with an arrow, or
 * a message on why no gift is available. bindData records the result of checkGifts in hasGifts,
 * and isEnabled combines it with the base state. The holder therefore reports itself disabled
 * whenever there are no gifts to pick.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

@ScanEvent
public final class GiftViewHolder extends PurchaseViewHolder {

    @BindEvent(1003)
    public View view;

    private TextView titleView;

    private TextView descView;

    private View arrowView;

    /**
     * False until bindData runs, so isEnabled() returns false before the first bind.
     */
    private boolean hasGifts;

    public GiftViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_gift, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        arrowView = view.findViewById(R.id.v_arrow);
        return view;
    }

    @Override
    protected final void bindData() {
        GiftComponent component = (GiftComponent) this.component;
        final String title = component.getName();
        // A null name is shown as an empty string.
        titleView.setText(title == null ? "" : title);

        // first says whether gifts are available, and second is the text shown when they are not.
        // For example, (false, msg) shows msg and hides the arrow.
        Pair<Boolean, String> check = component.checkGifts();
        hasGifts = check.first;
        if (hasGifts) {
            descView.setText("选择赠品");
            arrowView.setVisibility(View.VISIBLE);
        } else {
            descView.setText(check.second);
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isEnabled() {
        return super.isEnabled() && hasGifts;
    }

}
