package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.UserTalkModel;

/**
 * Shows a row for a user post. The constructor inflates one layout and caches its text views and
 * its thumbnail, tag and avatar images, and createView returns that root. bindView fills the
 * title, author, update time and like count, then loads the tag, thumbnail and avatar through the
 * base loadImage. Each image is requested at its view's layout-param size. Rows are never hidden.
 */
public class UserTalkHolder extends DescHolder<UserTalkModel> implements View.OnClickListener {
    
    private RelativeLayout rootView;
    private AliImageView thumbnailView;
    private TextView titleView;
    private TextView authorView;
    private AliImageView tagView;
    private AliImageView avatarView;
    private TextView updateTimeView;
    private TextView likeCountView;
    
    public UserTalkHolder(Activity activity){
        super(activity);
        rootView = (RelativeLayout)View.inflate(activity, R.layout.detail_desc_user_talk, null);
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        authorView = (TextView)rootView.findViewById(R.id.tv_author);
        thumbnailView = (AliImageView)rootView.findViewById(R.id.iv_thumbnails);
        tagView = (AliImageView)rootView.findViewById(R.id.iv_tag);
        avatarView = (AliImageView)rootView.findViewById(R.id.iv_author_avatar);
        updateTimeView = (TextView)rootView.findViewById(R.id.tv_update_time);
        likeCountView = (TextView)rootView.findViewById(R.id.tv_like_count);
        
    }
    
    
    @Override
    protected View createView(UserTalkModel data) {
        return rootView;
    }
    
    @Override
    protected void bindView(UserTalkModel data) {
        // Values are set as given; a null shows as empty text.
        titleView.setText(data.title);
        authorView.setText((data.author));
    
        updateTimeView.setText(data.updateTime);
        // A missing or empty like count is shown as "0".
        likeCountView.setText(TextUtils.isEmpty(data.likeCount)?"0":data.likeCount);
        
        // Without a tag URL the tag is hidden. Otherwise it is shown and loaded at its layout
        // size, with no listener and no placeholder options.
        if(TextUtils.isEmpty(data.tagUrl)){
            tagView.setVisibility(View.GONE);
        }else{
            tagView.setVisibility(View.VISIBLE);
            int iconWidth = tagView.getLayoutParams().width;
            int iconHeight = tagView.getLayoutParams().height;
            loadImage(tagView,data.tagUrl,new ImageSize(iconWidth,iconHeight),null,null);
        }
        loadThumbnail(data);
        loadAvatar(data);
    
    }
    
    private void loadAvatar(UserTalkModel data){
        // The drawable is cleared so a previously bound avatar does not stay on this reused view,
        // and the default avatar is shown as the background.
        if(TextUtils.isEmpty(data.authorAvatar)){
            avatarView.setImageDrawable(null);
            avatarView.setBackgroundResource(R.drawable.detail_avatar);
        }else{
            int iconWidth = avatarView.getLayoutParams().width;
            int iconHeight = avatarView.getLayoutParams().height;
    
            // The same default avatar is used both while loading and on failure.
            ImageOptions avatarOption = new ImageOptions.Builder()
                    .setImageResOnFail(R.drawable.detail_avatar)
                    .setImageResOnLoading(R.drawable.detail_avatar)
                    .build();
    
    
            loadImage(avatarView,data.authorAvatar,new ImageSize(iconWidth,iconHeight),null,avatarOption);
        }
    }
    
    /**
     * If thumbnails is empty, loadImage sends no request, so the view keeps whatever it showed
     * before.
     */
    private void loadThumbnail(UserTalkModel data){
        int width = thumbnailView.getLayoutParams().width;
        int height = thumbnailView.getLayoutParams().height;
        
        // Placeholders are centred without scaling up, while the loaded image is cropped to fill
        // the view.
        ImageOptions options = new ImageOptions.Builder()
                .setImageResOnFail(R.drawable.detail_img_load_fail)
                .setFailImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setLoadingImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        
        loadImage(thumbnailView,data.thumbnails,new ImageSize(width,height),null,options);
    }
    
    @Override
    protected boolean isHidden(UserTalkModel data) {
        // User talk rows are never hidden.
        return false;
    }
    
    @Override
    public void onClick(View v) {
    
    }
}
