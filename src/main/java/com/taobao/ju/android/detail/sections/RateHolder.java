/*
 * Builds the review section of the detail page from a RateViewModel. createView inflates the root
 * layout and wires the comment list container so a tap opens the full comments view. bindData then
 * inflates one row per comment into that container. Each row shows the nickname, the content,
 * optional SKU and date text, and an avatar loaded through ImageLoaderHelper with a
 * RateImageLoadListener. In the Tmall app a row also shows a T1–T4 level badge; elsewhere it shows
 * a Taobao rank image. A click on a row or on the list logs a "Comments" click and posts
 * OpenCommentViewEvent through EventCenter.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.utils.SafeParseUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateViewModel;
import com.taobao.android.trade.event.EventCenter;
import java.util.ArrayList;

public class RateHolder extends BaseViewHolder2<RateViewModel> {

    /**
     * Horizontal page margin, subtracted twice when the nickname width is capped.
     */
    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    private LinearLayout commentList = null;
    /**
     * One listener instance is shared by every comment row this holder builds.
     */
    private View.OnClickListener commentClickListener = new CommentClickListener(this);
    private LinearLayout rootLayout;

    public RateHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.jhs_detail_main_rate_single, null);
        initCommentList();
        return rootLayout;
    }

    private void initCommentList() {
        commentList = (LinearLayout) rootLayout.findViewById(R.id.jhs_detail_main_comment_list);
        // The container gets its own listener, so a tap on the container, not only on a row, opens
        // the comments view.
        commentList.setOnClickListener(new CommentListClickListener(this));
    }

    @Override
    protected void bindData(RateViewModel viewData) {
        // Rows are appended to commentList, one for each entry of rateList. The list must not be
        // null, because the loop iterates it directly.
        addComments(viewData.rateList);
    }

    public void postOpenCommentViewEvent() {
        EventCenter.post(mContext, new OpenCommentViewEvent());
    }

    private void addComments(ArrayList<RateNode.Comment> list) {
        for (RateNode.Comment comment : list) {
            View item = createCommentItem(comment);
            // createCommentItem returns null for a null comment, so a null entry adds no row.
            if (item != null) {
                commentList.addView(item);
            }
        }
    }

    private View createCommentItem(RateNode.Comment comment) {
        View container = null;
        if (comment != null) {
            container = View.inflate(mContext, R.layout.jhs_detail_main_comment_item, null);
            container.setOnClickListener(commentClickListener);
            AliImageView headImage = (AliImageView) container.findViewById(R.id.jhs_detail_main_comment_headimg);
            headImage.setRadius(CommonUtils.SIZE_16);

            TextView nickView = (TextView) container.findViewById(R.id.jhs_detail_main_comment_listitem_nick);
            TextView contentView = (TextView) container.findViewById(R.id.jhs_detail_main_comment_listitem_content);
            TextView tv_content_sku = (TextView) container.findViewById(R.id.jhs_detail_main_comment_listitem_content_sku);

            // A null skuInfo gives empty text and hides the view. An empty string leaves the view
            // visible with no text.
            String sku = comment.skuInfo == null ? "" : comment.skuInfo;
            tv_content_sku.setText(sku);

            if (comment.skuInfo == null) {
                tv_content_sku.setVisibility(View.GONE);
            }

            TextView tv_datetime = (TextView) container.findViewById(R.id.jhs_detail_main_comment_listitem_datetime);
            // The date view shows only when dateTime has text; visibility is set in both branches.
            if (TextUtils.isEmpty(comment.dateTime)) {
                tv_datetime.setVisibility(View.GONE);
            } else {
                tv_datetime.setVisibility(View.VISIBLE);
                tv_datetime.setText(comment.dateTime);
            }


            String avatarUrl = comment.headPic;
            // Without a headPic, the URL comes from the default avatar string resource, sized
            // 40x40 by the adapter's decideUrl.
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = DetailAdapterManager.imageLoaderAdapter.decideUrl(
                        mContext.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
            }


            nickView.setText(comment.username == null ? "" : comment.username);
            // Nickname width cap: screen width minus two margins, minus 28dp and 104dp converted
            // with the screen density. At density 2.0 those two terms remove 56 and 208 pixels.
            nickView.setMaxWidth(CommonUtils.screen_width
                    - DETAIL_HMARGIN * 2
                    - (int) (28 * CommonUtils.screen_density)
                    - (int) (104 * CommonUtils.screen_density));

            if (AppUtils.isTmallApp()) {
                DetailSmallIcon ratingImage = (DetailSmallIcon) container.findViewById(R.id.jhs_detail_tm_level_image);
                int level = 0;

                // A null or non-numeric tmallLevel makes Integer.valueOf throw. The exception is
                // swallowed and level stays 0, which hides the badge.
                try {
                    level = Integer.valueOf(comment.tmallLevel);
                } catch (Exception e) {
                }

                if (level == 0) {
                    ratingImage.setVisibility(View.GONE);
                }
                // Only levels 1 to 4 show a badge, labelled "T" plus the level, so 3 gives "T3".
                // Any other nonzero value leaves the badge's visibility as the layout defines it.
                if (level == 1 || level == 2 || level == 3 || level == 4) {
                    ratingImage.setVisibility(View.VISIBLE);
                    ratingImage.setText("T" + level);
                    ratingImage.setRoundRadius(7);
                }

                // The Tmall head drawable is set before loading. A URL that matches either default
                // avatar string is replaced by an empty string before it reaches the loader.
                headImage.setImageResource(R.drawable.jhs_tm_user_head);
                //如果是默认头像
                if (isDefaultAvatar(avatarUrl)) {
                    avatarUrl = "";
                }
            } else {
                AdaptableRankImageView aImage = (AdaptableRankImageView) container.findViewById(R.id.jhs_detail_main_comment_listitem_userrank);
                aImage.setHeight(CommonUtils.SIZE_16);
                aImage.enableRankDraw();
                // Rank type 0 is used with the Taobao level parsed by SafeParseUtils. invalidate
                // then asks the view to redraw with the new rank.
                aImage.setRankType(0, SafeParseUtils.parseInt(comment.taobaoLevel));
                aImage.invalidate();
                aImage.setVisibility(View.VISIBLE);
            }

            // The listener gets the head image view so a failed load can reset it.
            ImageLoaderHelper
                    .getLoader(mContext)
                    .loadImage(headImage, avatarUrl, null,
                            new RateImageLoadListener(this, headImage));
            contentView.setText(comment.content == null ? "" : comment.content);
        }
        return container;
    }

    /**
     * 判断是否为默认头像
     */
    private boolean isDefaultAvatar(String url) {

        // Case-insensitive match against the two default avatar string resources. A null URL
        // matches neither and yields false.
        return mContext.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(url) || mContext.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(url) ?
                true : false;

    }

}
