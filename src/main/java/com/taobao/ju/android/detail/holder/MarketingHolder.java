/*
 * Shows up to two marketing promotions, each a type label and a content text, in a layout inflated
 * from resources, and hides the whole block when there are none. createRootView inflates the
 * container and looks up the child views once. bindView stores the model for the shared click
 * listener, then sets the visibility and fills the rows. One listener, built with the holder,
 * posts whatever model was stored last when the block is tapped.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;

import java.util.ArrayList;

public class MarketingHolder extends DetailViewHolder<MarketingViewModel> {

    private TextView firstText;
    private TextView secondText;
    private TextView firstAmount;
    private TextView secondAmount;
    private FrameLayout container;
    /**
     * This is the last bound model and may be null; MarketingClickListener reads it on every tap.
     */
    MarketingViewModel viewModel;
    Context marketingContext;
    private LinearLayout secondLayout;

    /**
     * Created once per holder and reused across binds, because it reads the model from the holder
     * rather than holding its own copy.
     */
    private View.OnClickListener clickListener = new MarketingClickListener(this);

    public MarketingHolder(Context context) {
        super(context);
        this.marketingContext = context;
    }

    @Override
    protected View createRootView(Context context) {
        container = (FrameLayout) View.inflate(marketingContext, R.layout.jhs_detail_marketing_layout, null);
        initViews();
        return container;
    }

    private void initViews() {
        secondLayout = (LinearLayout) container.findViewById(R.id.jhs_detail_ll_marketing_second);
        firstText = (TextView) container.findViewById(R.id.jhs_detail_tv_marketing_first);
        secondText = (TextView) container.findViewById(R.id.jhs_detail_tv_marketing_second);
        firstAmount = (TextView) container.findViewById(R.id.jhs_detail_marketing_amount_first);
        secondAmount = (TextView) container.findViewById(R.id.jhs_detail_marketing_amount_second);
    }

    @Override
    protected void bindView(MarketingViewModel data) {
        viewModel = data;
        // Null data, a null list and an empty list all collapse the block with GONE.
        if (data != null && data.marketingActivities != null && data.marketingActivities.size() != 0) {
            container.setVisibility(View.VISIBLE);
            bindMarketing(data.marketingActivities);
        } else {
            container.setVisibility(View.GONE);
        }

    }

    /**
     * Callers must pass a non-empty list, which bindView checks. Only indexes 0 and 1 are shown
     * and later entries are ignored; a null entry leaves its row's earlier text in place.
     */
    private void bindMarketing(ArrayList<MarketingTO> marketingTOs) {
        MarketingTO first = marketingTOs.get(0);
        if (first != null) {
            firstText.setText(first.marketingType);
            firstAmount.setText(first.promotionContent);
        }
        if (marketingTOs.size() > 1) {
            MarketingTO second = marketingTOs.get(1);
            if (second != null) {
                // The second row is made visible only when a non-null second entry exists.
                secondLayout.setVisibility(View.VISIBLE);
                secondText.setText(second.marketingType);
                secondAmount.setText(second.promotionContent);
            }
        }
        // The tap handler is attached only on the path where there is something to show.
        container.setOnClickListener(clickListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
