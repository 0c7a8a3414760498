/*
 * Lists the device's media albums in a ListView. An AlbumLoaderHelper started in onViewCreated
 * delivers a Cursor through the LoaderCallback methods, and those methods swap it into a
 * cursor-backed AlbumAdapter. Item clicks go to a listener that must be set before the view is
 * created, because onViewCreated installs it only once.
 */
package com.taobao.android.pissarro.album.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.android.pissarro.album.adapter.AlbumAdapter;
import com.taobao.android.pissarro.album.loader.AlbumLoaderHelper;
import com.taobao.ju.android.R;

public class ImageAlbumFragment extends BaseFragment implements AlbumLoaderHelper.LoaderCallback {
    private ListView mListView;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    private AlbumAdapter mAlbumAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_album_fragment;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.list);
        // Starts with no cursor, so rows appear only after onLoadFinished swaps one in.
        mAlbumAdapter = new AlbumAdapter(getContext(), null, false);
        mListView.setAdapter(mAlbumAdapter);
        mListView.setOnItemClickListener(mOnItemClickListener);

        mAlbumLoaderHelper = new AlbumLoaderHelper(getActivity());
        mAlbumLoaderHelper.start(this);
    }

    private AlbumLoaderHelper mAlbumLoaderHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader that onViewCreated started.
        mAlbumLoaderHelper.destory();
    }

    @Override
    public void onLoadFinished(Cursor cursor) {
        mAlbumAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset() {
        // Swapping in null drops the adapter's old cursor, so the list shows no rows until the
        // next load finishes.
        mAlbumAdapter.swapCursor(null);
    }

    public AlbumAdapter getAdapter() {
        return mAlbumAdapter;
    }

}
