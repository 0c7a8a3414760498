/*
 * Renders the list of buyer rate entries in the rate section. createRootView inflates the section
 * and wires the list container to open the comments page. bindData then inflates one row per
 * non-null rate item into that list, filling in the nickname, an optional SKU line, an optional
 * date, the content, a level badge and an avatar that loads asynchronously. Which badge appears
 * depends on isTmallApp(): a T1–T4 text label in one case, a rank image drawn from taobaoLevel in
 * the other. Row and list taps both route through openCommentsPage, which posts a
 * RateKeywordEvent.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.FormatUtils;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.rate.RateKeywordEvent;
import com.taobao.android.detail.sdk.model.node.RateNode.RateItem;
import com.taobao.android.detail.sdk.vmodel.main.RateVModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * 评价内容区
 */
public class RateHolder extends DetailViewHolder<RateVModel> {
    /**
     * Horizontal margin that is subtracted twice in the nickname width limit below.
     */
    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    private LinearLayout contentLayout;

    private LinearLayout listView = null;
    /**
     * One listener instance is shared by every row.
     */
    private View.OnClickListener itemClickListener = new CommentsClickListener(this);

    public RateHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        contentLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_single, null);
        // Must run after inflation, since it looks up the list inside contentLayout.
        hasTrackData();
        return contentLayout;
    }

    private void hasTrackData() {
        listView = (LinearLayout) contentLayout.findViewById(R.id.detail_main_comment_list);
        listView.setOnClickListener(new ListClickListener(this));
    }

    @Override
    protected void bindData(RateVModel data) {
        // rateList must be non-null, because the for-each loop dereferences it directly.
        addRateItems(data.rateList);
    }

    /**
     * Shared target of the row and list click listeners.
     */
    final void openCommentsPage() {
        RateKeywordEvent e = new RateKeywordEvent();
        EventCenter.post(context, e);
    }

    private void addRateItems(ArrayList<RateItem> rateList) {
        for (RateItem item : rateList) {
            View itemView = createRateItemView(item);
            if (itemView != null) {
                listView.addView(itemView);
            }
        }
    }

    private View createRateItemView(RateItem item) {
        if (item == null) {
            return null;
        }
        View listitem = View.inflate(context, R.layout.detail_main_comment_item, null);
        listitem.setOnClickListener(itemClickListener);

        RoundCornerImageView headImg = (RoundCornerImageView) listitem.findViewById(R.id.detail_main_comment_headimg);
        headImg.setRadius(CommonUtils.SIZE_16);
        headImg.setBorderPadding(2);
        TextView usernickView = (TextView) listitem.findViewById(R.id.detail_main_comment_listitem_nick);
        TextView contentView = (TextView) listitem.findViewById(R.id.detail_main_comment_listitem_content);
        TextView sku = (TextView) listitem.findViewById(R.id.detail_main_comment_listitem_content_sku);
        // A null skuInfo shows empty text and hides the SKU line; an empty string stays visible.
        sku.setText(item.skuInfo == null ? "" : item.skuInfo);
        if (item.skuInfo == null) {
            sku.setVisibility(View.GONE);
        }

        TextView dateTime = (TextView) listitem.findViewById(R.id.detail_main_comment_listitem_datetime);
        if (TextUtils.isEmpty(item.dateTime)) {
            dateTime.setVisibility(View.GONE);
        } else {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(item.dateTime);
        }

        String url = item.headPic;
        // With no avatar URL, the default avatar URL is resolved at 40×40 through the image loader
        // adapter.
        if (TextUtils.isEmpty(url)) {
            //服务器没有返回头像时，展示默认头像
            url = DetailAdapterManager.imageLoaderAdapter.decideUrl(context.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
        }

        usernickView.setText(item.username == null ? "" : item.username);
        // Width is the screen width minus both margins minus fixed 28 dp and 104 dp amounts; for
        // example, at 1080 px, density 3 and a margin of 36 px this gives 1080 − 72 − 84 − 312 =
        // 612 px.
        usernickView.setMaxWidth(CommonUtils.screen_width - DETAIL_HMARGIN * 2 - (int) (28 * CommonUtils.screen_density) - (int) (104 * CommonUtils.screen_density));

        if (AppUtils.isTmallApp()) {
            TextView levelNumView = (TextView) listitem.findViewById(R.id.detail_tm_level_image);
            int levelNum = 0;
            // A missing or non-numeric tmallLevel leaves levelNum at 0, which hides the badge.
            try {
                levelNum = Integer.valueOf(item.tmallLevel);
            } catch (Exception e) {
                //ignore
            }
            if (levelNum == 0) {
                levelNumView.setVisibility(View.GONE);
            }
            // Only levels 1 to 4 show a label, so "3" becomes "T3"; any other nonzero value leaves
            // the badge's visibility as the layout set it.
            if (levelNum == 1 || levelNum == 2 || levelNum == 3 || levelNum == 4) {
                levelNumView.setVisibility(View.VISIBLE);
                levelNumView.setText("T" + levelNum);
            }
            // The bundled head drawable is set before the avatar load starts.
            headImg.setImageResource(R.drawable.tm_user_head);
            // A URL equal to either default-avatar string is replaced by an empty one before
            // loading.
            if (isDefaultAvatar(url)) {
                url = "";
            }
        } else {
            AdaptableRankImageView userLevel = (AdaptableRankImageView) listitem.findViewById(R.id.detail_main_comment_listitem_userrank);
            userLevel.setHeight(CommonUtils.SIZE_16);
            userLevel.enableRankDraw();
            // FormatUtils.parseInt turns taobaoLevel into the rank value passed with type 0;
            // invalidate then redraws the badge with it.
            userLevel.setRankType(0, FormatUtils.parseInt(item.taobaoLevel));
            userLevel.invalidate();
            userLevel.setVisibility(View.VISIBLE);
        }
        // If the load fails, AvatarLoadListener restores the bundled drawable when isTmallApp() is
        // true.
        ImageLoaders.getLoader(context).loadImage(headImg, url, null, new AvatarLoadListener(this, headImg));

        contentView.setText(item.content == null ? "" : item.content);
        return listitem;
    }

    private boolean isDefaultAvatar(String url) {
        // Compares the URL case-insensitively against both stored default-avatar URL strings.
        return context.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(url) || context.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(url);
    }
}
