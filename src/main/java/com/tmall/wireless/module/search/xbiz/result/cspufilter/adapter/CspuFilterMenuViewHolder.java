/*
 * Holds the text and icon views of the shared single-row layout that CspuFilterMenuAdapter and
 * CspuFilterMenuAdapterSingleType bind, looked up once per created row.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.search.R;

// 单类型的视图缓存
public class CspuFilterMenuViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the inherited itemView with a field of the same name; the constructor sets it to the
     * same view, so both references point to the same row.
     */
    public View itemView;
    public TextView textView; // 内容
    public ImageView imageView; // 右侧选择图标
    public CspuFilterMenuViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        textView = (TextView) itemView.findViewById(R.id.tm_search_cspu_filter_item_txt);
        imageView = (ImageView) itemView.findViewById(R.id.tm_search_cspu_filter_item_img);
    }
}
