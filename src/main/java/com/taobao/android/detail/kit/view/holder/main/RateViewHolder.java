/*
 * Shows a short list of reviews on the detail page. createView inflates the layout and makes the
 * list container clickable, and bindData turns each RateItem into a row through createRateItemView
 * and appends it. A tap on the container or on any row records a tracking event and posts an
 * OpenCommentViewEvent that carries no keyword. Each row fills in the nickname, content, SKU text,
 * date and a round avatar loaded asynchronously. It also shows a level badge whose form depends on
 * isTmallApp.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.utils.NumberUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateListViewModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

import java.util.ArrayList;

public class RateViewHolder extends BaseViewHolder2<RateListViewModel> {
    public static final int DETAIL_HMARGIN = DetailConstants.SIZE_12;

    private LinearLayout rootView;
    private LinearLayout commentList = null;

    public RateViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, ResourceIds.layout.detail_main_rate_single, null);
        initCommentList();
        return rootView;
    }

    private void initCommentList() {
        commentList = (LinearLayout) rootView.findViewById(ResourceIds.id.detail_main_comment_list);
        commentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClickCommentsView(context);
                openCommentsPage();
            }
        });
    }

    @Override
    protected void bindData(RateListViewModel viewModel) {
        addRateItems(viewModel.rateList);
    }

    private void openCommentsPage() {
        EventBus.post(context, new OpenCommentViewEvent());
    }

    private void addRateItems(ArrayList<RateNode.RateItem> items) {
        // Rows are appended, so rows from an earlier bind are not removed; null items are skipped
        // because createRateItemView returns null for them.
        for (RateNode.RateItem item : items) {
            View v = createRateItemView(item);
            if (v != null) {
                commentList.addView(v);
            }
        }
    }


    /**
     * Every row shares this listener, so a tap anywhere in a row acts the same as a tap on the
     * list container.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TrackUtils.trackClickCommentsView(context);
            openCommentsPage();
        }
    };

    private View createRateItemView(RateNode.RateItem item) {
        View view = null;
        if (null == item) {
            return view;
        }

        view = View.inflate(context, ResourceIds.layout.detail_main_comment_item, null);
        view.setOnClickListener(commentClickListener);

        final RoundCornerImageView headImage = (RoundCornerImageView) view.findViewById(ResourceIds.id.detail_main_comment_headimg);
        // The avatar is clipped to a SIZE_16 corner radius, with a border padding of 2.
        headImage.setRadius(DetailConstants.SIZE_16);
        headImage.setBorderPadding(2);

        TextView nickText = (TextView) view.findViewById(ResourceIds.id.detail_main_comment_listitem_nick);
        TextView contentText = (TextView) view.findViewById(ResourceIds.id.detail_main_comment_listitem_content);
        TextView skuText = (TextView) view.findViewById(ResourceIds.id.detail_main_comment_listitem_content_sku);
        // Only a null skuInfo hides this view; an empty string stays visible as blank text.
        skuText.setText(item.skuInfo == null ? "" : item.skuInfo);
        if (null == item.skuInfo) {
            skuText.setVisibility(View.GONE);
        }
        TextView dateText = (TextView) view.findViewById(ResourceIds.id.detail_main_comment_listitem_datetime);
        // The date is hidden when dateTime is null or empty.
        if (TextUtils.isEmpty(item.dateTime)) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(item.dateTime);
        }

        String uri = item.headPic;

        // Without a head picture, the default avatar URL from resources is resolved for a 40 by 40
        // image.
        if (TextUtils.isEmpty(uri)) {
            uri = DetailAdapters.getImageLoaderAdapter().decideUrl(
                    context.getString(ResourceIds.string.taodetail_avatar_url), new ImageSize(40, 40));
        }

        nickText.setText(item.username == null ? "" : item.username);
        // The nickname's maximum width is the screen width minus both margins, 28 dp and 104 dp.
        // On a 1080 px screen at density 3 with 36 px margins, that is 1080 - 72 - 84 - 312 = 612
        // px.
        nickText.setMaxWidth(DetailConstants.screen_width - DETAIL_HMARGIN * 2
                - (int) (28 * DetailConstants.screen_density)
                - (int) (104 * DetailConstants.screen_density));

        if (DetailEnvUtils.isTmallApp()) {
            TextView tmrankView = (TextView) view.findViewById(ResourceIds.id.detail_tm_level_image);
            int tmlevel = 0;
            try {
                // A missing or non-numeric tmallLevel throws here and leaves tmlevel at 0, which
                // hides the badge.
                tmlevel = Integer.valueOf(item.tmallLevel);
            } catch (Exception e) {
            }
            if (tmlevel == 0) {
                tmrankView.setVisibility(View.GONE);
            }
            // Levels 1 to 4 show as "T1" to "T4"; any other non-zero value leaves the badge as it
            // was inflated.
            if (tmlevel == 1 || tmlevel == 2 || tmlevel == 3 || tmlevel == 4) {
                tmrankView.setVisibility(View.VISIBLE);
                tmrankView.setText("T" + tmlevel);
            }
            // The placeholder is set before loading starts, so it shows while the image loads.
            headImage.setImageResource(ResourceIds.drawable.tm_user_head);
            // A default-avatar URL is replaced with "" so that it is not handed to the loader and
            // the placeholder stays.
            if (isDefaultAvatar(uri)) {
                uri = "";
            }
        } else {
            AdaptableRankImageView taobaoRankView = (AdaptableRankImageView) view.findViewById(ResourceIds.id.detail_main_comment_listitem_userrank);
            taobaoRankView.setHeight(DetailConstants.SIZE_16);
            taobaoRankView.enableRankDraw();
            // Rank type 0 is used with the parsed taobaoLevel, and invalidate forces a redraw with
            // the new rank.
            taobaoRankView.setRankType(0, NumberUtils.parseInt(item.taobaoLevel));
            taobaoRankView.invalidate();
            taobaoRankView.setVisibility(View.VISIBLE);
        }

        // headImage is final so the listener can use it; only failure is handled, by restoring the
        // placeholder when isTmallApp is true.
        ImageLoaderHelper.getLoader(context).loadImage(headImage, uri, null, new ImageLoadListener() {
            @Override
            public void onSuccess(ImageResult result) {
            }

            @Override
            public void onFailure(ImageResult result) {
                if (DetailEnvUtils.isTmallApp()) {
                    headImage.setImageResource(ResourceIds.drawable.tm_user_head);
                }
            }
        });

        contentText.setText(item.content == null ? "" : item.content);
        return view;
    }


    private boolean isDefaultAvatar(String uri) {
        // Compares case-insensitively against the two default avatar URL resources; a null uri
        // gives false.
        return context.getString(ResourceIds.string.taodetail_avatar_url).equalsIgnoreCase(uri) || context.getString(ResourceIds.string.taodetail_avatar_80_url).equalsIgnoreCase(uri);
    }

}
