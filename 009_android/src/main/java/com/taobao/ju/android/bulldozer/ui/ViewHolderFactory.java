/*
 * Maps list data to view types, spans and view holders using the data's "mixType" string and the
 * templates of a Frame. getViewType turns a mixType into its String hashCode, getItemSpan reads
 * "span" from the matching template, and getViewHolder maps a hash back by checking it against
 * load, box, filter, template-key and placeholder hashes. Box types are recorded in a static set
 * inside getViewType, so a box hash is recognised only after getViewType has seen that mixType.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.bulldozer.ui.viewholder.BoxViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.FilterViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.LoadViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.UnknowViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.Logger;

import java.util.HashSet;
import java.util.Set;

public class ViewHolderFactory {

    /**
     * Fixed types are string hashes too, so they share one int space with mixType hashes; two
     * strings with equal hashes map to the same view type.
     */
    private static int LOAD_VIEW_TYPE = "item_auto".hashCode();
    private static int FILTER_VIEW_TYPE = "filter".hashCode();

    /**
     * Static and only ever added to, so it is shared by every frame for the life of the process.
     */
    private static Set<Integer> boxViewTypes = new HashSet<>();
    /**
     * Fallback template for the "defaultPlaceholder" type: a frame whose style is 750 wide and 200
     * high, with both values stored as strings.
     */
    private static JSONObject defaultPlaceholder = new JSONObject();

    static {
        defaultPlaceholder.put("type", "frame");
        defaultPlaceholder.put("description", "默认占位坑");
        JSONObject style = new JSONObject();
        style.put("width", "750");
        style.put("height", "200");
        defaultPlaceholder.put("style", style);
    }

    public static int getViewType(Frame frame, Object data) {
        // Stays 0 for data that is neither a LoadModel nor a JSONObject, or that has an empty
        // mixType.
        int viewType = 0;

        if (data instanceof LoadModel) {
            viewType = LOAD_VIEW_TYPE;
        } else if (data instanceof JSONObject) {
            String mixType = ((JSONObject) data).getString("mixType");
            if (!TextUtils.isEmpty(mixType)) {
                viewType = mixType.hashCode();
                // For example, "box_banner" records its hash here, so getViewHolder later builds a
                // BoxViewHolder for it.
                if (mixType.startsWith("box_")) {
                    boxViewTypes.add(viewType);
                }
            }
        }

        return viewType;
    }

    public static int getItemSpan(Frame frame, Object data) {
        // Defaults to full width in the two-column grid when there is no mixType, no matching
        // template or no "span" key.
        int spanSize = 2;
        if (data instanceof JSONObject) {
            try {
                String mixType = ((JSONObject) data).getString("mixType");
                if (!TextUtils.isEmpty(mixType)) {
                    if (frame != null && frame.templates != null) {
                        if (frame.templates.containsKey(mixType)) {
                            JSONObject template = frame.templates.getJSONObject(mixType);
                            if (template != null && template.containsKey("span")) {
                                // A template with "span": 1 gives a half-width item.
                                spanSize = template.getIntValue("span");
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception while reading the template is logged, and the span keeps its
                // current value.
                Logger.e(e.getMessage(), new Object[]{e});
            }
        }

        return spanSize;
    }

    public static RecyclerView.ViewHolder getViewHolder(Frame frame, ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        Context context = parent.getContext();

        // The load type is checked first, then box types before the filter type, so a box hash
        // takes precedence over the filter hash.
        if (viewType == LOAD_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.jhs_bulldozer_load, parent, false);
            holder = new LoadViewHolder(view);
        } else {
            if (boxViewTypes.contains(viewType)) {
                // An empty layout with a 1-pixel minimum height.
                LinearLayout layout = new LinearLayout(parent.getContext());
                layout.setMinimumHeight(1);
                holder = new BoxViewHolder(layout);
            } else if (viewType == FILTER_VIEW_TYPE) {
                FrameLayout layout = new FrameLayout(parent.getContext());
                layout.setMinimumHeight(1);
                holder = new FilterViewHolder(layout);
            } else {
                if (frame != null && frame.templates != null) {
                    // A hash cannot be reversed, so template keys are searched one by one and the
                    // first key with a matching hash wins.
                    for (String mixType : frame.templates.keySet()) {
                        if (mixType.hashCode() == viewType) {
                            return JSONViewHolder.build(parent.getContext(), frame.templates.getJSONObject(mixType));
                        }
                    }
                }

                // Checked only after the template keys, so a template key with the same hash takes
                // precedence over the built-in placeholder.
                if (viewType == "defaultPlaceholder".hashCode()) {
                    return JSONViewHolder.build(parent.getContext(), defaultPlaceholder);
                }

                // Any unmatched type still gets a holder, backed by an empty FrameLayout, rather
                // than null.
                holder = new UnknowViewHolder(new FrameLayout(context));
            }
        }
        return holder;
    }
}
