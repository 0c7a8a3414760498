/*
 * Shows a row of overlapping circular avatars, each with a small icon badge, above an optional
 * title. createRootView inflates the layout and keeps the row and title views, which bindView then
 * uses. Each bind clears the row and rebuilds one avatar per index up to the model's groupSize,
 * reading the avatar and icon for each index. buildAvatarView builds each avatar cell, and
 * loadAvatarImage fetches its images. onDestroy empties and drops the inflated container.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.InfoHolder;

public class AvatarGroupsViewHolder extends DetailViewHolder<InfoHolder> {

    private RelativeLayout contentLayout;
    private TextView titleView;
    private ViewGroup avatarContainer;

    public AvatarGroupsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        avatarContainer = (ViewGroup) View.inflate(context, R.layout.detail_avatar_groups, null);
        contentLayout = avatarContainer.findViewById(R.id.detail_avatar_groups_content);
        titleView = avatarContainer.findViewById(R.id.detail_avatar_groups_title);
        return avatarContainer;
    }

    @Override
    protected void bindView(InfoHolder vModel) {
        if (vModel != null) {
            // Clearing first keeps repeated binds from stacking a second set of avatars onto the
            // row.
            contentLayout.removeAllViews();
            int size = vModel.groupSize;
            if (size > 0) {
                int offset = -CommonUtils.getSize(8);
                // Walking from the last index down adds index 0 last, so it draws above its right
                // neighbour where they overlap. Ids are i + 10, so a groupSize of 3 gives ids 12,
                // 11 and 10, and each avatar anchors to id - 1.
                for (int i = size-1; i>=0; i--) {
                    int id = i + 10;
                    View avatarView = buildAvatarView(vModel.getAvatar(i), vModel.getIcon(i));
                    avatarView.setId(id);
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i == 0) {
                        // An anchor of 0 names no sibling, so the first avatar sits at the row's
                        // left edge with no margin.
                        params.addRule(RelativeLayout.RIGHT_OF, 0);
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.addRule(RelativeLayout.RIGHT_OF, id-1);
                        // The negative left margin of getSize(8) pulls each later avatar back over
                        // the one to its left.
                        params.setMargins(offset, 0, 0, 0);
                    }

                    contentLayout.addView(avatarView, params);
                }

                // The title gets top padding only when there are avatars above it; with none, its
                // padding is reset to zero.
                titleView.setPadding(0, CommonUtils.SIZE_8, 0, 0);
            } else {
                titleView.setPadding(0, 0, 0, 0);
            }

            if (!TextUtils.isEmpty(vModel.title)) {
                titleView.setText(vModel.title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one avatar cell: a square round-corner image with sides of getSize(40), and the icon
     * centred below it. The icon's negative top margin of getSize(7) is half of its getSize(14)
     * height, so the icon straddles the avatar's bottom edge. Id 101 is only needed for the BELOW
     * rule inside this cell, so reusing it in every cell is fine.
     */
    private View buildAvatarView(String avatar, String icon) {
        RelativeLayout container = new RelativeLayout(context);
        RoundCornerImageView avatarView = new RoundCornerImageView(context);
        DetailAdapterManager.imageLoaderAdapter.decorateImage(avatarView, 1, null);
        avatarView.setId(101);
        loadAvatarImage(avatar, null, avatarView);
        int avatarRadius = CommonUtils.getSize(40);
        container.addView(avatarView, new RelativeLayout.LayoutParams(avatarRadius, avatarRadius));

        AliImageView diamondView = new AliImageView(context);
        loadAvatarImage(icon, null, diamondView);
        RelativeLayout.LayoutParams diamModeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                CommonUtils.getSize(14));
        diamModeParams.addRule(RelativeLayout.BELOW, 101);
        diamModeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        diamModeParams.setMargins(0, -CommonUtils.getSize(7), 0, 0);
        container.addView(diamondView, diamModeParams);
        return container;
    }

    /**
     * Every call in this class passes a null size, leaving sizing to the loader returned by
     * ImageLoaders.
     */
    protected void loadAvatarImage(String avatar, ImageSize size, AliImageView imageView) {
        ImageLoaders.getLoader(context).loadImage(imageView, avatar, size);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseContainer();
    }

    /**
     * Nulling the field after clearing it makes a second call do nothing.
     */
    private void releaseContainer() {
        if (avatarContainer != null) {
            avatarContainer.removeAllViews();
            avatarContainer = null;
        }
    }
}
