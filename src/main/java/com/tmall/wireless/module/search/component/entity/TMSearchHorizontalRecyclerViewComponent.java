/*
 * Turns a JSON object's "modules" array into a horizontally scrolling RecyclerView, with each
 * item's view built by the inherited mOreoProxy. bindView must run before bindData, because
 * bindData uses the recyclerView and layoutManager created there. bindData parses each module into
 * an OreoDataModel and adds keys to that module's data. It then hands the list to an adapter
 * created on first use, scrolls back to the start when contentSign changes, and commits a tracking
 * event. The adapter scales each item's width from the model height and the screen width, and
 * shrinks to zero width any item whose view fails to build.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.support.EngineRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Horizontal list of modules rendered through mOreoProxy, one item per parsed entry of "modules".
 */
public class TMSearchHorizontalRecyclerViewComponent extends TMSearchComponentBase{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter recyclerAdapter;
    public static final int LAYOUT_ID = R.layout.tm_search_component_horizontal_recyclerview_layout;

    /**
     * Last contentSign taken from bindData input; it starts null, so a first input without the key
     * does not trigger a scroll.
     */
    private String contentSign;

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // Later calls return the first view and do not rerun super.bindView, so a new context or
        // listener is ignored.
        if (mContentView != null) return mContentView;

        super.bindView(context, listener);
        // Inflated with no parent, so the layout root gets its layout params only when a parent
        // adds it.
        mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID, null);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.tm_search_component_scroll_view);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        return mContentView;
    }

    /**
     * Returns 0 when the engine is unsupported, data is null, or no module could be parsed.
     * Otherwise returns the number of parsed modules.
     */
    @Override
    public int bindData(JSONObject data) {
        // Nothing is rendered unless the registry reports this engine key as supported.
        if(!EngineRegistry.isEngineSupport("weapp_isengine_ok")){
            return 0;
        }

        if (null == data) {
            return 0;
        }
        JSONArray oreoModules = data.getJSONArray("modules");
        if(oreoModules == null || oreoModules.size() == 0) return 0;
        List<OreoDataModel> list = new ArrayList<>(oreoModules.size());
        // A failure inside the loop stops parsing, and modules parsed before it are still shown. A
        // module without "data" fails at the first put.
        try{
            for(int index = 0;index < oreoModules.size();index ++){
                // An entry that is not a JSON object throws here, and the catch below ends parsing
                // at that entry.
                JSONObject module = (JSONObject) oreoModules.get(index);
                OreoDataModel modelDate = new OreoDataModel();
                modelDate.data = module.getJSONObject("data");
                modelDate.moduleName = module.getString("moduleName");
                modelDate.globalData = module.getJSONObject("globalData");
                // A missing or unparsable height leaves the model's default.
                try{
                    modelDate.height = module.getInteger("height");
                }catch (Exception ice){
                    // leave the default height
                }
                // These keys are written into the module's own data object.
                modelDate.data.put("_version", 11);
                // The same rn value is copied into every module, and it is null when the input has
                // no rn.
                modelDate.data.put("rn", data.getString("rn"));
                modelDate.data.put("index", index);
                if(modelDate.globalData != null){
                    modelDate.data.put("global_data", modelDate.globalData);
                }
                list.add(modelDate);
            }
        }catch (Exception e){
            // keep the modules parsed before the failure
        }
        if(list.size() == 0) return 0;
        // The adapter is built and attached once; later calls reuse it and only swap its list.
        if (recyclerAdapter == null) {
            recyclerAdapter = new RecyclerViewAdapter(mContext,mOreoProxy);
            recyclerView.setAdapter(recyclerAdapter);
        }
        // Each call passes a new list, and notifyDataSetChanged rebinds every visible item.
        recyclerAdapter.setDataList(list);
        recyclerAdapter.notifyDataSetChanged();

        // Scrolls back to the start only when contentSign changes; an unchanged sign keeps the
        // current position.
        if (!TextUtils.equals(contentSign, data.getString("contentSign"))) {
            contentSign = data.getString("contentSign");
            layoutManager.scrollToPosition(0);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // data.get is used here, so a missing rn gives the argument "rn=null" rather than an
        // exception.
        stringBuilder.append("rn").append("=").append(data.get("rn"));
        TBS.Ext.commitEvent("Page_SearchResult", 65201,"sceneNav", null, null,new String[]{stringBuilder.toString()});

        // For example, five modules whose third lacks "data" return 2, since parsing stops at the
        // third.
        return list.size();
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    public static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewViewHolder>{
        private List<OreoDataModel> data;
        private Context context;
        /**
         * Used only to derive view types in getItemViewType.
         */
        private int groupSize = 4;
        private OreoViewManager mOreoProxy;
        public RecyclerViewAdapter(Context context,OreoViewManager mOreoProxy){
            super();

            this.context = context;
            this.mOreoProxy = mOreoProxy;

        }
        public void setDataList(List<OreoDataModel> data){
            this.data = data;
        }

        @Override
        public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The container's width wraps its content, so the module view added in
            // onBindViewHolder sets the item width.
            FrameLayout oreoParentView = new FrameLayout(context);
            oreoParentView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
            return new RecyclerViewViewHolder(oreoParentView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewViewHolder oViewHolder, int position) {
            final OreoDataModel model = data.get(position);
            // height is given for a 320-wide screen
            final int width = (model.height*DeviceScreenUtil.getScreenWidth())/320;
            final FrameLayout container = (FrameLayout) oViewHolder.itemView;
            // Holders are reused, so the previous module's view is removed before binding.
            while(container.getChildCount() > 0){
                container.removeViewAt(0);
            }
            RecyclerView.LayoutParams containerParams = (RecyclerView.LayoutParams) container.getLayoutParams();
            // A recycled holder may carry the zero width set by onException, so it is reset to
            // wrap content before a new bind.
            if (containerParams.width != LinearLayout.LayoutParams.WRAP_CONTENT) {
                containerParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(containerParams);
            }
            // With a width of zero or less, no view is requested, and the container stays empty at
            // wrap-content width.
            if(width > 0){
                // The callback holds the container captured for this bind and adds the built view
                // to it.
                mOreoProxy.syncCreateOreoView(model,new XOreoCallback(){
                    @Override
                    public void onSuccess(View view, OreoDataModel dataModel, Map<String, Object> extraInfo) {
                        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
                            // The existing params are changed in place before addView, which lays
                            // the view out with them.
                            if (params.width != width) {
                                params.width = width;
                            }
                        } else {
                            // Views without FrameLayout params get new ones at the computed width
                            // and the full container height.
                            view.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                        container.addView(view);
                    }
                    @Override
                    public void onException(String viewId, Exception e, Map<String, Object> extraInfo){
                        // A failed module collapses its item to zero width.
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                        layoutParams.width = 0;
                        container.setLayoutParams(layoutParams);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first setDataList call, so an attached adapter with no list shows
            // nothing.
            return data == null ? 0 : data.size();
        }

        @Override
        public int getItemViewType(int position){

            // Types cycle 0 to 3, and every type builds the same FrameLayout holder.
            return position % groupSize;
        }

    }
}
