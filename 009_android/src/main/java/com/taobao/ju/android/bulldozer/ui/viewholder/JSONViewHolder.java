/*
 * Holder for a section item rendered by a Component2 built from a JSON template. build creates the
 * component, calls create and wraps the component's view. bind forwards data to the component only
 * when a different object arrives. onItemOffsets gives the outer list edge, item and bottom
 * spacing from the section's space settings. Items flagged "_isHead" get no spacing.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.bulldozer.core.component.Component2;
import com.taobao.ju.android.bulldozer.core.component.ComponentFactory;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;

public class JSONViewHolder extends RecyclerView.ViewHolder implements SectionRecyclerView.ItemDecorationViewHolder {

    private final Component2 component;
    private Section section;
    private JSONObject template;
    private JSONObject bind;

    public JSONViewHolder(Component2 component, View itemView, JSONObject template) {
        super(itemView);
        this.component = component;
        this.template = template;
    }

    public void bind(Page page, Section section, JSONObject bind, SectionRecyclerView.RefreshCallback refreshCallback) {
        this.section = section;
        // An identity check: rebinding the same object instance skips the component's bind. A
        // different object with equal content is still rebound.
        if (bind != this.bind) {
            this.bind = bind;
            this.component.bind(bind);
        }
    }

    public static JSONViewHolder build(Context context, JSONObject template) {
        Component2 component2 = ComponentFactory.build(context, template);
        component2.create();
        return new JSONViewHolder(component2, component2.getView(), template);
    }

    @Override
    public void onItemOffsets(Rect outRect, View view, int columnCount, int itemPosition) {
        // A non-empty "_isHead" string marks the item as a header, and headers keep zero offsets.
        boolean isHead = bind != null && !TextUtils.isEmpty(bind.getString("_isHead"));
        if (section == null || section.space == null || isHead)
            return;

        // First item gets the edge spacing, the others half of the item spacing
        int left = 0;
        int right = 0;
        if (itemPosition == 0) {
            if (section.space.containsKey("spaceEdge")) {
                String spaceEdge = section.space.getString("spaceEdge");
                left = (int) ViewUtils2.pixels(view.getContext(), spaceEdge);
                // The right inset is set only for two columns: with spaceEdge "20", item 0 gets
                // pixels("20") on both sides, otherwise only on the left.
                right = columnCount == 2 ? left : 0;
            }
        } else {
            if (section.space.containsKey("spaceItem")) {
                String spaceItem = section.space.getString("spaceItem");
                // Non-first items get half of spaceItem on the left only; the cast happens before
                // the integer division.
                left = (int) ViewUtils2.pixels(view.getContext(), spaceItem) / 2;
            }
        }

        int bottom = 0;
        if (section.space.containsKey("spaceBottom")) {
            String spaceBottom = section.space.getString("spaceBottom");
            bottom = (int) ViewUtils2.pixels(view.getContext(), spaceBottom);
        }
        outRect.set(left, 0, right, bottom);
    }
}
