/*
 * Maps list items to integer view types and maps those types back to view holders, using
 * String.hashCode of type names. getViewType gives load items the hash of item_auto, and gives
 * JSON items the hash of their mixType, recording box_ types in a static set. Every other item
 * gets type 0. getViewHolder tries, in order, load, box, filter, the frame's template names and
 * the built-in placeholder, and otherwise falls back to an unknown holder. Because box types are
 * only known after getViewType has seen them, getViewType must run before getViewHolder for a
 * given type.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.LoadModel;
import com.taobao.ju.android.bulldozer.ui.viewholder.BoxViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.FilterViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.LoadViewHolder;
import com.taobao.ju.android.bulldozer.ui.viewholder.UnknowViewHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ViewHolderFactory {
    /**
     * View type for LoadModel items; filterType is the hash of "filter", matched when an item's
     * mixType is filter.
     */
    private static int autoType = "item_auto".hashCode();
    private static int filterType = "filter".hashCode();
    /**
     * Static and shared by every adapter; getViewType adds to it and nothing removes entries.
     */
    private static Set<Integer> boxTypes = new HashSet<>();
    /**
     * Fixed JSON passed to JSONViewHolder when the type is defaultPlaceholder and no template
     * matches.
     */
    private static JSONObject placeholderData = new JSONObject();

    static {
        placeholderData.put("type", "frame");
        placeholderData.put("description", "默认占位坑");
        JSONObject placeholdJson = new JSONObject();
        placeholdJson.put("width", "750");
        placeholdJson.put("height", "200");
        placeholderData.put("style", placeholdJson);
    }

    public static int getViewType(Frame frame, Object obj) {
        // JSON without a mixType, and any other object, keep type 0 and fall through to the later
        // checks in getViewHolder.
        int type = 0;
        if (obj instanceof LoadModel) { //底部的数据加载状态提示
            type = autoType;

        } else if (obj instanceof JSONObject) {
            String mixType = ((JSONObject) obj).getString("mixType");
            if(!TextUtils.isEmpty(mixType)) {    //混合类型
                // Different names with equal hash codes share one type, and the order of checks in
                // getViewHolder then decides which holder they get.
                type = mixType.hashCode();
                // For example, mixType box_banner is recorded here, so a later getViewHolder with
                // its hash returns a BoxViewHolder.
                if (mixType.startsWith("box_")) {   //盒子
                    boxTypes.add(type);
                }
            }
        }
        return type;
    }

    public static RecyclerView.ViewHolder getViewHolder(Frame frame, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Context context = parent.getContext();
        if (viewType == autoType) {
            viewHolder = new LoadViewHolder(context, parent);

        } else if (boxTypes.contains(viewType)) {
            viewHolder = new BoxViewHolder(context);

        } else if (viewType == filterType) {
            viewHolder = new FilterViewHolder(context);

        } else {
            boolean matched = false;
            if (frame != null && frame.templates != null) {
                JSONObject templates = frame.templates;
                Iterator<String> iterator = templates.keySet().iterator();
                // The first template name whose hash equals the view type wins, in the key set's
                // iteration order.
                while (iterator.hasNext()) {    //按模板名的 hashCode 匹配模板
                    String title = iterator.next();
                    if (title.hashCode() == viewType) {
                        JSONObject data = templates.getJSONObject(title);
                        viewHolder = JSONViewHolder.build(context, data);
                        matched = true;
                        break;
                    }
                }
            }
            if (!matched) {
                // The built-in placeholder is used only when no template in the frame matches.
                if(viewType == "defaultPlaceholder".hashCode()) {
                    viewHolder = JSONViewHolder.build(context, placeholderData);
                } else {
                    viewHolder = new UnknowViewHolder(new FrameLayout(context));
                }
            }
        }
        return viewHolder;
    }
}
