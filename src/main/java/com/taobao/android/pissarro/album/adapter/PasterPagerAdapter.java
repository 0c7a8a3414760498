/*
 * Builds one ViewPager page per paster group, each page being a four-column grid of that group's
 * pasters. A tap on a grid cell reaches the single OnPasterClickListener as the tapped Paster.
 * Pages are inflated and added to the container in instantiateItem and removed in destroyItem. The
 * page view itself is the key object that isViewFromObject compares by identity.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.entities.Paster;
import com.taobao.android.pissarro.album.entities.PasterGroup;
import com.taobao.android.pissarro.album.view.GridItemDecoration;
import com.taobao.ju.android.R;

import java.util.List;

public class PasterPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<PasterGroup> mData;

    /**
     * The listener is read when a cell is tapped, not when a page is built, so a listener set
     * after pages exist still receives clicks; null means taps are ignored.
     */
    OnPasterClickListener mOnPasterClickListener;

    public PasterPagerAdapter(Context context, List<PasterGroup> data) {
        mContext = context;
        mData = data;
    }

    public void setOnPasterClickListener(OnPasterClickListener listener) {
        mOnPasterClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PasterGroup pasterGroup = mData.get(position);
        // The page is inflated with attachToRoot false and added explicitly further down, so it is
        // attached exactly once before being returned as the page key.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pissarro_paster_grid, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // Four columns per row. With hasFixedSize set, the grid's own size is not recomputed when
        // its adapter content changes.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);

        Resources resources = mContext.getResources();
        GridItemDecoration gridItemDecoration = new GridItemDecoration(resources.getDimensionPixelSize(R.dimen.pissarro_paster_grid_horizontal_spacing), resources.getDimensionPixelSize(R.dimen.pissarro_paster_grid_vertical_spacing));
        recyclerView.addItemDecoration(gridItemDecoration);

        // Each page gets its own StickerAdapter over this group's list, so grid positions are
        // local to the page.
        final StickerAdapter adapter = new StickerAdapter(mContext, pasterGroup.getList());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPasterClickListener != null) {
                    mOnPasterClickListener.onPasterClick(adapter.getItem(position));
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // done there.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnPasterClickListener {
        void onPasterClick(Paster paster);
    }
}
