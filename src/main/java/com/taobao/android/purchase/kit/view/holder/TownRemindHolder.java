/*
 * Shows a town address reminder in which the town name is bold inside the tip. Below it come
 * either a confirm button and an update button, or a single supplement button, as the
 * TownRemindComponent dictates. The three button listeners are set once in makeView, and bindData
 * only switches visibility and labels. Clicks post a PurchaseEvent on the context's EventBus2:
 * code 10027 for confirm, and 10028 for update or supplement. Unlike the other holders here, this
 * class carries no @ScanEvent annotation and exposes no fields.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent;

public class TownRemindHolder extends PurchaseViewHolder implements View.OnClickListener {
    private TextView tvTownAddress;
    private TextView tvConfirmAddress;
    private TextView tvUpdateAddress;
    private TextView tvSupplementAddress;

    public TownRemindHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_town_remind, null);
        tvTownAddress = (TextView) view.findViewById(R.id.tv_town_address);
        tvConfirmAddress = (TextView) view.findViewById(R.id.tv_confirm_address);
        tvUpdateAddress = (TextView) view.findViewById(R.id.tv_update_address);
        tvSupplementAddress = (TextView) view.findViewById(R.id.tv_supplement_address);
        tvConfirmAddress.setOnClickListener(this);
        tvUpdateAddress.setOnClickListener(this);
        tvSupplementAddress.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        TownRemindComponent dataComponent = (TownRemindComponent) component;
        // Exactly one of the two button sets is visible after a bind.
        if (!dataComponent.isNeedSupplementTownAddress()) {
            tvConfirmAddress.setVisibility(View.VISIBLE);
            tvUpdateAddress.setVisibility(View.VISIBLE);
            tvSupplementAddress.setVisibility(View.GONE);
            tvConfirmAddress.setText(dataComponent.getConfirmBtn());
            tvUpdateAddress.setText(dataComponent.getUpdateBtn());
        } else {
            tvConfirmAddress.setVisibility(View.GONE);
            tvUpdateAddress.setVisibility(View.GONE);
            tvSupplementAddress.setVisibility(View.VISIBLE);
            tvSupplementAddress.setText(dataComponent.getSupplementsBtn());
        }
        setTipWithTownHighlight(dataComponent.getTown(), dataComponent.getTip());
    }

    /**
     * Bolds the first occurrence of town in tip. For example, town "Xi" in "Deliver to Xi town" is
     * found at index 11 and spans 11 to 13, end exclusive. If either string is empty or the town
     * is not found, the tip is shown without styling.
     */
    private void setTipWithTownHighlight(String town, String tip) {
        if (!TextUtils.isEmpty(town) && !TextUtils.isEmpty(tip)) {
            int townStartIndex = tip.indexOf(town);
            if (townStartIndex >= 0) {
                SpannableString spannableString = new SpannableString(tip);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), townStartIndex, town.length() + townStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTownAddress.setText(spannableString);
                return;
            }
        }
        tvTownAddress.setText(tip);
    }

    @Override
    public void onClick(View v) {
        EventBus eventBus = EventBus2.getInstance(context);
        if (v.getId() == R.id.tv_confirm_address) {
            eventBus.postEvent(new PurchaseEvent(context, component, 10027));
        } else if (v.getId() == R.id.tv_update_address ||
                v.getId() == R.id.tv_supplement_address) {
            eventBus.postEvent(new PurchaseEvent(context, component, 10028));
        }
    }

}
