/*
 * Shows up to two marketing activities in one section. makeView inflates the container and binds
 * its text views once. fillData stores the model for the click listener and hides the section when
 * there are no activities. Otherwise it fills the first row, fills the second row when a second
 * activity exists, and attaches a listener that posts the stored model when the section is
 * clicked.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;

import java.util.ArrayList;

public class MarketingHolder extends BaseViewHolder2<MarketingViewModel> {
    private FrameLayout container;

    private LinearLayout secondRow;
    private TextView firstTypeText;
    private TextView firstAmountText;
    private TextView secondTypeText;
    private TextView secondAmountText;

    /**
     * Public so that MarketingClickListener can read the latest model on click. fillData sets it
     * before any rendering, even when the model is null.
     */
    public MarketingViewModel mViewModel;

    private View.OnClickListener clickListener = new MarketingClickListener(this);

    /**
     * Public so that MarketingClickListener can post its event with this context.
     */
    public Context mContext;

    public MarketingHolder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View makeView(Context context) {
        container = (FrameLayout) View.inflate(mContext, R.layout.jhs_detail_marketing_layout, null);
        bindViews();
        return container;
    }

    private void bindViews() {
        secondRow = (LinearLayout) container.findViewById(R.id.jhs_detail_ll_marketing_second);
        firstTypeText = (TextView) container.findViewById(R.id.jhs_detail_tv_marketing_first);
        secondTypeText = (TextView) container.findViewById(R.id.jhs_detail_tv_marketing_second);
        firstAmountText = (TextView) container.findViewById(R.id.jhs_detail_marketing_amount_first);
        secondAmountText = (TextView) container.findViewById(R.id.jhs_detail_marketing_amount_second);
    }

    @Override
    protected void fillData(MarketingViewModel viewModel) {
        mViewModel = viewModel;
        // A null model, a null list or an empty list hides the whole section. Otherwise the
        // section is set visible again, so one hidden by an earlier empty model shows once more.
        if (viewModel == null || viewModel.marketingActivities == null || viewModel.marketingActivities.size() == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            renderActivities(viewModel.marketingActivities);
        }
    }

    private void renderActivities(ArrayList<MarketingTO> marketingTOList) {
        MarketingTO firstActivity = marketingTOList.get(0);
        // A null first entry leaves the first row's texts unchanged.
        if (firstActivity != null) {
            firstTypeText.setText(firstActivity.marketingType);
            firstAmountText.setText(firstActivity.promotionContent);
        }

        // Only a list with two or more entries touches the second row, and entries past the second
        // are not shown.
        if (marketingTOList.size() > 1) {
            MarketingTO secondActicity = marketingTOList.get(1);
            if (secondActicity != null) {
                secondRow.setVisibility(View.VISIBLE);
                secondTypeText.setText(secondActicity.marketingType);
                secondAmountText.setText(secondActicity.promotionContent);
            }
        }

        container.setOnClickListener(clickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
