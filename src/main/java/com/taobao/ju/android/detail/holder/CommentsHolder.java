/*
 * Renders the review section of a detail page. createRootView inflates the layout and wires the
 * list container, and bindData turns each rate item into an inflated row appended to that
 * container. The container and every row post a RateKeywordEvent through openCommentsPage when
 * tapped. Row content branches on AppUtils.isTmallApp: the Tmall app shows a T-level badge and a
 * local avatar placeholder, while other apps show a drawn credit rank.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.FormatUtils;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.rate.RateKeywordEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateVModel;
import com.taobao.android.trade.event.EventCenter;
import java.util.ArrayList;

public class CommentsHolder extends com.taobao.android.detail.kit.view.holder.DetailViewHolder<RateVModel> {

    private LinearLayout rootView5;
    /**
     * Set by hasTrackData during createRootView; bindData needs it before any rows are added.
     */
    private LinearLayout commentList = null;
    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    /**
     * One listener instance is reused for every row view.
     */
    private View.OnClickListener itemClickListener = new CommentsClickListener(this);

    public CommentsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        rootView5 = (LinearLayout) View.inflate(context, R.layout.jhs_detail_main_rate_single, null);
        hasTrackData();

        return rootView5;
    }

    /**
     * Looks up the list container and makes taps on it open the comments page.
     */
    private void hasTrackData(){
        commentList = (LinearLayout) rootView5.findViewById(R.id.jhs_detail_main_comment_list);
        commentList.setOnClickListener(new CommentsHeaderClickListener(this));
    }

    @Override
    protected void bindData(RateVModel vmodel) {
        addRateItems(vmodel.rateList);
    }

    /**
     * Package-private so both click listeners can reach it; it only posts a RateKeywordEvent to
     * EventCenter with this holder's context.
     */
    final void openCommentsPage() {
        EventCenter.post(context, new RateKeywordEvent());
    }

    private void addRateItems(ArrayList<RateNode.RateItem> rateItemsList) {
        for (RateNode.RateItem item : rateItemsList) {
            View v = createRateItemView(item);
            // createRateItemView returns null for a null item, so null entries in the list are
            // skipped.
            if (v != null) {
                commentList.addView(v);
            }
        }
    }

    private View createRateItemView(RateNode.RateItem item) {

        if (null == item) {
            return null;
        }

        View commentItemView = View.inflate(context, R.layout.jhs_detail_main_comment_item, null);

        commentItemView.setOnClickListener(itemClickListener);

        final AliImageView headImgView = (AliImageView) commentItemView
                .findViewById(R.id.jhs_detail_main_comment_headimg);

        headImgView.setRadius(CommonUtils.SIZE_16);

        TextView userNameTxtView = (TextView) commentItemView
                .findViewById(R.id.jhs_detail_main_comment_listitem_nick);

        TextView contentTextView = (TextView) commentItemView
                .findViewById(R.id.jhs_detail_main_comment_listitem_content);

        TextView skuTxtView = (TextView) commentItemView
                .findViewById(R.id.jhs_detail_main_comment_listitem_content_sku);
        // A null skuInfo gives an empty, hidden label; an empty but non-null string keeps the
        // label visible.
        skuTxtView.setText(item.skuInfo == null ? "" : item.skuInfo);
        if(item.skuInfo == null){
            skuTxtView.setVisibility(View.GONE);
        }

        TextView dateTimeTv = (TextView) commentItemView
                .findViewById(R.id.jhs_detail_main_comment_listitem_datetime);

        if (TextUtils.isEmpty(item.dateTime)) {
            dateTimeTv.setVisibility(View.GONE);
        } else {
            dateTimeTv.setVisibility(View.VISIBLE);
            dateTimeTv.setText(item.dateTime);
        }

        String headImgUrlStr = item.headPic;
        // Without a head picture, the row falls back to the default avatar URL resource, sized to
        // 40 by 40 through the image adapter.
        if (TextUtils.isEmpty(headImgUrlStr)) {
            headImgUrlStr = DetailAdapterManager.imageLoaderAdapter.decideUrl(
                    context.getString(R.string.taodetail_avatar_url),
                    new ImageSize(40, 40));
        }

        userNameTxtView.setText(item.username == null ? "" : item.username);

        //计算名字最大长度，不超过右侧可绘制区域
        int nickTxtMaxWidth = CommonUtils.screen_width - DETAIL_HMARGIN * 2- (int)(28 * CommonUtils.screen_density) - (int)(104 * CommonUtils.screen_density);
        // The cap is screen width minus both horizontal margins and two density-scaled widths of
        // 28 and 104 dp; at density 3, the last two truncate to 84 and 312 pixels.
        userNameTxtView.setMaxWidth(nickTxtMaxWidth);

        if(AppUtils.isTmallApp()){
            DetailSmallIcon mTlUserIcon = (DetailSmallIcon)commentItemView.findViewById(R.id.jhs_detail_tm_level_image);
            int level = 0;
            try{
                // A null or non-numeric tmallLevel throws, is caught, and leaves level at 0, which
                // hides the badge.
                level = Integer.valueOf(item.tmallLevel);
            } catch (Exception e) {
            }

            if(level == 0){
                mTlUserIcon.setVisibility(View.GONE);
            }

            // Only levels 1 through 4 show a badge such as "T3"; any other nonzero value leaves
            // the badge's visibility as the layout set it.
            if(level == 1 || level == 2 || level == 3 || level == 4){
                mTlUserIcon.setVisibility(View.VISIBLE);
                mTlUserIcon.setText("T" + level);
                mTlUserIcon.setRoundRadius(7);
            }

            headImgView.setImageResource(R.drawable.jhs_tm_user_head);

            // A URL matching either default avatar resource, ignoring case, is replaced by an
            // empty string before loading, so in the Tmall app the loader is not asked for the
            // default remote avatar.
            if(isDefaultAvatarUrl(headImgUrlStr)){
                headImgUrlStr = "";
            }
        }else{
            // 计算信用等级

            final AdaptableRankImageView userRankImageView = (AdaptableRankImageView) commentItemView
                    .findViewById(R.id.jhs_detail_main_comment_listitem_userrank);

            userRankImageView.setHeight(CommonUtils.SIZE_16);

            userRankImageView.enableRankDraw();
            // Rank type 0 with the parsed taobaoLevel; invalidate redraws the view with the new
            // rank.
            userRankImageView.setRankType(0,
                    FormatUtils.parseInt(item.taobaoLevel));
            userRankImageView.invalidate();

            userRankImageView.setVisibility(View.VISIBLE);
        }

        // The listener gets the same image view, so a failed load in the Tmall app can restore the
        // placeholder.
        ImageLoaders.getLoader(context).loadImage(headImgView, headImgUrlStr, null,
                new AvatarLoadListener(this,headImgView));

        contentTextView.setText(item.content == null ? "" : item.content);
        return commentItemView;
    }

    /**
     * Compares against both default avatar URL resources, ignoring case; a null picUrl returns
     * false.
     */
    private boolean isDefaultAvatarUrl(String picUrl){
        return context.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(picUrl)
                || context.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(picUrl);
    }
}
