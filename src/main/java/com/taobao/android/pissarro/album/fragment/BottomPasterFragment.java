/*
 * Shows a sticker panel: a horizontal strip of sticker groups sits above a pager of sticker pages,
 * and the two stay in step. Swiping the pager marks the matching group in the strip, and tapping a
 * group moves the pager to that page, so a group index and a page index are treated as the same
 * position. Once the views are built, a loader is started with the configured sticker ids and
 * handed a PasterLoadListener that holds this fragment.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.PasterGroupLoader;
import com.taobao.android.pissarro.album.adapter.PasterPagerAdapter;
import com.taobao.android.pissarro.album.adapter.StickerGroupAdapter;
import com.taobao.ju.android.R;

public class BottomPasterFragment extends BaseFragment implements ViewPager.OnPageChangeListener, StickerGroupAdapter.OnGroupSelectedListener {

    private RecyclerView mRecyclerView;
    ViewPager mViewPager;

    StickerGroupAdapter mGroupAdapter;
    PasterPagerAdapter mAdapter;


    private View.OnClickListener mOnCloseClickListener;
    PasterPagerAdapter.OnPasterClickListener mOnPasterClickListener;

    public void setOnCloseClickListener(View.OnClickListener mOnCloseClickListener) {
        this.mOnCloseClickListener = mOnCloseClickListener;
    }

    public void setOnPasterClickListener(PasterPagerAdapter.OnPasterClickListener mOnPasterClickListener) {
        this.mOnPasterClickListener = mOnPasterClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_paster_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close listener is read only here, so setOnCloseClickListener must be called before
        // the view is created. A later call never reaches the button.
        view.findViewById(R.id.close).setOnClickListener(mOnCloseClickListener);
        mViewPager = (ViewPager) view.findViewById(R.id.paster_viewpager);
        mViewPager.addOnPageChangeListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.sticker_group);
        // The strip scrolls sideways, one row of groups laid out left to right.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        mGroupAdapter = new StickerGroupAdapter(getContext());
        mGroupAdapter.setOnGroupSelectedListener(this);
        mRecyclerView.setAdapter(mGroupAdapter);

        // Starts loading groups for the configured sticker ids. Results come back through a
        // PasterLoadListener wrapping this fragment rather than through a callback on the fragment
        // itself.
        PasterGroupLoader.getInstance(getContext()).start(PissarroConfigManager.instance().getConfig().getStickerIds(), new PasterLoadListener(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A page change updates the strip's highlight so the selected group follows the swipe;
        // position 2 in the pager marks group 2.
        mGroupAdapter.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGroupSelected(int position) {
        // The reverse direction: tapping group 2 moves the pager to page 2, which in turn fires
        // onPageSelected and re-marks the same group.
        mViewPager.setCurrentItem(position);
    }
}
