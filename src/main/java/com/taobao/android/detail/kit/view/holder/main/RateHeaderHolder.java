/*
 * Header of the rate section. It inflates a layout whose count label shows the model's title;
 * tapping the label logs a comments click and posts a RateKeywordEvent. Each onResume logs that
 * the comments section was shown.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.rate.RateKeywordEvent;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderVModel;
import com.taobao.android.trade.event.EventCenter;

/**
 * 评价区域的标题栏
 */
public class RateHeaderHolder extends DetailViewHolder<RateHeaderVModel> implements View.OnClickListener {
    private LinearLayout headerLayout;
    private TextView countView;

    public RateHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        // Inflates a fresh layout on every call, so countView always points into the latest root.
        headerLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_header, null);
        countView = (TextView) headerLayout.findViewById(R.id.detail_main_comment_count);
        countView.setOnClickListener(this);
        return headerLayout;
    }

    @Override
    protected void bindData(RateHeaderVModel data) {
        // When isTmallApp() is true, one fixed phrase in the title is swapped for another before
        // display; otherwise the title is shown unchanged.
        if (AppUtils.isTmallApp()) {
            countView.setText(data.title.replace("宝贝评价", "商品评价"));
        } else {
            countView.setText(data.title);
        }
    }

    @Override
    public void onClick(View v) {
        // The id check limits the action to the count label, the only view this listener is
        // attached to.
        if (R.id.detail_main_comment_count == v.getId()) {
            ActionTracker.trackClickCommentsView(context);
            RateKeywordEvent e = new RateKeywordEvent();
            EventCenter.post(context, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionTracker.trackShowComments(context);
    }
}
