/*
 * Grid cell showing one picture. Tapping it records a click with the item's click builder and
 * opens the item's URL, tagged with the builder's spm when a builder exists.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuPictureSummary;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

public class SinglePictureViewHolder extends BaseViewHolder<JuPictureSummary> implements View.OnClickListener {
    private View mRoot;
    private JuImageView mView;
    private int mScreenWidth;
    private int mRootWidth;

    public SinglePictureViewHolder(Context context, View itemView) {
        super(context, itemView);
        mRoot = itemView;
        mScreenWidth = HardwareUtil.getScreenWidth(context);
        // Half the screen width after an 8dp gap. For example, a 1080px screen at 3x density gives
        // (1080 − 24) / 2 = 528px, and the height below becomes 528 + 312 = 840px.
        mRootWidth = (mScreenWidth - HardwareUtil.dip2px(context, 8)) / 2;
        mView = (JuImageView) itemView.findViewById(R.id.jhs_home_iv_single_picture);
        // 高度 = 半屏宽度 + 104dp
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Edits the existing params, so the item view must already carry RecyclerView.LayoutParams
        // when the holder is built.
        lp.height = mRootWidth + HardwareUtil.dip2px(context, 104);
        mRoot.setLayoutParams(lp);
        mRoot.setOnClickListener(this);
    }

    @Override
    public void bind(JuPictureSummary item, int position) {
        // An empty URL leaves the image as it was; clearing happens in onViewRecycled instead.
        if (item != null && item.baseInfo != null && !TextUtils.isEmpty(item.baseInfo.pictureUrl)) {
            mView.setImageUrl(item.baseInfo.pictureUrl);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mView != null) {
            mView.setImageUrl("");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the root are ignored. The click is tracked even when
        // getClickBuilder returns null, and navigation then uses the bare URL.
        if (mItem == null
                || v != mRoot){
            return;
        }
        JParamBuilder builder = mItem.getClickBuilder();
        JUT.click(mRoot, builder ,false);
        if(mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.url)){
            if(builder != null) {
                JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.url, builder.getSpm()));
            }else{
                JuNav.from(mContext).toUri(mItem.baseInfo.url);
            }
        }
    }
}
