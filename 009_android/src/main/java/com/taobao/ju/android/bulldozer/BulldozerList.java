/*
 * Fragment that shows one Page as a sectioned grid list. Its SectionAdapter maps each
 * (sectionIndex, position) pair onto mPage.sections. It hands view holder creation, view type and
 * span to ViewHolderFactory together with mFrame, then binds each item to the matching holder
 * type. setPage and setFrame must be called before the list binds, because the adapter reads mPage
 * and mFrame on every call. The inflated root view is cached across view recreation, and a scroll
 * listener shows or hides the back-to-top button.
 */
package com.taobao.ju.android.bulldozer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.SectionAdapter;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.taobao.ju.android.bulldozer.ui.ViewHolderFactory;
import com.taobao.ju.android.bulldozer.ui.viewholder.BoxViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.FilterViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.LoadViewHolder;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

public class BulldozerList extends Fragment {
    Page mPage;
    Frame mFrame;

    public void setPage(Page page){
        this.mPage = page;
    }

    public void setFrame(Frame frame){
        this.mFrame = frame;
    }

    /**
     * Cached root view, inflated once on the first onCreateView and returned again on later calls.
     */
    View root = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached root is reused. It is first detached
        // from its old parent, because a view cannot be added to a second parent.
        if (root!=null){
            ViewGroup p = (ViewGroup) root.getParent();
            if (p!=null){
                p.removeView(root);
            }
        }else {
            root = inflater.inflate(com.taobao.ju.android.homepage.R.layout.jhs_bulldozer_fragment_list, container,false);
        }
        return root;
    }

    SectionRecyclerView list;
    PullRefreshLayout pullRefreshLayout;
    View backtop;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list = (SectionRecyclerView) view.findViewById(com.taobao.ju.android.homepage.R.id.jhs_list);
        pullRefreshLayout = (PullRefreshLayout) view.findViewById(com.taobao.ju.android.homepage.R.id.jhs_pulltorefresh);
        backtop = view.findViewById(com.taobao.ju.android.homepage.R.id.jhs_backtop);
        // The adapter is rebuilt on each onViewCreated, but it reads the page through mPage and
        // mFrame, so replacing those changes what it shows on the next notify.
        mAdapter = new SectionAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolderFactory.getViewHolder(mFrame, parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int position) {
                // A missing frame or a sectionIndex past the end of the list leaves the holder
                // unbound.
                if(mFrame != null &&
                        mPage.sections != null &&
                        sectionIndex < mPage.sections.size()){
                    Section section = mPage.sections.get(sectionIndex);
                    if (section != null) {
                        Object item = section.getItem(position);
                        if(item instanceof JSONObject) {
                            // A new callback is made for each bind and shared by the holder and by
                            // any checkRequest triggered below.
                            NotifyRefreshCallback refreshCallback = new NotifyRefreshCallback(this);
                            JSONObject data = (JSONObject) item;
                            // Only one bind runs, chosen by the holder's runtime type; holders of
                            // any other type receive no data here.
                            if (holder instanceof JSONViewHolder) {
                                ((JSONViewHolder) holder).bind(mPage, section, data, refreshCallback);
                            } else if (holder instanceof BoxViewHolder) {
                                ((BoxViewHolder) holder).bind(mPage, section, data);
                            } else if (holder instanceof FilterViewHolder) {
                                ((FilterViewHolder) holder).bind(mPage, section, data,refreshCallback);
                            }

                            // An _action key starts loading during binding. "checkRequest" keeps
                            // the key, so it runs again on every rebind of this item.
                            // "autoLoadPreFetch" removes the key before requesting, so it fires
                            // only on the first bind.
                            if(data.containsKey("_action")){
                                Object action = data.get("_action");
                                if(action instanceof String){
                                    String action0 = (String)action;
                                    if(TextUtils.equals(action0,"checkRequest")){
                                        section.checkRequest(getContext(),refreshCallback);
                                    }else if(TextUtils.equals(action0,"autoLoadPreFetch")){
                                        data.remove("_action");
                                        section.checkRequest(getContext(),refreshCallback);
                                    }
                                }
                            }
                        } else if(item != null && item instanceof LoadModel && holder instanceof LoadViewHolder) {
                            LoadModel load = (LoadModel) item;
                            LoadViewHolder loadHolder = (LoadViewHolder) holder;
                            loadHolder.bind(load, new SectionLoadCallback(this, section, loadHolder));
                        }
                    }
                }
            }

            @Override
            public int getItemViewType(int sectionIndex, int position) {
                // Type 0 is the fallback when the page or the section index is unavailable.
                int type = 0;
                if(mPage != null &&
                        mPage.sections != null &&
                        sectionIndex < mPage.sections.size()){
                    Section section = mPage.sections.get(sectionIndex);
                    Object item = section.getItem(position);
                    type = ViewHolderFactory.getViewType(mFrame, item);
                }
                return type;
            }

            @Override
            public int getItemCount(int sectionIndex) {
                // Returns 0 when the frame is missing or the index is out of range, so such a
                // section renders no rows.
                if(mFrame != null &&
                        mPage.sections != null &&
                        sectionIndex < mPage.sections.size()){
                    return mPage.sections.get(sectionIndex).getItemCount();
                }
                return 0;
            }

            @Override
            public int getSectionCount() {
                // A null page or a null section list counts as zero sections, which makes the list
                // empty.
                return mPage != null && mPage.sections != null ? mPage.sections.size() : 0;
            }

            @Override
            public int getItemSpan(int sectionIdex,int position) {
                if(mPage != null &&
                        mPage.sections != null &&
                        sectionIdex < mPage.sections.size()){
                    Section section = mPage.sections.get(sectionIdex);
                    Object item = section.getItem(position);
                    return ViewHolderFactory.getItemSpan(mFrame, item);
                }
                // A span of 2 is the fallback when the page data is unavailable.
                return 2;
            }
        };
        // Stable ids are requested, so the id reported for each item must stay fixed across data
        // changes.
        mAdapter.setHasStableIds(true);
        list.setAdapter(mAdapter);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        backtop.setOnClickListener(new BacktopClickListener(this));

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast assumes the list is laid out by a GridLayoutManager.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                int last = manager.findLastVisibleItemPosition();
                // Back-to-top appears once the last visible adapter position reaches 10. For
                // example, with position 12 visible it is VISIBLE, and after scrolling back so
                // that 9 is last it is GONE.
                if(last >= 10){
                    backtop.setVisibility(View.VISIBLE);
                }else {
                    backtop.setVisibility(View.GONE);
                }
            }
        });
    }

    SectionAdapter mAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle after the superclass call, so anything placed in it is discarded.
        if(outState != null){
            outState.clear();
        }
    }
}
