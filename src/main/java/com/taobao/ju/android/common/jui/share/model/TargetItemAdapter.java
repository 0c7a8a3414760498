/*
 * Feeds a list of ShareTarget objects to a RecyclerView, showing each as a caption with an icon
 * and reporting taps to a single OnItemClickListener. Rows are inflated from one layout and bound
 * by position, and a tap calls the listener's no-argument onClick before onClick with the item's
 * type string.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.R;

import java.util.List;

/**
 * 分享模块适配器
 *
 */
public class TargetItemAdapter extends RecyclerView.Adapter<TargetItemAdapter.ViewHolder> {

    private static final String TAG = TargetItemAdapter.class.getSimpleName();

    private List<ShareTarget> mDataList;

    OnItemClickListener mClickListener;

    private LayoutInflater mInflater;

    private Context mContext;

    public ShareContent shareContent;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick();

        void onClick(String mType);
    }

    public TargetItemAdapter(Context context, List<ShareTarget> dataList) {
        super();
        // Inflating through the application context keeps no reference to the passed activity or
        // other context.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
        // Stores the caller's list itself, so later changes to it are seen on the next bind; a
        // null list gives zero items.
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; the viewType argument is not consulted.
        View view = mInflater.inflate(R.layout.share_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mTxt = (TextView)view.findViewById(R.id.target_item_title);
        holder.mImage = (ImageView)view.findViewById(R.id.target_item_image);
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The target is captured as final for the click handler, while mClickListener is read when
        // the row is tapped, so the listener set at that moment is the one called.
        final ShareTarget target = mDataList.get(position);
        holder.mTxt.setText(target.getName());
        holder.mImage.setVisibility(View.VISIBLE);
        holder.mImage.setImageResource(target.getIconImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mClickListener.onClick();
                mClickListener.onClick(target.getType());
            }
        });
    }
}
