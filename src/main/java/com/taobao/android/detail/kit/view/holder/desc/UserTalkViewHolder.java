/*
 * Shows an article card with a title, author, update time, like count, an optional tag image, a
 * thumbnail and the author's avatar. The view tree is inflated once in the constructor, and
 * createView returns that same root. updateView refills the children from an ArticleDesc each time
 * it runs, so one holder keeps a single card's views.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.ArticleDesc;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

public class UserTalkViewHolder extends AbstractDescHolder implements View.OnClickListener {
    private RelativeLayout rootView;
    private TextView titleView;
    private TextView authorView;
    private AliImageView thumbnailView;
    private AliImageView tagView;
    private AliImageView avatarView;
    private TextView updateTimeView;
    private TextView likeCountView;

    @Override
    protected boolean shouldHide(BaseDesc model) {
        return shouldHide((ArticleDesc) model);
    }

    @Override
    protected void updateView(BaseDesc model) {
        updateView((ArticleDesc) model);
    }

    @Override
    protected View createView(BaseDesc model) {
        return buildView((ArticleDesc) model);
    }

    public UserTalkViewHolder(Activity activity) {
        super(activity);

        // Inflated without a parent, so whoever attaches rootView decides its layout params.
        rootView = (RelativeLayout)View.inflate(activity, R.layout.detail_desc_user_talk, null);

        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        authorView = (TextView)rootView.findViewById(R.id.tv_author);
        thumbnailView = (AliImageView)rootView.findViewById(R.id.iv_thumbnails);
        tagView = (AliImageView)rootView.findViewById(R.id.iv_tag);
        avatarView = (AliImageView)rootView.findViewById(R.id.iv_author_avatar);
        updateTimeView = (TextView)rootView.findViewById(R.id.tv_update_time);
        likeCountView = (TextView)rootView.findViewById(R.id.tv_like_count);
    }

    protected View buildView(ArticleDesc model) {
        return rootView;
    }

    /**
     * Text fields are set straight from the model, and a null or empty like count shows as "0".
     */
    protected void updateView(ArticleDesc model) {
        //标题
        titleView.setText(model.title);
        //作者姓名
        authorView.setText(model.author);
        //作者更新时间
        updateTimeView.setText(model.updateTime);
        //点赞
        likeCountView.setText(TextUtils.isEmpty(model.likeCount) ? "0" : model.likeCount);
        //加载TagUrl
        String tagUrl = model.tagUrl;
        // With no tag URL the tag view is set to GONE so it takes no space. Otherwise it is made
        // visible again, since an earlier model may have hidden it.
        if(TextUtils.isEmpty(tagUrl)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            // The requested image size is the width and height set in this view's layout params.
            int width = tagView.getLayoutParams().width;
            int height = tagView.getLayoutParams().height;
            loadImage(tagView,tagUrl,new ImageSize(width,height),null,null);
        }
        bindThumbnails(model);
        bindAvatar(model);
    }

    /**
     * 加载作者头像
     */
    private void bindAvatar(ArticleDesc model) {
        // Without an avatar URL the image is cleared and the default avatar is set as the
        // background, so an earlier author's picture does not stay on screen.
        String authorAvatar = model.authorAvatar;
        if(TextUtils.isEmpty(authorAvatar)) {
            avatarView.setImageDrawable(null);
            avatarView.setBackgroundResource(R.drawable.detail_avatar);
        } else {
            int width = avatarView.getLayoutParams().width;
            int height = avatarView.getLayoutParams().height;
            // With a URL, the same default avatar shows while loading and if loading fails.
            DisplayOptions options = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_avatar).
                    setImageResOnLoading(R.drawable.detail_avatar).build();
            loadImage(avatarView,authorAvatar,new ImageSize(width,height),null,options);
        }
    }

    private void bindThumbnails(ArticleDesc model) {
        int width = thumbnailView.getLayoutParams().width;
        int height = thumbnailView.getLayoutParams().height;
        // While loading and on failure the fail drawable is centered without being scaled up; a
        // loaded thumbnail is cropped to fill the view.
        DisplayOptions options = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setFailImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setLoadingImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP).build();
        // Unlike the tag and the avatar, the thumbnail URL is not checked for emptiness and goes
        // to loadImage as it is.
        loadImage(thumbnailView,model.thumbnails,new ImageSize(width,height),null,options);
    }

    protected boolean shouldHide(ArticleDesc model) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
