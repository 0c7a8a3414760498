/*
 * Shows an anchor's past videos as rows in a RecyclerView, one inflated history item per
 * AnchorVideoModel. Callers append entries through addData, and each bind fills a row with the
 * title, a formatted viewer count, an optional recommended-item count and a replay icon. Tapping a
 * row first notifies the optional listener and then navigates with JuNav to the model's
 * nativeFeedDetailUrl, so the listener runs before the page change.
 */
package com.taobao.ju.android.live.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoModel;
import com.taobao.ju.android.live.ui.view.AnchorHistoryListFragment;
import com.taobao.ju.android.live.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorVideoListAdapter extends RecyclerView.Adapter<AnchorVideoListAdapter.AnchorVideoHolder> {

    AnchorHistoryListFragment.OnItemClickListener mListener;
    Activity mActivity;
    private List<AnchorVideoModel> mVideoList = new ArrayList<>();

    public AnchorVideoListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnItemClickListener(AnchorHistoryListFragment.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Appends to the entries already held instead of replacing them, and passing null throws from
     * addAll. notifyDataSetChanged rebinds every visible row, not only the new ones.
     */
    public void addData(ArrayList<AnchorVideoModel> arrayList) {
        mVideoList.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public AnchorVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_live_anchor_video_history_item, parent, false);
        return new AnchorVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(AnchorVideoHolder holder, int position) {
        // The model is final so the click listener below can capture the entry bound at this
        // position. The listener is reset on every bind, so a recycled row never opens a
        // previously bound video.
        final AnchorVideoModel model = mVideoList.get(position);
        holder.tvTitle.setText(model.title);
        holder.tvTips.setText(NumberUtils.formatOverTenMillionNumber(model.totalJoinCount) + "人看过");
        // Visibility is set in both branches because a recycled holder may still carry GONE or
        // VISIBLE from its last item. For example, a count of 0 hides the row and a count of 3
        // shows "3个宝贝推荐".
        if (model.recommendItemNum > 0) {
            holder.auctionsNum.setText(model.recommendItemNum + "个宝贝推荐");
            holder.auctionsNum.setVisibility(View.VISIBLE);
        } else {
            holder.auctionsNum.setVisibility(View.GONE);
        }
        // Only status 1 gets the replay icon, and every other status hides it.
        if (model.status == 1) {
            holder.imgIcon.setImageResource(R.drawable.jhs_live_video_type_replay);
            holder.imgIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imgIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and navigation happens whether or not one is set.
                if (mListener != null) {
                    mListener.onVideoItemClick(model);
                }
                JuNav.from(mActivity).toUri(model.nativeFeedDetailUrl);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mVideoList != null ? mVideoList.size() : 0;
    }

    public static class AnchorVideoHolder extends RecyclerView.ViewHolder {

        private ImageView imgIcon;
        private TextView tvTitle;
        private TextView tvTips;
        private TextView tvRight;
        private TextView auctionsNum;

        public AnchorVideoHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_title);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            tvTips = (TextView) itemView.findViewById(R.id.txt_tips);
            auctionsNum = (TextView) itemView.findViewById(R.id.txt_auctions_num);
            tvRight = (TextView) itemView.findViewById(R.id.txt_right);
            // The text set on the next line is a glyph looked up by the name "right" in the icon
            // font, so it renders correctly only with this typeface applied.
            tvRight.setTypeface(IconFontManager.getInstance().getTypeface(itemView.getContext()));
            tvRight.setText(IconFontManager.getInstance().get(itemView.getContext(), "right"));
        }

    }


}
