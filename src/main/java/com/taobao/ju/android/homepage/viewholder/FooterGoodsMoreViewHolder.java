/*
 * Footer row at the end of the goods list that shows either a load-more prompt or a progress bar,
 * and asks for more data when tapped. bind chooses between the two views from the item's loading
 * flag and sets the prompt text only when some is given. A click first calls the item's load-more
 * callback, then sends a tracking event with the action "ClickToLoad", the category name and the
 * pager position.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.FooterGoodsMoreItem;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 底部加载更多数据
 *
 */
public class FooterGoodsMoreViewHolder extends BaseViewHolder<FooterGoodsMoreItem> implements View.OnClickListener{

    private View mImageLayout;
    private ProgressBar mProgressBar;

    public FooterGoodsMoreViewHolder(Context context, View root) {
        super(context, root);
        // The whole footer row is the click target, not just the prompt text.
        root.setOnClickListener(this);
        initViews(root);
    }


    private void initViews(View root) {
        mImageLayout = root.findViewById(R.id.jhs_home_footer_goods_more_ll_container);
        mProgressBar = (ProgressBar) root.findViewById(R.id.jhs_home_footer_goods_more_progress_bar);
    }

    @Override
    public void bind(FooterGoodsMoreItem item, int position) {
        boolean loading = item.isLoading;
        // Exactly one of the prompt and the progress bar is visible: loading shows the bar,
        // otherwise the prompt.
        mImageLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Empty text leaves the prompt as it already was, from the layout or an earlier bind.
        if(!TextUtils.isEmpty(item.showMoreText)) {
            TextView tvMore = (TextView) mImageLayout.findViewById(R.id.jhs_home_footer_goods_more_text);
            tvMore.setText(item.showMoreText);
        }
    }

    @Override
    public void onClick(View v) {
        if(mItem != null) {
            mItem.mOnFooterGoodsMoreClick.onFooterGoodsMoreClick();
        }
        // Tracking runs even when no item is bound, since the event is built only from the bundle
        // and the view.
        addUTClickPoint(v, mItem);
    }

    private void addUTClickPoint(View v, FooterGoodsMoreItem footerGoodsMoreItem) {
        // Missing bundle means pager position 0 and an empty category name.
        Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        String categoryName = mBundle != null ? mBundle.getString("categoryName") : "";
        JParamBuilder jParamBuilder = JParamBuilder.make(UTCtrlParam.JRT_LIST_MORE).
                add(ParamType.PARAM_ACTION.getName(), "ClickToLoad").
                add(ParamType.PARAM_TITLE.getName(), categoryName).
                add(ParamType.PARAM_PAGER_POS.getName(), pagerPos);
        JUT.click(v, jParamBuilder, false);
        JuLog.d("track", "click : " + jParamBuilder);
    }
}
