/*
 * Row of filter tags, drawn as a four-column grid nested inside a section row. bind stores the
 * section and refresh callback, then swaps in the item's "data" array. The inner TagAdapter reads
 * that array, and each tag view carries its JSON as its tag. The shared onClick therefore logs a
 * click event, stores that tag's "args" as the section filter and asks for a refresh. A tag is
 * highlighted when its args are the same object as the section's selected filter. onItemOffsets
 * gives the outer list spacing taken from the section's space settings.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.PageInfo;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SectionRecyclerView.ItemDecorationViewHolder {

    JSONObject jsonItem;
    Page page;
    Section section;
    /**
     * Callback from the last bind; onClick requests the refresh through it.
     */
    private SectionRecyclerView.RefreshCallback callbak;
    /**
     * The "data" array of the last bound item. It is null before the first bind, which gives the
     * adapter zero items.
     */
    private JSONArray list;
    private Context context;
    private TagAdapter mAdapter;

    /**
     * The nested grid is built once per holder; later binds only swap the list and notify the
     * adapter.
     */
    public FilterViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
        this.context = frameLayout.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new TagAdapter();
        recyclerView.setAdapter(mAdapter);
        frameLayout.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Page page, Section section, final JSONObject jsonObject, SectionRecyclerView.RefreshCallback refreshCallback) {
        this.page = page;
        this.section = section;
        this.callbak = refreshCallback;
        this.jsonItem = jsonObject;

        // jsonObject must be non-null here. A missing "data" key leaves list null and empties the
        // grid.
        list = jsonObject.getJSONArray("data");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views whose tag is a JSONObject, as set by TagViewHolde.bind, count as tag clicks.
        if (tag != null && tag instanceof JSONObject) {
            JSONObject item = (JSONObject) tag;
            String title = item.getString("title");
            UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(PageInfo.getPageName(context), "JRT_BTN_FILTERS");
            String spmC = jsonItem.getString("_spmC");
            String spmD = jsonItem.getString("_spmD");
            // The spm joins the page spm with the item's _spmC and _spmD, e.g. page "a.b", C "c",
            // D "d" gives "a.b.c.d".
            builder.setProperty("spm", PageInfo.getPageSpm(context) + "." + spmC + "." + spmD);
            builder.setProperty("title", title);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());

            JSONObject args = item.getJSONObject("args");
            // The filter is stored before the refresh is requested, so the refresh runs with the
            // new args already on the section.
            section.setFilter(args);
            if (callbak != null)
                callbak.refresh(true, true);
        }
    }

    @Override
    public void onItemOffsets(Rect outRect, View view, int columnCount, int itemPosition) {
        // Without a section or its space settings, no offsets are set and outRect keeps whatever
        // it held.
        if (section == null || section.space == null)
            return;
        // First item gets the edge spacing, the others half of the item spacing
        int left = 0;
        int right = 0;
        if (itemPosition == 0) {
            if (section.space.containsKey("spaceEdge")) {
                String spaceEdge = section.space.getString("spaceEdge");
                left = (int) ViewUtils2.pixels(view.getContext(), spaceEdge);
                // With spaceEdge "20", item 0 gets left = pixels("20"). Only when there are two
                // columns does it also get the same right inset.
                right = columnCount == 2 ? left : 0;
            }
        } else {
            if (section.space.containsKey("spaceItem")) {
                String spaceItem = section.space.getString("spaceItem");
                // The cast applies before the division, so a spacing of 15 px gives an integer
                // left of 7.
                left = (int) ViewUtils2.pixels(view.getContext(), spaceItem) / 2;
            }
        }

        int bottom = 0;
        // The bottom spacing applies to every item, the first included.
        if (section.space.containsKey("spaceBottom")) {
            String spaceBottom = section.space.getString("spaceBottom");
            bottom = (int) ViewUtils2.pixels(view.getContext(), spaceBottom);
        }
        outRect.set(left, 0, right, bottom);
    }


    public interface FilterCallback {
        public void call();
    }

    /**
     * A fixed-size text box centred in its frame. Clicks on the frame go to the outer holder's
     * onClick.
     */
    public class TagViewHolde extends RecyclerView.ViewHolder {
        private final TextView text;

        public TagViewHolde(Context context, FrameLayout itemView) {
            super(itemView);
            itemView.setOnClickListener(FilterViewHolder.this);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.parseColor("#F4F4F4"));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ViewUtils2.pixels(itemView.getContext(), "150"), (int) ViewUtils2.pixels(itemView.getContext(), "50"));
            layoutParams.topMargin = (int) ViewUtils2.pixels(itemView.getContext(), "6");
            layoutParams.bottomMargin = (int) ViewUtils2.pixels(itemView.getContext(), "6");
            layoutParams.gravity = Gravity.CENTER;
            itemView.addView(text, layoutParams);
        }

        public void bind(Object obj) {
            itemView.setTag(obj);
            if (obj != null && obj instanceof JSONObject) {
                JSONObject box = (JSONObject) obj;
                text.setText(box.getString("title"));
                // Identity comparison: only the exact args object held as section.selectFiler is
                // drawn in the highlight colour. An equal copy is not highlighted.
                if (section != null && ((JSONObject) obj).getJSONObject("args") == section.selectFiler)
                    text.setTextColor(Color.parseColor("#DD0000"));
                else
                    text.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public class TagAdapter extends RecyclerView.Adapter<TagViewHolde> {
        @Override
        public TagViewHolde onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each tag gets a fresh FrameLayout; the TextView inside is built by the holder.
            return new TagViewHolde(context, new FrameLayout(context));
        }

        @Override
        public void onBindViewHolder(TagViewHolde tagViewHolde, int i) {
            // The bounds check keeps a shorter list, swapped in before a pending bind, from
            // throwing.
            if (list != null && i < list.size()) {
                tagViewHolde.bind(list.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }
}
