/*
 * Shows up to two marketing activities of a detail item, each as a type label and a promotion
 * text, in a layout inflated once in createView. bindModel keeps the bound model in a field so
 * that the single click listener made in the constructor posts a MarketingClickEvent carrying
 * whichever model was bound last. An empty or missing activity list hides the whole row instead of
 * rendering it. createView must run before bindModel, since binding writes into the views that
 * initViews looks up.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.event.MarketingClickEvent;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;

import java.util.ArrayList;

/**
 * 营销活动信息的holder
 *
 */
public class MarketingHolder extends BaseViewHolder2<MarketingViewModel> {

    private Context context;

    private MarketingViewModel model;

    private View.OnClickListener clickListener;

    private FrameLayout root;
    private LinearLayout secondLayout;
    private TextView firstTypeView;
    private TextView secondTypeView;
    private TextView firstAmountView;
    private TextView secondAmountView;

    public MarketingHolder(Context context) {
        super(context);
        this.context = context;
        // Built once per holder; it reads the model field at click time rather than capturing a
        // value, so rebinding changes what the posted event carries.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(context, new MarketingClickEvent(model));
            }
        };

    }

    @Override
    protected View createView(Context context) {
        root = (FrameLayout) View.inflate(this.context, DetailResources.LayoutResource.jhs_detail_marketing_layout, null);
        initViews();
        return root;
    }

    private void initViews() {
        secondLayout = (LinearLayout) root.findViewById(DetailResources.IdResource.jhs_detail_ll_marketing_second);
        firstTypeView = (TextView) root.findViewById(DetailResources.IdResource.jhs_detail_tv_marketing_first);
        secondTypeView = (TextView) root.findViewById(DetailResources.IdResource.jhs_detail_tv_marketing_second);
        firstAmountView = (TextView) root.findViewById(DetailResources.IdResource.jhs_detail_marketing_amount_first);
        secondAmountView = (TextView) root.findViewById(DetailResources.IdResource.jhs_detail_marketing_amount_second);
    }


    @Override
    protected void bindModel(MarketingViewModel model) {
        this.model = model;
        // A null model, a null list and a list of size zero all take the hidden branch; only a
        // list with at least one entry is rendered.
        if (model != null && model.marketingActivities != null && model.marketingActivities.size() != 0) {
            renderActivities(model.marketingActivities);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    private void renderActivities(ArrayList<MarketingTO> marketingActivities) {
        // Index 0 fills the first row, and a null first entry leaves its texts as they were.
        // Entries past index 1 are ignored, so a list of three shows only two.
        MarketingTO first = marketingActivities.get(0);
        if (first != null) {
            firstTypeView.setText(first.marketingType);
            firstAmountView.setText(first.promotionContent);
        }

        if (marketingActivities.size() > 1) {
            MarketingTO second = marketingActivities.get(1);

            if (second != null) {
                // The second row is made visible only when a second, non-null entry exists.
                secondLayout.setVisibility(View.VISIBLE);
                secondTypeView.setText(second.marketingType);
                secondAmountView.setText(second.promotionContent);
            }
        }
        // The listener is attached only after rendering, so a row hidden by this bind gets no
        // listener from it.
        root.setOnClickListener(clickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
