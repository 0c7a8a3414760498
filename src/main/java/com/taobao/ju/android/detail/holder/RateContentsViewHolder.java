/*
 * Builds the comments section of a detail page as a vertical list with one inflated row per rate
 * item. getView inflates the container and wires the list's click handler. fillData then walks
 * viewModel.rateList and adds a filled row for each non-null item. Each row fills in the avatar,
 * nickname, optional SKU line, date, level badge and content. Tapping either the list or any row
 * records a "Comments" click and posts an OpenCommentViewEvent through EventCenter. The badge
 * shown depends on DetailUtils.isTmallApp(): a "T1"–"T4" icon in that case, otherwise a rank
 * image.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateContentsViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.ju.android.detail.R;

import java.util.ArrayList;

public class RateContentsViewHolder extends DetailViewHolder<RateContentsViewModel> {

    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    private LinearLayout mRateContentsView;
    /**
     * This is filled in initYellowDiamondCommentView, so it is null until getView has run.
     */
    private LinearLayout mItemList = null;

    public RateContentsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRateContentsView = (LinearLayout) View.inflate(context, R.layout.jhs_detail_main_rate_single, null);

        // This must run after the inflate above, because it looks the list up inside
        // mRateContentsView.
        initYellowDiamondCommentView();

        return mRateContentsView;
    }

    private void initYellowDiamondCommentView() {
        mItemList = (LinearLayout) mRateContentsView.findViewById(R.id.jhs_detail_main_comment_list);
        // Tapping the list area does the same thing as tapping a single row
        // (mCommentItemOnClickListener).
        mItemList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TrackUtils.ctrlClicked(mContext, "Comments");
                postOpenCommentViewEvent();
            }

        });
    }

    @Override
    protected void fillData(RateContentsViewModel viewModel) {
        setDataObject(viewModel.rateList);
    }

    public void postOpenCommentViewEvent() {
        EventCenter.post(mContext, new OpenCommentViewEvent());
    }

    /**
     * Rows are appended with addView and no earlier children are removed here. A null entry yields
     * no view and is skipped, so a list of [a, null, b] adds two rows.
     */
    private void setDataObject(ArrayList<RateNode.SimpleRateItem> rateList) {
        for (RateNode.SimpleRateItem aRateList : rateList) {
            View commentItem = createCommentItem(aRateList);
            if (commentItem != null) {
                mItemList.addView(commentItem);
            }
        }
    }

    /**
     * Returns null only for a null item. Otherwise it inflates a fresh row, fills every field, and
     * starts an asynchronous avatar load before returning.
     */
    private View createCommentItem(final RateNode.SimpleRateItem rateItem) {
        View commentItem;
        if (rateItem == null) {
            return null;
        } else {
            commentItem = View.inflate(mContext, R.layout.jhs_detail_main_comment_item, null);

            commentItem.setOnClickListener(mCommentItemOnClickListener);
            final AliImageView userHeadImg = (AliImageView) commentItem.findViewById(R.id.jhs_detail_main_comment_headimg);//用户头像
            userHeadImg.setRadius(CommonUtils.SIZE_16);
            TextView userNickView = (TextView) commentItem.findViewById(R.id.jhs_detail_main_comment_listitem_nick);
            TextView contentView = (TextView) commentItem.findViewById(R.id.jhs_detail_main_comment_listitem_content);
            TextView contentViewSku = (TextView) commentItem.findViewById(R.id.jhs_detail_main_comment_listitem_content_sku);
            // A null skuInfo gives empty text and hides the SKU line. An empty but non-null string
            // keeps the line at whatever visibility the layout declares.
            contentViewSku.setText(rateItem.skuInfo == null ? "" : rateItem.skuInfo);
            if (rateItem.skuInfo == null) {
                contentViewSku.setVisibility(View.GONE);
            }
            TextView dateView = (TextView) commentItem.findViewById(R.id.jhs_detail_main_comment_listitem_datetime);
            if (TextUtils.isEmpty(rateItem.dateTime)) {
                dateView.setVisibility(View.GONE);
            } else {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(rateItem.dateTime);
            }

            String headImgUrl = rateItem.headPic;
            // When the item has no head picture, the generic avatar resource URL is passed through
            // the image adapter's decideUrl with a 40x40 size.
            if (TextUtils.isEmpty(headImgUrl)) {
                headImgUrl = DetailAdapterManager.imageLoaderAdapter
                        .decideUrl(mContext.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
            }

            userNickView.setText(rateItem.username == null ? "" : rateItem.username);
            // Caps the nickname width at the screen width minus two horizontal margins and 28 plus
            // 104 density-scaled units. On a density of 2, for example, this subtracts 56 and 208
            // pixels on top of the margins.
            userNickView.setMaxWidth(CommonUtils.screen_width - DETAIL_HMARGIN * 2
                    - (int) (28 * CommonUtils.screen_density) - (int) (104 * CommonUtils.screen_density));
            if (DetailUtils.isTmallApp()) {
                DetailSmallIcon mTMlevelImageView = (DetailSmallIcon) commentItem.findViewById(R.id.jhs_detail_tm_level_image);
                int tmLevel = 0;
                // A null or non-numeric tmallLevel makes Integer.valueOf throw, so it is caught
                // and treated as level 0, which hides the badge.
                try {
                    tmLevel = Integer.valueOf(rateItem.tmallLevel);
                } catch (Exception e) {
                    tmLevel = 0;
                }
                if (tmLevel == 0) {
                    mTMlevelImageView.setVisibility(View.GONE);
                }
                // Only levels 1 to 4 show the "T" badge. Any other non-zero value, such as 5 or
                // -1, leaves the badge at the layout's own visibility.
                if (tmLevel == 1 || tmLevel == 2 || tmLevel == 3 || tmLevel == 4) {
                    mTMlevelImageView.setVisibility(View.VISIBLE);
                    mTMlevelImageView.setText("T" + tmLevel);
                    mTMlevelImageView.setRoundRadius(7);
                }
                // The placeholder head is set before the load below. In this branch, a URL equal
                // to either generic avatar string (compared case-insensitively) is blanked before
                // loading.
                userHeadImg.setImageResource(R.drawable.jhs_tm_user_head);
                if (isTaoDefHead(headImgUrl)) {
                    headImgUrl = "";
                }
            } else {
                AdaptableRankImageView userRankView = (AdaptableRankImageView) commentItem
                        .findViewById(R.id.jhs_detail_main_comment_listitem_userrank);
                userRankView.setHeight(CommonUtils.SIZE_16);
                userRankView.enableRankDraw();
                // StringUtils.parseInt converts the item's taobaoLevel string. Rank type 0 is used
                // here, while the shop header passes 1.
                userRankView.setRankType(0, StringUtils.parseInt(rateItem.taobaoLevel));
                userRankView.invalidate();
                userRankView.setVisibility(View.VISIBLE);
            }

            // The success callback is empty. On failure only the Tmall build restores its
            // placeholder head, and other builds keep whatever the view already shows.
            ImageLoaderCenter.getLoader(mContext).loadImage(userHeadImg, headImgUrl,null, new ImageLoadListener() {

                @Override
                public void onSuccess(ImageResult imageLoadEvent) {
                }

                @Override
                public void onFailure(ImageResult imageLoadEvent) {
                    if (DetailUtils.isTmallApp()) {
                        userHeadImg.setImageResource(R.drawable.jhs_tm_user_head);
                    }
                }
            });

            contentView.setText(rateItem.content == null ? "" : rateItem.content);
        }
        return commentItem;
    }

    private boolean isTaoDefHead(String headImgUrl) {
        return mContext.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(headImgUrl)
                || mContext.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(headImgUrl);
    }


    private View.OnClickListener mCommentItemOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TrackUtils.ctrlClicked(mContext, "Comments");
            postOpenCommentViewEvent();
        }

    };
}
