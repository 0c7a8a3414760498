/*
 * Shows the comment-section header. createView inflates the layout and makes the count text the
 * only click target, and bindData writes the view model's title into it. A click records a
 * tracking event and then posts an OpenCommentViewEvent that carries no keyword, and each onResume
 * records a comments-shown event.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderViewModel;
import com.taobao.android.trade.event.EventBus;

public class RateHeaderViewHolder extends BaseViewHolder2<RateHeaderViewModel> implements View.OnClickListener {

    private TextView countText;
    private LinearLayout rootView;

    public RateHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, ResourceIds.layout.detail_main_rate_header, null);
        countText = (TextView) rootView.findViewById(ResourceIds.id.detail_main_comment_count);
        countText.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void bindData(RateHeaderViewModel viewModel) {
         // When isTmallApp is true, one fixed phrase in the title is swapped for another before
         // display; otherwise the title is shown unchanged.
         if (DetailEnvUtils.isTmallApp()){
            countText.setText(viewModel.title.replace("宝贝评价","商品评价"));
        }else{
            countText.setText(viewModel.title);
        }
    }

    @Override
    public void onClick(View v) {
        // The id check ties the handler to the count text, the only view registered in createView.
        if ((ResourceIds.id.detail_main_comment_count == v.getId())) {
            TrackUtils.trackClickCommentsView(context);
            EventBus.post(context, new OpenCommentViewEvent());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume, so the show event is logged on every resume rather than once
        // per bind.
        TrackUtils.trackShowComments(context);
    }
}
