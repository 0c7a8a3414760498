/*
 * Shows one album per row of a cursor. newView inflates an empty album item, and bindView fills it
 * from the row the cursor is positioned on, setting the album name, the formatted image count and
 * a cover thumbnail. Both constructors build the same thumbnail options, so covers load the same
 * way whichever one is used.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.MediaAlbums;
import com.taobao.ju.android.R;

public class AlbumAdapter extends CursorAdapter {
    private ImageOptions mOptions;
    private Context mContext;


    public AlbumAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        // Covers are requested as thumbnails resized to 300 by 300, and these options are shared
        // by every row the adapter binds.
        mOptions = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
        this.mContext = context;
    }

    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        mOptions = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
        this.mContext = context;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pissarro_album_item, parent, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row, so valueOf reads only the
        // current row.
        MediaAlbums item = MediaAlbums.valueOf(cursor);
        TextView display_name = (TextView) view.findViewById(R.id.album_display_name);
        display_name.setText(item.getBucketDisplayName(mContext));
        TextView total = (TextView) view.findViewById(R.id.album_total);
        total.setText(String.format(mContext.getString(R.string.pissarro_album_total), item.getCount()));
        ImageView cover = (ImageView) view.findViewById(R.id.album_cover);
        PissarroConfigManager.getImageLoader().display(item.getCoverPath(), mOptions, cover);
    }

}
