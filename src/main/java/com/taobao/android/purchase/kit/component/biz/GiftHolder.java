/*
 * Renders the gift row from the pair returned by checkGifts. When the first value is true, it
 * shows a fixed title, the component name and an arrow. Otherwise it shows the second value as the
 * title alone. The cached hasGifts flag also gates isEnabled, which the base bind reads after
 * bindData. Clicks record a stat and post a component event.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.ComponentEvent;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.android.purchase.kit.utils.stat.PurchaseExtStatManager;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

public class GiftHolder extends ComponentHolder implements View.OnClickListener {

    private TextView giftTitleTV;
    private TextView giftDescTV;
    private View arrowView;

    /**
     * Recomputed on every bind and false until the first one.
     */
    private boolean hasGifts;

    public GiftHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_gift, null);
        giftTitleTV = (TextView) view.findViewById(R.id.gift_title);
        giftDescTV = (TextView) view.findViewById(R.id.gift_desc);
        arrowView = view.findViewById(R.id.gift_arrow);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        GiftComponent activityComponent = (GiftComponent) component;
        Pair<Boolean ,String> pair = activityComponent.checkGifts();
        hasGifts =pair.first;
        if (hasGifts) {
            String giftsDesc = activityComponent.getName();
            giftTitleTV.setText("\u9009\u62e9\u8d60\u54c1");
            giftDescTV.setText(giftsDesc == null ? "" : giftsDesc);
            giftDescTV.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        } else {
            giftTitleTV.setText(pair.second);
            giftDescTV.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEnabled() {
        // Rows without gifts are disabled even when the component status allows them.
        return super.isEnabled() && hasGifts;
    }

    @Override
    public void onClick(View v) {
        // The stat is committed before the null check, so it is recorded even when no event is
        // posted.
        PurchaseExtStatManager.commitCtrlEvent("STAT_ACTIVITY_HOLDER", null);
        if (component != null) {
            EventCenter.getInstance(context).postEvent(new ComponentEvent(context, component, 1001));
        }
    }
}
