/*
 * Shows a grid of pasters as images loaded from their URLs through the image loader supplied by
 * PissarroConfigManager. Each view holder wires its image to a StickerClickListener, which reads
 * mOnItemClickListener at click time and passes the holder's adapter position. Callers use getItem
 * to turn that position back into a Paster.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.Paster;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Starts as an empty list, so the context-only constructor yields zero items. The two-argument
     * constructor replaces it by assigning the caller's list reference.
     */
    private List<Paster> mStickers = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * A single options object, built once with placeholder 0 and network loading, is reused for
     * every bind.
     */
    private ImageOptions mOptions = new ImageOptions.ImageOptionsBuilder().placeholder(0).asNetworkImage().build();

    private Context mContext;

    /**
     * Package-private so StickerClickListener can read it; while it is null, taps are ignored.
     */
    AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * 构造函数
     *
     * @param context context
     */
    public StickerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 构造函数
     *
     * @param context             context
     * @param definitionImageList 初始贴纸信息
     */
    public StickerAdapter(Context context, List<Paster> definitionImageList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mStickers = definitionImageList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pissarro_bottom_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Paster paster = mStickers.get(position);
        // Binding only starts the image load; no per-position click wiring is needed because the
        // click listener reads the position when the tap happens.
        PissarroConfigManager.getImageLoader().display(paster.getImgUrl(), mOptions, holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mStickers.size();
    }

    public Paster getItem(int position) {
        return mStickers.get(position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.sticker_imageView);
            // The listener is attached once per holder rather than on every bind. Because it asks
            // the holder for its adapter position at click time, a recycled holder still reports
            // the item it currently shows.
            mImageView.setOnClickListener(new StickerClickListener(this, StickerAdapter.this));
        }
    }
}
