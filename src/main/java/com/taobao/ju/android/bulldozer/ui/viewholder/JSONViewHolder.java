/*
 * A RecyclerView cell backed by a ViewComponent that ComponentFactory builds from a template JSON.
 * build creates the component, chooses full or half width from the config's "span", and wraps the
 * component's view in a CellFrameLayout. On each bind, the item is sent for exposure tracking and
 * section spacing is applied. The component and the DaXuanFeng or FuFanKui plugin handlers are
 * rebound only when a different JSON instance arrives. append marks the bound item for appending,
 * then marks the section dirty and requests a refresh.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.UtTracker;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.core.component.ComponentFactory;
import com.taobao.ju.android.bulldozer.core.component.ViewComponent;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.plugin.DaXuanFengUtils;
import com.taobao.ju.android.bulldozer.plugin.FuFanKuiUtils;
import com.taobao.ju.android.bulldozer.ui.CellFrameLayout;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;

public class JSONViewHolder extends RecyclerView.ViewHolder {

    private final ViewComponent component;

    private final JSONObject template;

    private JSONObject bind;

    private Section section;
    private SectionRecyclerView.RefreshCallback callback;

    public JSONViewHolder(ViewComponent component, View view, JSONObject template) {
        super(view);
        this.component = component;
        this.template = template;
    }

    /**
     * Items whose _action is checkRequest are not reported. All other items are exposed with the
     * spm formed as page spm + "." + _spmC + "." + _spmD.
     */
    private void autoExpose(Section section, JSONObject json) {
        String action = json.getString(Action.NAME);
        if (Action.CHECK_REQUEST.equals(action)) {
            return;
        }

        String cspm = json.getString("_spmC");
        String dspm = json.getString("_spmD");
        String spm = ContextInfoHelper.getPageSpm(itemView.getContext()) + "." + cspm + "." + dspm;
        JSONObject trackParams = new JSONObject();
        // trackParams is used only when it is a JSON object. Any other value leaves the empty
        // object in place.
        if (json.containsKey("trackParams")) {
            Object object = json.get("trackParams");
            if (object instanceof JSONObject) {
                trackParams = (JSONObject) object;
            }
        }
        UtTracker.preciseExpose(spm, itemView, section != null ? section.spm : null, spm, trackParams);
    }

    public void bind(Page page, Section section, JSONObject bind, SectionRecyclerView.RefreshCallback callback) {
        // This runs on every bind, even when the same JSON instance is bound again.
        autoExpose(section, bind);

        if (itemView instanceof CellFrameLayout && section != null) {
            ((CellFrameLayout) itemView).setSpace(section.space);
        }
        // Section and callback are updated on every bind because append reads them later.
        this.section = section;
        this.callback = callback;
        // This is an identity check: binding the same object again skips both the component and
        // the plugin rebinding.
        if (bind != this.bind) {
            this.bind = bind;
            component.bind(bind);
            if (DaXuanFengUtils.isDaXuanFengItem(bind)) {
                DaXuanFengUtils.onBind(this, itemView, bind);
            } else {
                // Every item that is not DaXuanFeng goes through clear first, and FuFanKui binding
                // follows only when the item qualifies.
                FuFanKuiUtils.clear(itemView);
                if (FuFanKuiUtils.isFuFanKuiItem(bind)) {
                    FuFanKuiUtils.onBind(this, section, itemView, bind, callback);
                }
            }
        }
    }

    /**
     * This works only after a bind and while the bound item lacks "_appended". Repeated calls
     * overwrite "_append" with the latest item. It changes the bound JSON in place and does not
     * rebind this holder itself.
     */
    public void append(JSONObject item) {
        if (bind != null && !bind.containsKey("_appended")) {
            bind.put(Action.NAME, Action.APPEND_SELF);
            bind.put("_append", item);
            if (this.section != null) {
                this.section.makeDirty();
            }
            if (this.callback != null) {
                this.callback.refresh(true, true);
            }
        }
    }

    public static JSONViewHolder build(Context context, JSONObject config) {
        ViewComponent component = ComponentFactory.build(context, config);
        component.create();
        // The default of 2 applies when the config is null or has no "span".
        int span = 2;
        if (config != null && config.containsKey("span")) {
            // a span of 2 takes the full width, any other value half of it
            try {
                // If reading the span as an int throws, the default of 2 is kept.
                span = config.getIntValue("span");
            } catch (Exception e) {
                // nothing to do
            }
        }

        CellFrameLayout cellFrameLayout = new CellFrameLayout(context);
        // For example, span 2 gives the 750 width with full span, while span 1 or 3 gives 375 and
        // shares the row.
        if (span == 2) {
            StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams((int) ColorParser.pixels(context, "750"),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setFullSpan(true);
            cellFrameLayout.setLayoutParams(param);
        } else {
            StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams((int) ColorParser.pixels(context, "375"),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setFullSpan(false);
            cellFrameLayout.setLayoutParams(param);
        }

        cellFrameLayout.setJView(component.getView());
        return new JSONViewHolder(component, cellFrameLayout, config);
    }
}
