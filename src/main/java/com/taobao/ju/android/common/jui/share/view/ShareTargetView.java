/*
 * Shows share destinations in two horizontal rows inside the inflated share_target_view layout:
 * one row for native targets and one for third-party apps. A caller passes targets, a listener and
 * content to setData. setData sorts the targets by view type into two reused lists, then rebuilds
 * both rows, and a row with no targets is hidden. Each row gets a fresh TargetItemAdapter that
 * carries the shared content. Taps in either row go through one click listener to the
 * ShareViewListener from the latest setData call.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.jui.share.model.TargetItemAdapter;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTarget;

import java.util.ArrayList;

public class ShareTargetView extends LinearLayout {

    private Context mContext;

    /**
     * Receives the taps from both rows and is replaced on every setData call; it must be set
     * before any item is clicked, because clickListener calls it directly.
     */
    ShareViewListener mShareViewListener;

    /**
     * Targets of view type 1, shown in the share_target_native row; the list is created on the
     * first setData call and cleared, not replaced, on later calls.
     */
    private ArrayList<ShareTarget> mNativeTargets;
    private ArrayList<ShareTarget> mThirdTargets;

    /**
     * Handed to each adapter when a row is built, so it must be set before showView runs, as
     * setData does.
     */
    private ShareContent mShareContent;

    public ShareTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareTargetView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.share_target_view, this);
    }

    public void setData(ShareViewListener shareViewListener, ArrayList<ShareTarget> targets, ShareContent shareContent) {
        this.mShareViewListener = shareViewListener;

        if (mNativeTargets == null) {
            mNativeTargets = new ArrayList<>();
        } else {
            mNativeTargets.clear();
        }

        if (mThirdTargets == null) {
            mThirdTargets = new ArrayList<>();
        } else {
            mThirdTargets.clear();
        }

        for (ShareTarget value : targets) {
            // 将不同类型的分享平台区分开
            value.getType();

            // View type 1 goes to the native row and view type 2 to the third-party row; a target
            // with any other view type appears in neither.
            if (value.getViewType() == 1) {
                mNativeTargets.add(value);
            } else if (value.getViewType() == 2) {
                mThirdTargets.add(value);
            }
        }

        this.mShareContent = shareContent;

        showView();
    }

    private void showView() {
        initTargetViewNative();
        initTargetView3rdApp();
    }

    private void initTargetViewNative() {
        RecyclerView RecyclerView = (RecyclerView) findViewById(R.id.share_target_native);
        View v = findViewById(R.id.target_seperate_1);
        // The separator belongs to the native row, so it is hidden and shown together with that
        // row.
        if (mNativeTargets == null || mNativeTargets.size() <= 0) {
            RecyclerView.setVisibility(GONE);
            v.setVisibility(GONE);
            return; // 没有则直接返回
        }

        Log.e("TAG","native target size: " + mNativeTargets.size());
        initRecyclerView(RecyclerView, mNativeTargets);

        RecyclerView.setVisibility(VISIBLE);
        v.setVisibility(VISIBLE);
    }

    private void initTargetView3rdApp() {
        RecyclerView RecyclerView = (RecyclerView) findViewById(R.id.share_target_app);
        if (mThirdTargets == null || mThirdTargets.size() <= 0) {
            RecyclerView.setVisibility(GONE);
            return; // 没有则直接返回
        }

        Log.e("TAG","third target size: " + mThirdTargets.size());
        initRecyclerView(RecyclerView, mThirdTargets);

        RecyclerView.setVisibility(VISIBLE);
    }

    private void initRecyclerView(RecyclerView recyclerView, ArrayList<ShareTarget> targets) {
        // A new layout manager and a new adapter replace the previous ones, so a second setData
        // call shows the new lists instead of adding to the old ones.
        recyclerView.removeAllViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 水平显示
        recyclerView.setLayoutManager(layoutManager);
        TargetItemAdapter adapter = new TargetItemAdapter(mContext.getApplicationContext(), targets);
        adapter.shareContent = mShareContent;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(clickListener);

        // 创建项目之间的间距
        final int itemSpacing = getResources().getDimensionPixelSize(R.dimen.jhs_jui_item_space);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildPosition(view);
                // 如果只有一项也不设置，如果不是最后一项则加上间距
                if (adapter.getItemCount() >= 2 && position != adapter.getItemCount() - 1) {
                    outRect.set(0, 0, itemSpacing, 0);
                }
            }
        });
    }

    /**
     * One instance serves both rows and holds no state of its own. It reads mShareViewListener at
     * tap time, so a later setData call also redirects taps from rows that were already built.
     */
    private TargetItemAdapter.OnItemClickListener clickListener = new TargetItemAdapter.OnItemClickListener() {
        @Override
        public void onClick() {
            mShareViewListener.doAction();
        }

        @Override
        public void onClick(String pkgName) {
            mShareViewListener.doAction(pkgName);
        }
    };
}
