/*
 * Builds the comment section of the detail page from a RateListViewModel. createView inflates the
 * root layout and makes the list container open the comment view on tap; bindData then inflates
 * one row per non-null RateItem and appends it to that container. Each row shows an avatar,
 * nickname, optional SKU text and date, a rank badge whose kind depends on whether the host is the
 * Tmall app, and the comment text. Every row and the container post the same OpenCommentViewEvent.
 * bindData needs createView to have run first, because commentListView is set there.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.utils.SafeParseUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateListViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * 评论item
 */
public class RateListHolder extends BaseViewHolder2<RateListViewModel> {

    /**
     * Horizontal page margin, subtracted twice (left and right) when capping the nickname width.
     */
    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    private LinearLayout rootView; // 最外层父容器
    private LinearLayout commentListView = null;
    /**
     * One listener instance is shared by every comment row created in createCommentView.
     */
    private View.OnClickListener itemClickListener = new RateItemClickListener(RateListHolder.this);

    public RateListHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_single, null);
        bindCommentList();
        return rootView;
    }

    private void bindCommentList() {
        commentListView = (LinearLayout) rootView.findViewById(R.id.detail_main_comment_list);
        // Taps on the container itself, not only on its rows, also track the click and open the
        // comment view.
        commentListView.setOnClickListener(new CommentListClickListener(RateListHolder.this));
    }

    @Override
    protected void bindData(RateListViewModel viewModel) {
        // Rows are appended to whatever the container already holds; rateList must not be null,
        // because addComments iterates it directly.
        addComments(viewModel.rateList);
    }

    public void postOpenCommentViewEvent() {
        EventCenter.post(mContext, new OpenCommentViewEvent());
    }

    private void addComments(ArrayList<RateNode.RateItem> rateList) {
        for (RateNode.RateItem node : rateList) {
            View view = createCommentView(node);
            // A null entry yields no view and is skipped, so the row count can be smaller than the
            // list size.
            if (view != null) {
                commentListView.addView(view);
            }
        }
    }

    private View createCommentView(RateNode.RateItem node) {
        View view;
        if (node == null) {
            view = null;
        } else {
            view = View.inflate(mContext, R.layout.detail_main_comment_item, null);
            view.setOnClickListener(itemClickListener);
            // 头像
            RoundCornerImageView headImageView = (RoundCornerImageView) view.findViewById(R.id.detail_main_comment_headimg);
            headImageView.setRadius(CommonUtils.SIZE_16); // 设置成圆形头像
            headImageView.setBorderPadding(2);
            // 昵称
            TextView nickTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_nick);
            // 评论内容
            TextView contentTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content);

            TextView skuView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content_sku);
            skuView.setText(node.skuInfo == null ? "" : node.skuInfo);
            // Only a null skuInfo hides the line; an empty string leaves it visible but blank.
            if (node.skuInfo == null) {
                skuView.setVisibility(View.GONE);
            }

            // 时间
            TextView dateTimeView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_datetime);
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the date.
            if (TextUtils.isEmpty(node.dateTime)) {
                dateTimeView.setVisibility(View.GONE);
            } else {
                dateTimeView.setVisibility(View.VISIBLE);
                dateTimeView.setText(node.dateTime);
            }
            // 头像
            String url = node.headPic;
            // A missing avatar URL falls back to the default avatar string resource, passed
            // through the image loader adapter with a 40x40 size.
            if (TextUtils.isEmpty(url)) {
                url = DetailAdapterManager.imageLoaderAdapter.decideUrl(mContext.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
            }

            // 昵称
            nickTextView.setText((node.username == null) ? "" : node.username);

            // Caps nickname width at screen width minus both page margins, 28dp for the icon and
            // 104dp for other gaps; e.g. a 1080px screen at density 3 gives 1080 -
            // 2*DETAIL_HMARGIN - 84 - 312.
            nickTextView.setMaxWidth(CommonUtils.screen_width - DETAIL_HMARGIN * 2
                    //图标宽度
                    - (int) (28 * CommonUtils.screen_density)
                    //其它间隙及组件宽度
                    - (int) (104 * CommonUtils.screen_density));

            //是否是天猫
            if (AppUtils.isTmallApp()) {
                // 天猫用户等级 T1/T2/T3/T4
                DetailSmallIcon smallIcon = (DetailSmallIcon) view.findViewById(R.id.detail_tm_level_image);
                int rank;
                try {
                    // A null or non-numeric tmallLevel throws here and is treated as rank 0.
                    rank = Integer.valueOf(node.tmallLevel);
                } catch (Exception e) {
                    rank = 0;
                }
                // Only rank 0 hides the badge and only 1 to 4 show it as T1 to T4; any other
                // value, such as 7 or -1, leaves the badge's layout visibility unchanged.
                if (0 == rank) {
                    smallIcon.setVisibility(View.GONE);
                }
                if (1 == rank || 2 == rank || 3 == rank || 4 == rank) {
                    smallIcon.setVisibility(View.VISIBLE);
                    smallIcon.setText("T" + rank);
                    smallIcon.setRoundRadius(7);
                }
                // Tmall rows start with the bundled head drawable; if the URL is one of the two
                // default avatar URLs it is blanked, so the loader below is not given it.
                headImageView.setImageResource(R.drawable.tm_user_head);
                if (isDefaultAvatarUrl(url)) {
                    url = "";
                }
            } else {
                AdaptableRankImageView rankImageView = (AdaptableRankImageView) view.findViewById(R.id.detail_main_comment_listitem_userrank);
                rankImageView.setHeight(CommonUtils.SIZE_16);
                rankImageView.enableRankDraw();

                // Rank type 0 is drawn with the Taobao level parsed by SafeParseUtils, then the
                // view is redrawn and shown.
                rankImageView.setRankType(0, SafeParseUtils.parseInt(node.taobaoLevel));
                rankImageView.invalidate();
                rankImageView.setVisibility(View.VISIBLE);
            }

            // Loads the URL chosen above into headImageView, with an AvatarLoadListener tied to
            // this holder and that view.
            ImageLoaderHelper.getLoader(mContext).loadImage(headImageView, url, null, new AvatarLoadListener(RateListHolder.this, headImageView));

            // 内容
            contentTextView.setText((node.content == null) ? "" : node.content);
        }
        // Null only when the node was null, which addComments relies on to skip the row.
        return view;
    }

    /**
     * Compares the URL, ignoring case, against both the regular and the 80 default avatar string
     * resources.
     */
    private boolean isDefaultAvatarUrl(String url) {
        return mContext.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(url)
                || mContext.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(url);
    }
}
