/*
 * Shows up to two promotion entries from the view model, each as a type label and a content text,
 * or hides the whole block when there are none. getView inflates the layout and looks up the child
 * views, and fillData later writes into them. A tap anywhere on the block posts a MarketingEvent
 * that carries the view model from the latest fillData call.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.event.MarketingEvent;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;

import java.util.ArrayList;

/**
 * 目前用于渲染促销活动,最多展示两条
 */
public class MarketingViewHolder extends DetailViewHolder<MarketingViewModel> {

    /**
     * Kept from the constructor because the inflation and the event posting use this field rather
     * than a parameter.
     */
    public Context mContext;

    private FrameLayout mContainer;
    private TextView mFirstIcon;
    private TextView mFirstAmount;
    private LinearLayout mSecondItem;
    private TextView mSecondIcon;
    private TextView mSecondAmount;

    /**
     * Replaced on every fillData call, including with null, so the click listener always posts the
     * most recent model.
     */
    public MarketingViewModel mViewModel;

    public MarketingViewHolder(Context context){
        super(context);
        mContext=context;
    }

    /**
     * One shared listener instance; it reads mViewModel only when clicked, so it needs no
     * rebinding when the model changes.
     */
    private View.OnClickListener mOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EventCenter.post(mContext,new MarketingEvent(mViewModel));
        }
    };

    @Override
    protected View getView(Context context){
        // Inflates with no parent, so the returned root is the FrameLayout itself and can be cast
        // directly.
        mContainer = (FrameLayout) View.inflate(mContext, R.layout.jhs_detail_marketing_layout,null);
        // Must run after mContainer is assigned, because every lookup in initView searches inside
        // it.
        initView();
        return mContainer;
    }
    private void initView(){
        mSecondItem = (LinearLayout) mContainer.findViewById(R.id.jhs_detail_ll_marketing_second);
        mFirstIcon = (TextView) mContainer.findViewById(R.id.jhs_detail_tv_marketing_first);
        mSecondIcon = (TextView) mContainer.findViewById(R.id.jhs_detail_tv_marketing_second);
        mFirstAmount = (TextView) mContainer.findViewById(R.id.jhs_detail_marketing_amount_first);
        mSecondAmount = (TextView) mContainer.findViewById(R.id.jhs_detail_marketing_amount_second);
    }

    @Override
    protected void fillData(MarketingViewModel viewModel){
        mViewModel = viewModel;
        // A null model, a null list and an empty list all take the hidden path.
        if(viewModel==null || viewModel.marketingActivities==null || viewModel.marketingActivities.size()==0){
            mContainer.setVisibility(View.GONE);
        }else{
            // Only reached with at least one entry, so setupView can read index 0 without a size
            // check.
            setupView(viewModel.marketingActivities);
        }
    }

    private void setupView(ArrayList<MarketingTO> marketingActivities){
        // A null first entry is skipped, leaving the first row's texts as they were, but the click
        // listener is still attached below.
        MarketingTO marketingTO1=marketingActivities.get(0);
        if(marketingTO1!=null){
            mFirstIcon.setText(marketingTO1.marketingType);
            mFirstAmount.setText(marketingTO1.promotionContent);
        }
        // Entries past index 1 are ignored: with 3 activities only indexes 0 and 1 are shown. This
        // is the only place the second row is made visible, so its starting visibility comes from
        // the layout.
        if(marketingActivities.size()>1){
            MarketingTO marketingTO2=marketingActivities.get(1);
            if(marketingTO2!=null){
                mSecondItem.setVisibility(View.VISIBLE);
                mSecondIcon.setText(marketingTO2.marketingType);
                mSecondAmount.setText(marketingTO2.promotionContent);
            }
        }
        mContainer.setOnClickListener(mOnclickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
