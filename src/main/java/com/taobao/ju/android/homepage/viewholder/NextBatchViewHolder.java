/*
 * Shows a row that, when tapped, runs the click callback carried by its bound NextBatchItem and
 * then sends a list-more click tracking event. bind only attaches the listener, and onClick reads
 * the inherited mItem, so the row does nothing until an item with a callback is present.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.model.NextBatchItem;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 下一组ViewHolder(目前出现的位置是本地数据模式Footer出现之前)
 */
public class NextBatchViewHolder extends BaseViewHolder<NextBatchItem> implements View.OnClickListener {

    public NextBatchViewHolder(Context context, View root) {
        super(context, root);
    }

    @Override
    public void bind(NextBatchItem item, int position) {
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without an item or a callback the tap is ignored, and no tracking event is sent either.
        if(mItem == null || mItem.click == null){
            return;
        }
        mItem.click.onClick();

        addUTClickPoint(v);
    }

    // 添加 UT : 点击加载更多
    private void addUTClickPoint(View root) {
        // Pager position and category fall back to 0 and an empty title when no bundle is
        // attached; a bundle that lacks these keys gives 0 and null instead.
        Integer pagerPosition = 0;            //默认是全部界面
        String categoryName = "";
        if(mBundle!=null){
            pagerPosition = mBundle.getInt("pagerPos");
            categoryName = mBundle.getString("categoryName");
        }
        JUT.click(
                root,
                JParamBuilder
                        .make(UTCtrlParam.JRT_LIST_MORE)
                        .add(ParamType.PARAM_ACTION.getName(), "ClickToLoad")
                        .add(ParamType.PARAM_TITLE.getName(), categoryName)
                        .add(ParamType.PARAM_PAGER_POS.getName(), pagerPosition),
                false);

    }
}
