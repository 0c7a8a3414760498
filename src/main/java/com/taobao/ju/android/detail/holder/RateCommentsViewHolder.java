/*
 * Builds the comment block of the detail page. createView inflates the root and gives the list
 * container a click handler, and bindData appends one row per comment to that container. Every row
 * shares a single click listener, and any click, on the list or on a row, records a "Comments"
 * control click and posts a CommentsClickEvent on the EventBus. Row contents differ when
 * isTmallApp is true: it shows a T1–T4 level badge and a fixed head drawable, otherwise a rank
 * image drawn from taobaoLevel.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.utils.NumberUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.utils.ControlTracker;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.comment.CommentsClickEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateListViewModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.ju.android.detail.DetailResources;

import java.util.ArrayList;

/**
 * 评论组件
 */
public class RateCommentsViewHolder extends BaseViewHolder2<RateListViewModel> {
    /**
     * This horizontal margin is subtracted twice when the nickname width is capped.
     */
    public static final int DETAIL_HMARGIN = DetailConstants.SIZE_12;// left margin

    private LinearLayout rateRootView;// 评论view

    private LinearLayout commentListView = null;

    public RateCommentsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rateRootView = (LinearLayout)View.inflate(context,
                DetailResources.LayoutResource.jhs_detail_main_rate_single, null);
        initCommentList();
        return rateRootView;
    }

    /**
     * 评论列表init
     */
    private void initCommentList() {
        commentListView = (LinearLayout)rateRootView
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_list);// 评论列表
        // The container itself is clickable, so a tap anywhere in the list area leads to the same
        // comments event as a tap on a row.
        commentListView.setOnClickListener(new View.OnClickListener() {// 评论--点击
                    @Override
                    public void onClick(View view) {
                        ControlTracker.ctrlClicked(context, "Comments");
                        onCommentsClicked();
                    }
                });
    }

    @Override
    protected void bindData(RateListViewModel rateListViewModel) {
        // rateList must be non-null, because addComments iterates it directly.
        addComments(rateListViewModel.rateList);// 评论list 数据
    }

    /**
     * 评论-跳转到
     */
    private void onCommentsClicked() {
        EventBus.post(context, new CommentsClickEvent());
    }

    /**
     * Shared by every row, so each row behaves like the list click.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {// 评论条目--点击事件
        @Override
        public void onClick(View view) {
            ControlTracker.ctrlClicked(context, "Comments");
            onCommentsClicked();
        }
    };

    /**
     * 显示评论信息
     * 
     * 
     * @param commentList
     *            评论对象
     */
    private void addComments(ArrayList<RateNode.Comment> commentList) {
        // Null comments produce no row, because createCommentItem returns null for them.
        for (RateNode.Comment comment : commentList) {
            View commentItem = createCommentItem(comment);
            if (commentItem != null) {
                commentListView.addView(commentItem);
            }
        }
    }

    /**
     * 生成一个评论item view
     * 
     * 
     * @param comment
     *            评论对象
     * @return 评论View
     */
    private View createCommentItem(final RateNode.Comment comment) {
        if (comment == null) {
            return null;
        }

        // 创建视图
        final View view = View.inflate(context, DetailResources.LayoutResource.jhs_detail_main_comment_item, null);// 创建评论view
        view.setOnClickListener(commentClickListener);

        // 评论头像
        final AliImageView headImage = (AliImageView)view
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_headimg);// 评论头像
        headImage.setRadius(DetailConstants.SIZE_16);// 设置圆角

        final TextView nickText = (TextView)view
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_listitem_nick);// 评论昵称
        final TextView contentText = (TextView)view
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_listitem_content);// 评论内容

        // 评论sku_info
        final TextView skuText = (TextView)view
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_listitem_content_sku);// 评论sku信息
        // A null skuInfo hides the line, while an empty string leaves it visible with no text.
        skuText.setText(comment.skuInfo == null ? "" : comment.skuInfo);
        if (comment.skuInfo == null) {
            skuText.setVisibility(View.GONE);
        }

        // 评论日期
        final TextView dateText = (TextView)view
                .findViewById(DetailResources.IdResource.jhs_detail_main_comment_listitem_datetime);// 评论日期
        // Unlike skuInfo, the date is hidden for both null and empty values.
        if (TextUtils.isEmpty(comment.dateTime)) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(comment.dateTime);
        }

        // 开始显示评论头像
        String headPicUrl = comment.headPic;
        // With no head picture, the default avatar string resource is passed through the image
        // adapter's decideUrl with a 40×40 size.
        if (TextUtils.isEmpty(headPicUrl)) {
            headPicUrl = DetailAdapters.getImageLoaderAdapter().decideUrl(
                    context.getString(DetailResources.StringResource.taodetail_avatar_url),
                    new ImageSize(40, 40));
        }
        // 评论昵称
        nickText.setText(comment.username == null ? "" : comment.username);// 评论item--nickname

        // Caps the nickname width at screen width minus both margins minus 28 and 104 density
        // units. Example at density 2: the cap is screen width minus 2 × DETAIL_HMARGIN minus 56
        // minus 208 pixels.
        nickText.setMaxWidth(DetailConstants.screen_width
                - DETAIL_HMARGIN * 2
                - (int)(28 * DetailConstants.screen_density)// 用户靠后
                - (int)(104 * DetailConstants.screen_density));

        // 根据是淘宝还是天猫区别显示
        if (DetailEnvUtils.isTmallApp()) {
            // 天猫标志
            final DetailSmallIcon tmallLevelImage = (DetailSmallIcon)view
                    .findViewById(DetailResources.IdResource.jhs_detail_tm_level_image);// 天猫等级图片
            // A null or non-numeric tmallLevel makes valueOf throw. The exception is swallowed,
            // the level stays 0, and the badge is hidden.
            int tmallLevel = 0;// 天猫等级
            try {
                tmallLevel = Integer.valueOf(comment.tmallLevel);
            } catch (Exception e) {
                // ignore
            }

            if (tmallLevel == 0) {
                tmallLevelImage.setVisibility(View.GONE);
            }

            // Only levels 1 to 4 show a badge, as T1 to T4; any other non-zero value leaves its
            // visibility as inflated.
            if (tmallLevel == 1 || tmallLevel == 2 || tmallLevel == 3
                    || tmallLevel == 4) {
                tmallLevelImage.setVisibility(View.VISIBLE);
                tmallLevelImage.setText("T" + tmallLevel);
                tmallLevelImage.setRoundRadius(7);// 圆角半径
            }

            // 天猫头像
            headImage
                    .setImageResource(DetailResources.DrawableResource.jhs_tm_user_head);// 天猫默认头像

            // A URL equal to either default avatar string, ignoring case, is blanked before
            // loading, so that default avatar is not requested in this branch.
            if (isDefaultAvatar(headPicUrl)) {
                headPicUrl = "";// 淘宝默认头像处理
            }

        } else {
            final AdaptableRankImageView rankImage = (AdaptableRankImageView)view
                    .findViewById(DetailResources.IdResource.jhs_detail_main_comment_listitem_userrank);// 评论--头部图标
            rankImage.setHeight(DetailConstants.SIZE_16);// 高度
            rankImage.enableRankDraw();
            // taobaoLevel is parsed by NumberUtils.parseInt and drawn as rank type 0.
            rankImage.setRankType(0, NumberUtils.parseInt(comment.taobaoLevel));// level
            rankImage.invalidate();
            rankImage.setVisibility(View.VISIBLE);
        }

        // 头像网络请求
        ImageLoaderHelper.getLoader(context).loadImage(headImage, headPicUrl,
                null, new ImageLoadListener() {

                    @Override
                    public void onSuccess(ImageResult result) {

                    }

                    @Override
                    public void onFailure(ImageResult result) {
                        // On a failed load, the isTmallApp case falls back to its fixed head
                        // drawable; otherwise the view keeps whatever it shows.
                        if (DetailEnvUtils.isTmallApp()) {
                            // 天猫默认头像
                            headImage
                                    .setImageResource(DetailResources.DrawableResource.jhs_tm_user_head);// 天猫默认头像
                        }
                    }
                });

        // 评论内容
        contentText.setText(comment.content == null ? "" : comment.content);// 内容

        return view;
    }

    /**
     * Compares against both default avatar string resources, ignoring case; a null URL matches
     * neither.
     */
    private boolean isDefaultAvatar(String headPicUrl) {
        return context.getString(DetailResources.StringResource.taodetail_avatar_url)
                .equalsIgnoreCase(headPicUrl) ||
                context.getString(DetailResources.StringResource.taodetail_avatar_80_url)
                        .equalsIgnoreCase(headPicUrl);
    }
}
