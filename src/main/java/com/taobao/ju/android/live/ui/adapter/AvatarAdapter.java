/*
 * Shows user avatars as circular images with the newest at the front, holding at most MAX_SIZE
 * after each add. addAvatarList and addAvatar skip users whose id is already shown, insert at the
 * front and then trim from the tail, so the oldest avatars drop out first. setAvatarList instead
 * replaces the list wholesale, with no duplicate check or trimming. checkExists is the shared id
 * test both add paths rely on.
 */
package com.taobao.ju.android.live.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.UserAvatar;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarHolder> {

    /**
     * Cap applied after each insertion by the add methods, not by setAvatarList.
     */
    public static final int MAX_SIZE = 20;

    private List<UserAvatar> mAvatarList = new ArrayList<>();


    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_live_avatar_item, parent, false);
        return new AvatarHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        UserAvatar model = mAvatarList.get(position);
        holder.imageView.setImageUrl(model.headImg);
    }

    @Override
    public int getItemCount() {
        return mAvatarList != null ? mAvatarList.size() : 0;
    }

    /**
     * A linear scan comparing ids with ==, which returns false for an empty or null list.
     */
    public boolean checkExists(UserAvatar model) {
        if (mAvatarList != null && mAvatarList.size() > 0) {
            for (UserAvatar userAvatar : mAvatarList) {
                if (model.id == userAvatar.id) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAvatarList(ArrayList<UserAvatar> avatarList) {
        // Adopts the caller's list object itself, so later adds and removals here change that same
        // list.
        mAvatarList = avatarList;
        notifyDataSetChanged();
    }

    public void addAvatarList(ArrayList<UserAvatar> avatarList) {
        if (avatarList != null && avatarList.size() > 0) {
            if (mAvatarList == null) {
                mAvatarList = new ArrayList<>();
            }
            // New users are gathered first and then inserted as one block at index 0, which keeps
            // their batch order ahead of the older avatars.
            List<UserAvatar> users = new ArrayList<>();
            for (UserAvatar user : avatarList) {
                if (!checkExists(user)) {
                    users.add(user);
                }
            }
            mAvatarList.addAll(0, users);
            // For example, 18 shown plus 5 new gives 23, and three removals from the tail bring it
            // back to 20.
            if (mAvatarList.size() > MAX_SIZE) {
                while (mAvatarList.size() > MAX_SIZE) {
                    mAvatarList.remove(mAvatarList.size() - 1);
                }
            }
            notifyDataSetChanged();
        }

    }

    public void addAvatar(UserAvatar avatar) {
        if (avatar != null && !checkExists(avatar)) {
            // Unlike addAvatarList, this path needs mAvatarList to be non-null. If the list held
            // at most MAX_SIZE before, a single removal restores the cap.
            mAvatarList.add(0, avatar);
            if (mAvatarList.size() > MAX_SIZE) {
                mAvatarList.remove(mAvatarList.size() - 1);
            }
            notifyDataSetChanged();
        }
    }

    public static class AvatarHolder extends RecyclerView.ViewHolder {
        public JuImageView imageView;

        public AvatarHolder(View itemView) {
            super(itemView);
            imageView = (JuImageView) itemView.findViewById(R.id.jhs_live_avatar_item_view);
            // Circular cropping is configured once per holder, and it carries over as the holder
            // is reused for other avatars.
            imageView.setShowAsCircle(true);
        }

    }
}
