/*
 * Shows the review section header, whose count text opens the full comments view when tapped.
 * fillData sets the title, swapping one fixed phrase for another in the Tmall app. onClick checks
 * the clicked id, records a tracking call and posts an OpenCommentViewEvent. onResume records that
 * the comments section was shown.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderViewModel;
import com.taobao.android.trade.event.EventCenter;

/**
 * 评价头 icon + text
 */
public class RateHeaderViewHolder extends DetailViewHolder<RateHeaderViewModel> implements View.OnClickListener{

    private LinearLayout mRateHeaderView;
    private TextView tvRateCount;

    public RateHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRateHeaderView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_header, null);
        tvRateCount = (TextView)mRateHeaderView.findViewById(R.id.detail_main_comment_count);
        // Only the count text is clickable, not the whole header.
        tvRateCount.setOnClickListener(this);
        return mRateHeaderView;
    }

    @Override
    protected void fillData(RateHeaderViewModel viewObject) {
        if(DetailUtils.isTmallApp()){
            // String.replace changes every occurrence and leaves the title unchanged when the
            // phrase is absent.
            tvRateCount.setText(viewObject.title.replace("宝贝评价","商品评价"));
        }else{
            tvRateCount.setText(viewObject.title);
        }

    }


    @Override
    public void onClick(View view) {
        if (R.id.detail_main_comment_count == view.getId()) {
            PathTracker.trackClickCommentsView(mContext);
            OpenCommentViewEvent event = new OpenCommentViewEvent();
            EventCenter.post(mContext, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, after the base class has handled it.
        PathTracker.trackShowComments(mContext);
    }
}
