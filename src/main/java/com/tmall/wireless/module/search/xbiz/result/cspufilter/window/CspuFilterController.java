/*
 * Drives the filter drop-down panel held in a LinearLayout. The constructor sizes the panel to
 * screen height and wires three clicks: a backdrop tap closes the panel, the delete button resets,
 * and the confirm button submits. setMenu stores the module data and binds a RecyclerView adapter
 * chosen by moduleType. Each adapter receives this controller and the shared selectedMap. Reset
 * and submit report to the CspuFilterSelectedHandle and then hide the panel, so setMenu must run
 * before either button is used.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.CspuFilterItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.CspuFilterUtils;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.CspuFilterMenuAdapterMultipleType;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.CspuFilterMenuAdapterPrice;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.CspuFilterMenuAdapterSingleType;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.widget.TMRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CspuFilterController implements CspuFilterSelected{
    /**
     * Panel types returned by resolveMenuType. Only SINGLE, MUILTIPLE and PRICE lead bindMenu to
     * attach an adapter.
     */
    public static final int UNKNOWN = -1;
    public static final int SINGLE = 0;
    public static final int MUILTIPLE = 1;
    public static final int PRICE = 2;
    public static final int SERVICE = 3;
    Context context;
    LinearLayout windowLayout;
    CspuFilterSelectedHandle handle;
    TMRecyclerView recyclerView;
    /**
     * Set by setMenu. reset and submitSeleced dereference its nodeModel and moduleNode when a
     * handle is set.
     */
    private CspuFilterItem menuData;
    /**
     * The same map object is passed to every adapter bound by bindMenu. It is cleared by setMenu
     * (when subNodes exist) and by reset.
     */
    private Map<String, Object> selectedMap = new HashMap<>();

    public CspuFilterController(Context context, LinearLayout windowLayout) {
        this.context = context;
        this.windowLayout = windowLayout;
        ViewGroup.LayoutParams wlp = windowLayout.getLayoutParams();
        // The cast requires the window's existing params to be LinearLayout.LayoutParams or null.
        // Any other params type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wlp;
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight());
        }
        // The height is forced to the full screen height even when the params already existed. The
        // else branch above only covers the null case.
        layoutParams.height = ScreenUtil.getScreenHeight();
        windowLayout.setOrientation(LinearLayout.VERTICAL);
        windowLayout.setLayoutParams(layoutParams);
        // A tap on the panel background hides it locally and also tells the handle to dismiss, if
        // one is set.
        windowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handle != null) {
                    handle.dismiss();
                }
            }
        });
        // Both buttons are looked up inside windowLayout, so that layout must contain these ids or
        // the setOnClickListener calls throw.
        Button delBtn = (Button) windowLayout.findViewById(R.id.tm_search_cspu_filter_del);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        Button okBtn = (Button) windowLayout.findViewById(R.id.tm_search_cspu_filter_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSeleced();
            }
        });
    }

    public void setHandle(CspuFilterSelectedHandle handle) {
        this.handle = handle;
    }

    /**
     * Returns UNKNOWN when any link from menuItem down to moduleType is null or the type string is
     * empty. Otherwise it matches the exact strings; for example, "price" gives PRICE and "Price"
     * gives UNKNOWN.
     */
    private int resolveMenuType(CspuFilterItem menuItem) {
        if (menuItem == null || menuItem.nodeModel == null || menuItem.nodeModel.moduleNode == null || TextUtils.isEmpty(menuItem.nodeModel.moduleNode.moduleType)) {
            return UNKNOWN;
        }
        String type = menuItem.nodeModel.moduleNode.moduleType;
        if (type.equals("types")) {
            return MUILTIPLE;
        }
        if (type.equals("price")) {
            return PRICE;
        }
        if (type.equals("common")) {
            return SINGLE;
        }
        if (type.equals("service")) {
            return SERVICE;
        }
        return UNKNOWN;
    }

    /**
     * SINGLE shows the first group's options in a two-column grid, MUILTIPLE lists every group,
     * and PRICE lists the first group's options. SERVICE and UNKNOWN leave the RecyclerView with
     * whatever adapter it already had. An empty list binds nothing in every branch.
     */
    private void bindMenu(List<CspuItem> menuItems) {
        int type = resolveMenuType(menuData);
        if (type == SINGLE) {
            if(menuItems.size() != 0){
                // For SINGLE and PRICE, only menuItems.get(0) is shown. Groups after the first are
                // ignored, and a null nodes field there is passed to the adapter as is.
                List<CspuSubItem> nodeItems = menuItems.get(0).nodes;
                recyclerView = (TMRecyclerView) windowLayout.findViewById(
                        R.id.tm_search_cspu_filter_select_contain);
                recyclerView.setBackgroundColor(Color.WHITE);
                recyclerView.setLayoutManager(
                        new GridLayoutManager(context, 2));
                CspuFilterMenuAdapterSingleType adapter = new CspuFilterMenuAdapterSingleType();
                adapter.setSelected(this);
                adapter.setSelectedMap(selectedMap);
                adapter.setData(nodeItems);
                recyclerView.setAdapter(adapter);
            }
        } else if (type == MUILTIPLE) {
            if(menuItems.size() != 0){
                recyclerView = (TMRecyclerView) windowLayout.findViewById(
                        R.id.tm_search_cspu_filter_select_contain);
                recyclerView.setBackgroundColor(Color.WHITE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                CspuFilterMenuAdapterMultipleType adapter = new CspuFilterMenuAdapterMultipleType();
                adapter.setSelected(this);
                adapter.setSelectedMap(selectedMap);
                adapter.setData(menuItems);
                recyclerView.setAdapter(adapter);
            }
        } else if (type == PRICE) {
            if(menuItems.size() != 0){
                List<CspuSubItem> nodeItems = menuItems.get(0).nodes;
                recyclerView = (TMRecyclerView) windowLayout.findViewById(
                        R.id.tm_search_cspu_filter_select_contain);
                recyclerView.setBackgroundColor(Color.WHITE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                CspuFilterMenuAdapterPrice adapter = new CspuFilterMenuAdapterPrice();
                adapter.setSelected(this);
                adapter.setSelectedMap(selectedMap);
                adapter.setData(nodeItems);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Replaces only the field. The listeners and layout params from the constructor remain on the
     * earlier layout, and show, dismiss and bindMenu act on the new one.
     */
    public void setWindow(LinearLayout windowLayout) {
        this.windowLayout = windowLayout;
    }

    public void show() {
        windowLayout.setVisibility(View.VISIBLE);//更改窗口状态
    }

    public void dismiss() {
        windowLayout.setVisibility(View.GONE);
    }

    /**
     * menu and its nodeModel must be non-null. When subNodes is null, the previous selectedMap and
     * adapter stay as they were.
     */
    public void setMenu(CspuFilterItem menu) {
        this.menuData = menu;
        if (menuData.nodeModel.subNodes != null) {
            selectedMap.clear();
            bindMenu(menuData.nodeModel.subNodes);
        }
    }

    @Override
    public void selected(String argName, String argNameBak) {

    }

    @Override
    public void delete(String argName, String argNameBak) {

    }
    /**
     * The handle receives selectedMap before it is cleared. Since the same map object is then
     * cleared, a handle that keeps the reference will see it empty. Without a handle, the map is
     * cleared and the panel hidden anyway.
     */
    public void reset() {
        if (handle != null) {
            handle.reset(menuData.nodeModel.moduleNode.argName, menuData.nodeModel.moduleNode.argNameBak, selectedMap);
            handle.dismiss();
        }
        selectedMap.clear();
        dismiss();
    }
    /**
     * The map sent to the handle is built from menuData.nodeModel by CspuFilterUtils, not taken
     * from selectedMap. Unlike reset, this path does not call handle.dismiss.
     */
    public void submitSeleced() {
        if (handle != null) {
            Map<String, Object> selected = CspuFilterUtils.filterNodeToMap(menuData.nodeModel);
            handle.submitSeleced(menuData.nodeModel.moduleNode.argName, menuData.nodeModel.moduleNode.argNameBak, selected);
        }
        dismiss();
    }

}
