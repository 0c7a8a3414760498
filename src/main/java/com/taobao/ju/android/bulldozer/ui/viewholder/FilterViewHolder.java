/*
 * A full-span cell that lists filter tags in a nested four-column grid. bind stores the page,
 * section, callback and the item's "data" array, then calls notifyDataSetChanged on the inner
 * TagAdapter, which reads that array through the outer holder's fields. A tag is drawn as selected
 * when its "args" object is the same instance as section.selectFiler. Tapping a tag sends a
 * "BTN_FILTERS" click hit to UTAnalytics, passes the tag's args to section.setFilter, and then
 * asks the refresh callback to reload.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.core.component.ViewComponent;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Tag entries from the bound item. Before bind runs, or when the item has no "data" array,
     * this is null and the adapter reports zero tags.
     */
    private JSONArray list;

    private Section section;
    private Context context;
    private Page page;
    /**
     * This may be null. In that case onClick still stores the filter but requests no refresh.
     */
    private SectionRecyclerView.RefreshCallback callbak;
    private JSONObject jsonItem;
    private TagAdapter mAdapter;
    public FilterViewHolder(Context context) {
        super(new FrameLayout(context));
        this.context = context;
        itemView.setMinimumHeight(1);
        StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams((int) ColorParser.pixels(context, "750"),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setFullSpan(true);
        itemView.setLayoutParams(param);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new TagAdapter();
        recyclerView.setAdapter(mAdapter);
        ((ViewGroup)itemView).addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Page page, Section section, JSONObject item ,SectionRecyclerView.RefreshCallback refreshCallback) {
        this.page = page;
        this.section = section;
        this.callbak = refreshCallback;
        this.jsonItem = item;
        // The array is replaced on every bind without an identity check, and a full
        // notifyDataSetChanged always follows.
        list = item.getJSONArray("data");
        mAdapter.notifyDataSetChanged();
    }

    public class TagAdapter extends RecyclerView.Adapter<TagViewHolde> {

        @Override
        public TagViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagViewHolde(context,new FrameLayout(context));
        }

        @Override
        public void onBindViewHolder(TagViewHolde holder, int position) {
            // This guards against a position beyond the current array, for example when the list
            // shrank before a pending bind ran.
            if (list != null && position < list.size()) {
                holder.bind(list.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }


    /**
     * One tag: a fixed-size rounded text box centred in a FrameLayout, and the frame receives the
     * clicks.
     */
    public class TagViewHolde extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView text;
        private JSONObject object;
        private int index;

        public TagViewHolde(Context context ,FrameLayout frame) {
            super(frame);
            frame.setOnClickListener(this);
            text=new TextView(context);
            text.setGravity(Gravity.CENTER);
            // Each tag creates its own background instance, so changing the border colour in bind
            // changes only this tag.
            ViewComponent.CornerBackground background=new ViewComponent.CornerBackground();
            background.setColor(Color.parseColor("#FFFFFF"));
            background.setCornerRadius((int) ColorParser.pixels(frame.getContext(), "25"));
            background.setBorderColor(Color.parseColor("#CCCCCC"));
            background.setBorderWidth((int)ColorParser.pixels(frame.getContext(), "1"));
            text.setBackgroundDrawable(background);
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int) ColorParser.pixels(frame.getContext(), "150"),
                    (int) ColorParser.pixels(frame.getContext(), "50"));
            params.topMargin= (int) ColorParser.pixels(frame.getContext(), "6");
            params.bottomMargin= (int) ColorParser.pixels(frame.getContext(), "6");
            params.gravity= Gravity.CENTER;
            frame.addView(text,params);
        }
        public void bind(Object option,int index){
            this.index=index;
            // Entries that are not JSON objects are skipped. The previous text, colours and object
            // are left as they were, and a tap still acts on that previous object.
            if (option instanceof JSONObject){
                this.object= (JSONObject) option;
                text.setText(object.getString("title"));
                Drawable drawable=text.getBackground();
                // This is a reference comparison. An equal but separate copy of args shows as
                // unselected. If the tag has no args and the section has no selected filter, both
                // sides are null and the tag shows as selected.
                if (section !=null && object.getJSONObject("args")==section.selectFiler ){
                    text.setTextColor(Color.parseColor("#F7002F"));
                    if (drawable instanceof ViewComponent.CornerBackground){
                        ((ViewComponent.CornerBackground) drawable).setBorderColor(Color.parseColor("#F7002F"));
                    }
                }else {
                    text.setTextColor(Color.parseColor("#333333"));
                    if (drawable instanceof ViewComponent.CornerBackground){
                        ((ViewComponent.CornerBackground) drawable).setBorderColor(Color.parseColor("#CCCCCC"));
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until a JSON object entry has been bound.
            if(object!=null){
                JSONObject jsonObject=object;
                String title = jsonObject.getString("title");
                //统计点击数
                UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(
                        ContextInfoHelper.getPageName(context),
                        "BTN_FILTERS");
                String cspm = jsonItem.getString("_spmC");
                String dspm = jsonItem.getString("_spmD");
                // The spm joins the page spm with the item's _spmC and _spmD using dots. For
                // example, "a.b", "c" and "d" give "a.b.c.d". A missing key appears as "null".
                builder.setProperty("spm", ContextInfoHelper.getPageSpm(context) + "." + cspm + "." + dspm);
                builder.setProperty("title", title);
                UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
                JSONObject filterJson = jsonObject.getJSONObject("args");
                // This uses the outer holder's section set by bind. The filter is stored before
                // the refresh callback runs.
                section.setFilter(filterJson);
                if (callbak!=null){
                    callbak.refresh(true,true);
                }
            }
        }
    }

    public interface FilterCallback {

        void call();

    }
}
