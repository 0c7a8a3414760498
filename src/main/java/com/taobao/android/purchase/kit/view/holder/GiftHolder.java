/*
 * Shows a gift row whose enabled state depends on whether gifts can be chosen. bindData asks the
 * GiftComponent through checkGifts for an availability flag and a message, and stores the flag. It
 * then picks the description text and arrow visibility from that flag. isEnabled combines the
 * stored flag with the base class state.
 */
package com.taobao.android.purchase.kit.view.holder;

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
public class GiftHolder extends PurchaseViewHolder {

    private TextView titleText, descText;
    /**
     * Written only in bindData, so it stays false, and isEnabled returns false, until data has
     * been bound.
     */
    private boolean giftsAvailable;
    private View arrowView;

    @BindEvent(1003)
    public View view;

    public GiftHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_gift, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        arrowView = view.findViewById(R.id.v_arrow);
        return view;
    }

    @Override
    protected void bindData() {
        final GiftComponent component = (GiftComponent) this.component;

        String name = component.getName();
        titleText.setText(name == null ? "" : name);
        Pair<Boolean, String> pair = component.checkGifts();
        giftsAvailable = pair.first;
        // Available gifts get a fixed prompt and a visible arrow; otherwise the message in the
        // pair's second value is shown and the arrow is hidden.
        if (giftsAvailable) {
            descText.setText("选择赠品");
            arrowView.setVisibility(View.VISIBLE);
        } else {
            descText.setText(pair.second);
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && giftsAvailable;
    }
}
