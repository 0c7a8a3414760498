/*
 * Horizontal list of filter previews. In onCreate it shrinks the original bitmap to a square
 * thumbnail and starts a background task that renders one preview per default filter, then hands
 * the results to BottomFilterAdapter. Tapping an item reports its FilterType to the
 * OnFilterChangedListener. setSelected lets the host mark and scroll to a filter chosen elsewhere.
 * setOriginalBitmap must be called before onCreate, because the thumbnail is taken there.
 */
package com.taobao.android.pissarro.album.fragment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.adapter.BottomFilterAdapter;
import com.taobao.android.pissarro.album.entities.FilterEffect;
import com.taobao.android.pissarro.album.view.LinearItemDecoration;
import com.taobao.android.pissarro.util.GPUImageFilterTools;
import com.taobao.ju.android.R;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class BottomFilterFragment extends BaseFragment {

    public interface OnFilterChangedListener {
        void onFilterChanged(GPUImageFilterTools.FilterType filterType);
    }

    OnFilterChangedListener mOnFilterChangedListener;

    private View.OnClickListener mOnCloseClickListener;

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.mOnCloseClickListener = listener;
    }

    public void setOnFilterChangedListener(OnFilterChangedListener onFilterChangedListener) {
        this.mOnFilterChangedListener = onFilterChangedListener;
    }

    private RecyclerView mRecyclerView;

    BottomFilterAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, before the view exists, so the task's result always
        // has an adapter to go into; onViewCreated only attaches it to the list.
        mAdapter = new BottomFilterAdapter(getActivity());
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                FilterEffect effect = mAdapter.getItem(i);
                if (mOnFilterChangedListener != null) {
                    mOnFilterChangedListener.onFilterChanged(effect.getType());
                }
            }
        });
        // The square side comes from a dimension resource. extractThumbnail center-crops and
        // scales to that size, so every preview is rendered from a small bitmap rather than the
        // full image.
        int filterItemSize = (int) getResources().getDimension(R.dimen.pissarro_filter_item_size);
        Bitmap sourceBitmap = ThumbnailUtils.extractThumbnail(mOriginalBitmap, filterItemSize, filterItemSize);
        // Rendering runs asynchronously; the finished list comes back on the main thread through
        // the task's onPostExecute.
        FilterLoadTask task = new FilterLoadTask(this, sourceBitmap, FilterEffect.getDefaultFilters());
        task.execute();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(mOnCloseClickListener);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        int horizontalSpace = getResources()
                .getDimensionPixelSize(R.dimen.pissarro_filter_horizontal_spacing);
        int verticalSpace = getResources()
                .getDimensionPixelSize(R.dimen.pissarro_vertical_spacing);
        LinearItemDecoration decoration = new LinearItemDecoration(horizontalSpace, verticalSpace);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_filter_fragment;
    }

    /**
     * Called from FilterLoadTask on the main thread; it replaces the adapter's items with the
     * rendered filter list.
     */
    public void onPostExecute(List<FilterEffect> result) {
        mAdapter.replace(result);
    }

    /**
     * Renders previews away from the main thread. It reaches the fragment through a weak reference
     * at each step: if the fragment has been collected, doInBackground returns the filters without
     * preview bitmaps, and onPostExecute delivers nothing.
     */
    public class FilterLoadTask extends AsyncTask<Void, Void, List<FilterEffect>> {

        private WeakReference<BottomFilterFragment> fragmentRef;

        private Bitmap sourceBitmap;

        private List<FilterEffect> filters;

        public FilterLoadTask(BottomFilterFragment fragment,
                              Bitmap bitmap, List<FilterEffect> filters) {
            this.sourceBitmap = bitmap;
            this.fragmentRef = new WeakReference<>(fragment);
            this.filters = filters;
        }

        @Override
        protected List<FilterEffect> doInBackground(Void... params) {
            BottomFilterFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return filters;
            }
            // One GPUImage is reused. The thumbnail is set once and only the filter changes on
            // each pass. Each filtered bitmap is stored on its FilterEffect, so the same list
            // objects come back with their previews filled in.
            GPUImage helper = new GPUImage(fragment.getContext());
            helper.setImage(sourceBitmap);
            // Render a preview bitmap for each filter
            for (FilterEffect filterEffect : filters) {
                helper.setFilter(GPUImageFilterTools
                        .createFilterForType(fragment.getContext(), filterEffect.getType()));
                Bitmap newBitmap = helper.getBitmapWithFilterApplied();
                filterEffect.setEffectBitmap(newBitmap);
            }
            return filters;
        }

        @Override
        protected void onPostExecute(List<FilterEffect> result) {
            super.onPostExecute(result);
            BottomFilterFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onPostExecute(result);
            }
        }
    }

    private Bitmap mOriginalBitmap;

    /**
     * The comparison is by reference, so passing the same bitmap again does nothing. A bitmap set
     * after onCreate does not regenerate the previews, because they are rendered only there.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (mOriginalBitmap != bitmap) {
            mOriginalBitmap = bitmap;
        }
    }

    /**
     * Null is ignored. Before onCreate there is no adapter, so position stays 0. Before
     * onViewCreated there is no list, so no scroll happens. Otherwise the adapter marks the filter
     * and the list smoothly scrolls to the filter's index.
     */
    public void setSelected(GPUImageFilterTools.FilterType filterType) {
        if (filterType == null) {
            return;
        }
        int position = 0;
        if (mAdapter != null) {
            mAdapter.setSelected(filterType);
            position = mAdapter.getPosition(filterType);
        }
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
