/*
 * Shows a horizontal strip of viewer avatars and an online-count label, inflated from a ViewStub.
 * attachToParent inflates the layout and creates the adapter; hide, setVisibility and updateCount
 * use the views it sets, so it must run first. setAvatarList replaces the adapter's list directly.
 * addAvatar and addAvatarList both go through isUpdateAllowed, which throttles them through the
 * shared lastUpdateTime once the adapter is full.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.UserAvatar;
import com.taobao.ju.android.live.ui.adapter.AvatarAdapter;
import com.taobao.ju.android.live.utils.NumberUtils;

import java.util.ArrayList;

/**
 * avatar frame
 */
public class AvatarFrame {

    private Context context;

    private RecyclerView avatarRecycler;

    private AvatarAdapter avatarAdapter;

    private TextView countText;

    private View frameView;

    /**
     * Time of the last update allowed while the adapter is full. Starting at 0 means the first
     * throttled check always passes.
     */
    private long lastUpdateTime = 0;

    public AvatarFrame(Context context) {
        this.context = context;
    }

    public void attachToParent(ViewStub avatarStub) {
        // With a null stub nothing is inflated and every view field, plus the adapter, stays null.
        if (avatarStub != null) {
            avatarStub.setLayoutResource(R.layout.jhs_live_frame_avatar);
            frameView = avatarStub.inflate();

            countText = (TextView) frameView.findViewById(R.id.jhs_live_person_current_count);
            avatarRecycler = (RecyclerView) frameView.findViewById(R.id.jhs_live_avatar_recyclerview);

            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            avatarRecycler.setLayoutManager(layoutManager);
            //设置adapter
            avatarAdapter = new AvatarAdapter();
            avatarRecycler.setAdapter(avatarAdapter);
        }
    }

    public void hide() {
        frameView.setVisibility(View.GONE);
    }

    public void setVisibility(int visibility) {
        frameView.setVisibility(visibility);
    }

    public void updateCount(long count) {
        // The count is formatted by NumberUtils.formatOnLineNumber, then placed into the
        // jhs_live_online_number string resource.
        countText.setText(context.getString(R.string.jhs_live_online_number, NumberUtils.formatOnLineNumber(count)));
    }

    public void setAvatarList(ArrayList<UserAvatar> avatarList) {
        if (avatarAdapter != null) {
            // This path skips the throttle and leaves lastUpdateTime unchanged.
            avatarAdapter.setAvatarList(avatarList);
        }
    }

    /**
     * Below 20 avatars every update passes. From 20 on, at most one update per 1000 ms: with a
     * pass at t=5000, t=5600 is dropped (not queued) and t=6100 passes.
     */
    private boolean isUpdateAllowed() {
        boolean isAllowed = true;
        // Dereferences the adapter, so attachToParent must have run before any add.
        if (avatarAdapter.getItemCount() >= AvatarAdapter.MAX_SIZE){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastUpdateTime) > 1000) {
                lastUpdateTime = currentTime;
            } else {
                isAllowed = false;
            }
        }

        return isAllowed;
    }

    public void addAvatarList(ArrayList<UserAvatar> avatarList) {
        // A pass here stamps lastUpdateTime, so a full-size list add also blocks single avatars
        // for the next second.
        if (isUpdateAllowed() && avatarAdapter != null) {
            avatarAdapter.addAvatarList(avatarList);
        }
    }

    public void addAvatar(UserAvatar avatar) {
        if (isUpdateAllowed() && avatarAdapter != null) {
            avatarAdapter.addAvatar(avatar);
        }
    }
}
