/*
 * Shows a three-column grid of media images and lets a host read and change which ones are
 * checked. onViewCreated builds the RecyclerView with its spacing decoration and adapter, passes
 * on any listeners set beforehand, then starts an ImageCursorHelper with the fragment arguments.
 * The helper reports back through onLoadFinished, which swaps the adapter contents and scrolls to
 * the top. Every accessor delegates to the adapter, so none of them works before onViewCreated has
 * run.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.adapter.MediaImageAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.loader.ImageCursorHelper;
import com.taobao.android.pissarro.album.view.GridItemDecoration;
import com.taobao.ju.android.R;

import java.util.List;

public class ImageGridFragment extends BaseFragment implements ImageCursorHelper.LoaderCallback {

    public static final int GRID_SPAN_COUNT = 3;

    private RecyclerView mRecyclerView;
    private MediaImageAdapter mMediaImageAdapter;

    private ImageCursorHelper mImageCursorHelper;

    private MediaImageAdapter.OnCheckedChangeListener mOnCheckedChangeListener;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_image_grid_fragment;
    }

    /**
     * Read only once, in onViewCreated, so it must be set before the view is created; a later call
     * never reaches the adapter.
     */
    public void setOnCheckedChangeListener(MediaImageAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Same timing rule as the checked-change listener: it is handed to the adapter only in
     * onViewCreated.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * mMediaImageAdapter is assigned in onViewCreated, so calling this or the other delegating
     * methods earlier dereferences null.
     */
    public List<MediaImage> getChecked() {
        return mMediaImageAdapter.getChecked();
    }

    public void setChecked(List<MediaImage> checked) {
        mMediaImageAdapter.setChecked(checked);
    }

    public List<MediaImage> getAll() {
        return mMediaImageAdapter.getAll();
    }

    public void replaceWithDiff(List<MediaImage> all) {
        mMediaImageAdapter.replaceWithDiff(all);
    }

    public MediaImage getItem(int position) {
        return mMediaImageAdapter.getItem(position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.grid);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), GRID_SPAN_COUNT);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.pissarro_grid_spacing);
        mRecyclerView.addItemDecoration(new GridItemDecoration(spacingInPixels));

        mMediaImageAdapter = new MediaImageAdapter(getActivity(), mRecyclerView);
        mRecyclerView.setAdapter(mMediaImageAdapter);
        mMediaImageAdapter.setOnItemClickListener(mOnItemClickListener);
        mMediaImageAdapter.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mImageCursorHelper = new ImageCursorHelper(getActivity(), this);
        // The arguments select what the helper loads; restart can later reload it with different
        // arguments.
        mImageCursorHelper.start(getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImageCursorHelper.destory();
    }

    @Override
    public void onLoadFinished(List<MediaImage> images) {
        mMediaImageAdapter.replace(images);
        // A new result set may be shorter or unrelated to the old one, so the grid jumps back to
        // its first item.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onLoaderReset() {
    }

    /**
     * Reloads with new arguments; the result arrives again through onLoadFinished, which replaces
     * the grid.
     */
    public void restart(Bundle arguments) {
        mImageCursorHelper.restart(arguments);
    }
}
