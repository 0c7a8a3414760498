/*
 * Shows a short static list of buyer reviews. Each review gets one inflated row with avatar,
 * nickname, level badge, optional SKU line, date and content text. getView inflates the block and
 * wires the list's click. fillData passes the model's rateList to setDataObject, which adds a row
 * from createCommentItem for each non-null item. A click on the list or on any row records a
 * tracking call and posts an OpenCommentViewEvent. Badge and avatar handling split on
 * DetailUtils.isTmallApp: one branch shows a T-level text badge and a fixed default head, the
 * other a rank image.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateContentsViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;

import java.util.ArrayList;

/**
 * 静态所见即所得评价模块
 */
public class RateContentsViewHolder extends DetailViewHolder<RateContentsViewModel> {

    /**
     * Horizontal page margin, subtracted once for each side when capping the nickname width.
     */
    public static final int       DETAIL_HMARGIN = CommonUtils.SIZE_12;

    private LinearLayout mRateContentsView;
    private LinearLayout mItemList        = null;

    public RateContentsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // Each call inflates a fresh layout and replaces both mRateContentsView and mItemList.
        mRateContentsView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_single, null);
        initYellowDiamondCommentView();
        return mRateContentsView;
    }

    private void initYellowDiamondCommentView() {
        mItemList = (LinearLayout) mRateContentsView.findViewById(R.id.detail_main_comment_list);

        mItemList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PathTracker.trackClickCommentsView(mContext);
                postOpenCommentViewEvent();
            }
        });
    }

    @Override
    protected void fillData(RateContentsViewModel viewObject) {
        setDataObject(viewObject.rateList);
    }

    public void postOpenCommentViewEvent() {
        OpenCommentViewEvent event = new OpenCommentViewEvent();
        EventCenter.post(mContext, event);
    }

    private void setDataObject(ArrayList<RateNode.SimpleRateItem> rateList) {
        // Rows are appended to mItemList in list order; null items give no row.
        for (RateNode.SimpleRateItem temp : rateList) {
            View commentItem = createCommentItem(temp);
            if (commentItem != null) {
                mItemList.addView(commentItem);
            }
        }
    }

    /**
     * A single listener instance is shared by every row and does the same as the list's own click
     * listener.
     */
    private View.OnClickListener mCommentItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            PathTracker.trackClickCommentsView(mContext);
            postOpenCommentViewEvent();
        }
    };


    private View createCommentItem(RateNode.SimpleRateItem temp) {
        View commentItem;
        if (temp == null) {
            commentItem = null;
        } else {

            commentItem = View.inflate(mContext, R.layout.detail_main_comment_item, null);

            commentItem.setOnClickListener(mCommentItemOnClickListener);
            final RoundCornerImageView userHeadImg = (RoundCornerImageView) commentItem
                    .findViewById(R.id.detail_main_comment_headimg);
            userHeadImg.setRadius(CommonUtils.SIZE_16);
            userHeadImg.setBorderPadding(2);

            TextView userNickView = (TextView) commentItem
                    .findViewById(R.id.detail_main_comment_listitem_nick);
            TextView contentView = (TextView) commentItem
                    .findViewById(R.id.detail_main_comment_listitem_content);

            TextView contentViewSku = (TextView) commentItem
                    .findViewById(R.id.detail_main_comment_listitem_content_sku);
            // Only a null skuInfo hides the SKU line.
            contentViewSku.setText(temp.skuInfo == null ? "" : temp.skuInfo);
            if (temp.skuInfo == null) {
                contentViewSku.setVisibility(View.GONE);
            }

            TextView dateView = (TextView) commentItem
                    .findViewById(R.id.detail_main_comment_listitem_datetime);
            // A null or empty date hides the date line.
            if (TextUtils.isEmpty(temp.dateTime)) {
                dateView.setVisibility(View.GONE);
            } else {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(temp.dateTime);
            }

            String headImgUrl = temp.headPic;
            // Without a head picture, the default avatar URL resource is passed through the image
            // adapter's decideUrl with a 40 x 40 size.
            if (TextUtils.isEmpty(headImgUrl)) {
                headImgUrl = DetailAdapterManager.imageLoaderAdapter.decideUrl(mContext.getString(R.string.taodetail_avatar_url),
                        new ImageSize(40, 40));
            }
            userNickView.setText(temp.username == null ? "" : temp.username);
            // Caps the nickname at the screen width minus both margins, 28 dp and 104 dp. At
            // density 3 the dp parts are 84 px and 312 px, so a 1080 px screen leaves 684 px minus
            // twice DETAIL_HMARGIN.
            userNickView.setMaxWidth(CommonUtils.screen_width
                    - DETAIL_HMARGIN
                    * 2
                    - (int) (28 * CommonUtils.screen_density)
                    - (int) (104 * CommonUtils.screen_density));

            if (DetailUtils.isTmallApp()) {
                TextView tmallLevelIcon = (TextView) commentItem.findViewById(R.id.detail_tm_level_image);//等级
                int level = 0;
                // A null or non-numeric tmallLevel makes Integer.valueOf throw. The exception is
                // swallowed, so level stays 0 and the badge is hidden.
                try {
                    level = Integer.valueOf(temp.tmallLevel);
                } catch (final Exception ex) {
                }

                if (level == 0) {
                    tmallLevelIcon.setVisibility(View.GONE);
                }
                // Levels 1 to 4 show as a T1 to T4 text badge.
                if (level == 1 || level == 2 || level == 3 || level == 4) {
                    tmallLevelIcon.setVisibility(View.VISIBLE);
                    tmallLevelIcon.setText("T" + level);
                }

                // The Tmall default head is set before loading, so the row shows an avatar while
                // the image is still loading.
                userHeadImg.setImageResource(R.drawable.tm_user_head);

                // A Taobao default avatar URL is blanked before loading, so that picture is not
                // requested in the Tmall app.
                if (isTaoDefHead(headImgUrl)) {
                    headImgUrl = "";
                }
            } else {
                AdaptableRankImageView userRankView = (AdaptableRankImageView) commentItem.findViewById(R.id.detail_main_comment_listitem_userrank);//淘宝等级
                userRankView.setHeight(CommonUtils.SIZE_16);
                userRankView.enableRankDraw();
                // The rank image uses type 0 and the taobaoLevel parsed by StringUtils.parseInt;
                // invalidate redraws it with the new rank.
                userRankView.setRankType(0, StringUtils.parseInt(temp.taobaoLevel));
                userRankView.invalidate();
                userRankView.setVisibility(View.VISIBLE);
            }

            // Only failure is handled: in the Tmall app it puts back the Tmall default head.
            ImageLoaderCenter.getLoader(mContext).loadImage(userHeadImg, headImgUrl, null, new ImageLoadListener() {
                @Override
                public void onSuccess(ImageResult imageLoadEvent) {

                }

                @Override
                public void onFailure(ImageResult imageLoadEvent) {
                    if (DetailUtils.isTmallApp()) {
                        userHeadImg.setImageResource(R.drawable.tm_user_head);
                    }
                }
            });

            contentView.setText(temp.content == null ? "" : temp.content);
        }
        return commentItem;
    }

    /**
     * Matches either avatar URL resource, ignoring case; a null url matches neither.
     */
    private boolean isTaoDefHead(String url) {

        return mContext.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(url)
                || mContext.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(url);
    }

}
