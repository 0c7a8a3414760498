/*
 * Shows a weapp container's data source as a RecyclerView list laid out horizontally or
 * vertically. initView builds the TRecyclerView, its linear layout manager and optional uniform
 * item spacing. The constructor and refresh pull the list from mDataManager and hand it to
 * bindData, which creates the adapter once and afterwards swaps its list. The adapter builds one
 * weapp component per view holder from the cell template and rebinds it by setting the row index
 * and refreshing it.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.tmall.oreo.dysdk.weapp.StyleAttributeReader;
import com.tmall.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OreoCmpVHListView extends WeAppContainer {

    protected static final String TAG = "OreoCmpVHListView";

    public static final String TYPE = "list";

    protected TRecyclerView recyclerView;

    protected LinearLayoutManager layoutManager;

    protected StyleAttributeReader spacingHelper;

    protected RecyclerViewAdapter adapter;

    public OreoCmpVHListView(Activity context, WeAppComponentDO componentDO, View parentView,
                             WeAppEngine weAppEngine, Map<String, Object> stateMap) {

        super(context, componentDO, parentView, weAppEngine, stateMap);

        // bindData calls recyclerView.setAdapter, so recyclerView must already have been set by
        // initView when this runs.
        List dataList = mDataManager.getDataSourceList(null);

        bindData(dataList);

        // Guarantees a non-null subViews list after construction.
        if (subViews == null) {

            subViews = new ArrayList<>();

        }

    }

    @Override
    protected void initView() {

        super.initView();

        recyclerView = new TRecyclerView(context);

        view = recyclerView;

        // Any orientation other than horizontal falls back to vertical.
        if ( mStyleManager.getRealOrientation() == LinearLayoutManager.HORIZONTAL) {

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        } else {

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        }

        if (spacingHelper == null) {

            spacingHelper = new StyleAttributeReader(this);

        }

        final float spacingDp = spacingHelper.getSpacing();

        // Each item gets the same offset on all four sides, so neighbours are separated by twice
        // the value: a scaled spacing of 10 puts 20 between items and 10 at the list edges. Zero
        // or negative spacing adds no decoration.
        if (spacingDp > 0) {

            final int scaleSpace = getSize(spacingDp);

            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                    outRect.set(scaleSpace, scaleSpace, scaleSpace, scaleSpace);

                }

            };

            recyclerView.addItemDecoration(itemDecoration);

        }

        recyclerView.setLayoutManager(layoutManager);

    }

    protected void bindData(List dataList) {

        // The first call creates the adapter with the cell template. Later calls replace the list
        // and redraw every row, since notifyDataSetChanged reports no per-item changes.
        if (adapter == null) {

            adapter = new RecyclerViewAdapter(context, configurableViewDO.cell, engine, dataList);

            recyclerView.setAdapter(adapter);

        } else {

            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void refresh() {

        super.refresh();

        List dataList = mDataManager.getDataSourceList(null);

        bindData(dataList);

    }

    private static class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Activity mContext;

        private WeAppComponentDO mComDO;

        private WeAppEngine mEngine;

        private List<?> mDataList;

        public RecyclerViewAdapter(Activity context, WeAppComponentDO componentDO, WeAppEngine engine, List<?> dataList) {

            mContext = context;
            mComDO = componentDO;
            mEngine = engine;
            mDataList = dataList;

        }

        public void setDataList(List<?> dataList) {

            this.mDataList = dataList;

        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerViewHolder holder = null;

            // Each holder gets its own component created from the cell template. If there is no
            // template or creation yields no view, an empty placeholder View is used, so a holder
            // is always returned.
            if (mComDO != null) {

                WeAppComponent component = WeAppComponentFactory.newInstance(mContext, mComDO, parent, mEngine, null);

                if (component != null && component.getView() != null) {

                    holder = new RecyclerViewHolder(component.getView());

                    holder.component = component;

                }

            }

            if (holder == null) {

                holder = new RecyclerViewHolder(new View(mContext));

            }

            return holder;

        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {

            // Only Map rows are bound: the component is given its row index and then refreshes
            // itself for that position. Rows of other types, and placeholder holders with no
            // component, are left as they are.
            if (mDataList.get(position) instanceof Map) {

                if (holder.component != null) {

                    WeAppComponent component = holder.component;

                    component.getConfigurableViewDO().setListIndex(position);

                    component.refreshView(position);

                }

            }

        }

        @Override
        public int getItemCount() {

            // A null list counts as empty.
            return mDataList == null ? 0 : mDataList.size();

        }

    }

    private static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null for placeholder holders.
         */
        public WeAppComponent component;

        public Object data;

        public RecyclerViewHolder(View itemView) {

            super(itemView);

        }

    }



}
