/*
 * Maps feed items to RecyclerView view types and column spans, and creates the matching view
 * holders. getViewType turns an item's mixType string into its hash code, getItemSpan reads the
 * span from the frame's template for that mixType, and getViewHolder maps a view type back to a
 * holder by comparing it against fixed hashes and template-key hashes. Box types are only recorded
 * in a shared static set when getViewType sees them, so getViewType must run for a box item before
 * getViewHolder is asked for that type.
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
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.HashSet;
import java.util.Set;

public class ViewTypes {
    /**
     * View types are string hash codes, so a mixType whose hash equals one of these fixed values
     * is treated as the fixed type.
     */
    private static int TYPE_AUTOLOAD = "item_auto".hashCode();
    private static int TYPE_FILTER = "filter".hashCode();
    /**
     * getViewType fills this set as it meets box types and never clears it; getViewHolder reads
     * it.
     */
    private static Set<Integer> TYPES_BOX = new HashSet<>();
    private static JSONObject defaultPlactHolder;

    static {
        // getViewHolder uses this template when the view type equals the hash of
        // "defaultPlaceholder" and no frame template key matched first.
        defaultPlactHolder = new JSONObject();
        defaultPlactHolder.put("type","frame");
        defaultPlactHolder.put("description", "默认占位坑");
        JSONObject style = new JSONObject();
        style.put("width", "750");
        style.put("height", "200");
        defaultPlactHolder.put("style", style);
    }

    public static int getViewType(Frame mFrame, Object item) {
        // Stays 0 for items that are neither LoadModel nor JSONObject, and for JSON items without
        // a non-empty mixType.
        int mixType = 0;
        if (item instanceof LoadModel) {
            mixType = TYPE_AUTOLOAD;
        } else if (item instanceof JSONObject) {
            String type = ((JSONObject) item).getString("mixType");
            if (!TextUtils.isEmpty(type)) {
                mixType = type.hashCode();
                if(type.startsWith("box_")){
                    TYPES_BOX.add(mixType);
                }
            }
        }
        return mixType;
    }

    public static int getItemSpan(Frame mFrame, Object item) {
        // Defaults to 2. For example, a template {"span":1} under the item's mixType yields 1,
        // while a template with no span key keeps 2.
        int span = 2;
        if (item instanceof JSONObject) {
            try {
                String type = ((JSONObject) item).getString("mixType");
                if (!TextUtils.isEmpty(type) && mFrame != null && mFrame.templates != null && mFrame.templates.containsKey(type)) {
                    JSONObject template = mFrame.templates.getJSONObject(type);
                    if (template != null && template.containsKey("span")) {
                        span = template.getIntValue("span");
                    }
                }
            } catch (Exception e) {
                // A failed lookup is logged, and the span held at that point is returned instead
                // of breaking layout.
                JuLog.e(e.getMessage(),e);
            }
        }

        return span;
    }

    public static RecyclerView.ViewHolder getViewHolder(Frame mFrame, ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_AUTOLOAD) {
            View v = LayoutInflater.from(context).inflate(R.layout.jhs_bulldozer_load, parent, false);
            holder = new LoadViewHolder(v);
        }else if(TYPES_BOX.contains(viewType)){
            LinearLayout boxlayout = new LinearLayout(parent.getContext());
            boxlayout.setMinimumHeight(1);
            holder = new BoxViewHolder(boxlayout);
        } else if (viewType == TYPE_FILTER) {
            FrameLayout boxlayout = new FrameLayout(parent.getContext());
            boxlayout.setMinimumHeight(1);
            holder = new FilterViewHolder(boxlayout);
        } else {
            // view types are the hash codes of the template keys
            if (mFrame != null && mFrame.templates != null) {
                for (String templateKey : mFrame.templates.keySet()) {
                    if (templateKey.hashCode() == viewType) {
                        // The loop returns at the first key whose hash matches, so with colliding
                        // keys the templates map's iteration order decides the result.
                        return JSONViewHolder.build(parent.getContext(), mFrame.templates.getJSONObject(templateKey));
                    }
                }
            }
            if(viewType == "defaultPlaceholder".hashCode()){
                holder = JSONViewHolder.build(parent.getContext(), defaultPlactHolder);
            }else{
                // Any type left unmatched, including 0, gets an empty FrameLayout holder.
                holder = new UnknowViewHolder(new FrameLayout(context));
            }
        }
        return holder;
    }

}
