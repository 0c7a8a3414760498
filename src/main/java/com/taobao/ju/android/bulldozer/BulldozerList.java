/*
 * Fragment that shows a Page's sections in a staggered-grid list with pull-to-refresh and a
 * back-to-top button. setPage and setFrame must be called before the view is created, because
 * onViewCreated hands both to a new SectionAdapter. The inflated root is cached and reused when
 * the view is recreated, and saved state is emptied so nothing carries over.
 */
package com.taobao.ju.android.bulldozer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.SectionAdapter;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.taobao.ju.android.common.R;

public class BulldozerList extends Fragment{
    Page mPage;
    private Frame mFrame;
    SectionAdapter mAdapter;
    SectionRecyclerView list;
    SwipeRefreshLayout pullRefreshLayout;
    View backtop;
    /**
     * Kept after the first inflation and returned again by later onCreateView calls instead of
     * inflating anew.
     */
    View root = null;

    public void setPage(Page page) {
        this.mPage = page;
    }

    public void setFrame(Frame frame) {
        this.mFrame = frame;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root != null) {
            // A View can have only one parent, so the cached root is detached from its old
            // container before being returned.
            if(root.getParent() != null) {
                ((ViewGroup)root.getParent()).removeView(root);
            }
            return root;
        }
        root = inflater.inflate(R.layout.jhs_bulldozer_fragment_list, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = (SectionRecyclerView) view.findViewById(R.id.jhs_list);
        pullRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.jhs_pulltorefresh);
        backtop = view.findViewById(R.id.jhs_backtop);
        mAdapter = new SectionAdapter(mFrame, mPage, getContext());
        list.setAdapter(mAdapter);
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each section refreshes first. The rebuild is posted to the list's queue, so it
                // runs on a later pass of the UI loop rather than inside the refresh callback.
                if(mPage != null && mPage.sections != null) {
                    for (Section section : mPage.sections) {
                        section.refresh();
                    }
                    list.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter != null) {
                                mAdapter.rebuild();
                            }
                        }
                    });
                }
                // The spinner stops at once, even when there is no page or no sections.
                pullRefreshLayout.setRefreshing(false);
            }
        });
        backtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.scrollToPosition(0);
                backtop.setVisibility(View.GONE);
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Assumes the list uses a StaggeredGridLayoutManager; the two-slot array receives
                // the last visible position of each span.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)view.getLayoutManager();
                int[] last = new int[]{0, 0};
                layoutManager.findLastVisibleItemPositions(last);
                // The button appears once either span reaches position 10: {9, 11} shows it, {8,
                // 9} hides it.
                if (last[0] >= 10 || last[1] >= 10) {
                    backtop.setVisibility(View.VISIBLE);
                } else {
                    backtop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything just saved, including what the base Fragment
        // wrote.
        if(outState != null) {
            outState.clear();
        }
    }
}
