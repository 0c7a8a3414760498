/*
 * Drives a full-screen filter panel inside a given LinearLayout. setMenu picks the adapter from
 * the menu's module type and binds it to a RecyclerView, and that adapter shares this controller's
 * selection map. Tapping the panel background hides it. The delete button resets the filter and
 * the OK button submits it, each reporting through handle before hiding the panel. setMenu must
 * run before reset or submitSeleced when a handle is set, because both read menu.nodeModel.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.MergerHelper;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.SPUFilterMenu;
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

public class CspuFilterWindowController implements CspuFilterSelected {
    
    /**
     * Codes returned by checkSingleOrMuitiple for the menu's module type string; SERVICE and
     * UNKNOWN have no adapter in setData.
     */
    public static final int UNKNOWN = -1;
    public static final int SINGLE = 0;
    public static final int MUILTIPLE = 1;
    public static final int PRICE = 2;
    public static final int SERVICE = 3;

    public CspuFilterSelectedHandle handle;
    Context context;
    public LinearLayout window;
    /**
     * One map instance for the controller's lifetime, handed by reference to each adapter; setMenu
     * and reset empty it in place rather than replacing it.
     */
    private Map<String, Object> selected = new HashMap<String, Object>();
    TMRecyclerView listView;
    private SPUFilterMenu menu;

    public CspuFilterWindowController(Context context, LinearLayout linearLayout) {
        this.context = context;
        this.window = linearLayout;
        // A window with no layout params yet gets new ones, and the height is forced to the full
        // screen height in either case.
        LinearLayout.LayoutParams winLayoutParams = (LinearLayout.LayoutParams) window.getLayoutParams();
        if (winLayoutParams == null) {
            winLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight());
        }
        winLayoutParams.height = ScreenUtil.getScreenHeight();
        window.setOrientation(LinearLayout.VERTICAL);
        window.setLayoutParams(winLayoutParams);
        // The listener sits on the window itself, so taps that no child consumes close the panel
        // and tell the handle it was dismissed.
        window.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (handle != null) {
                    handle.dismiss();
                }
            }
        });
        Button delbut = (Button) window.findViewById(R.id.tm_search_cspu_filter_del);
        delbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reset();
            }
        });
        Button okbut = (Button) window.findViewById(R.id.tm_search_cspu_filter_ok);
        okbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitSeleced();
            }
        });
    }

    /**
     * Maps moduleType "types", "price", "common" and "service" to MUILTIPLE, PRICE, SINGLE and
     * SERVICE. A null menu, node model, module node, or an empty type gives UNKNOWN, and so does
     * any other string.
     */
    private int checkSingleOrMuitiple(SPUFilterMenu menu) {
        int result = UNKNOWN;
        if (menu == null || menu.nodeModel == null || menu.nodeModel.moduleNode == null
                || TextUtils.isEmpty(menu.nodeModel.moduleNode.moduleType)) {
            return result;
        } else {
            String moduleType = menu.nodeModel.moduleNode.moduleType;
            if (moduleType.equals("types")) {
                result = MUILTIPLE;
            } else if (moduleType.equals("price")) {
                result = PRICE;
            } else if (moduleType.equals("common")) {
                result = SINGLE;
            } else if (moduleType.equals("service")) {
                result = SERVICE;
            }
        }
        return result;
    }

    /**
     * Only SINGLE, MUILTIPLE and PRICE rebind the list; other types and empty item lists leave
     * whatever adapter was set before.
     */
    private void setData(List<CspuItem> items) {
        int type = checkSingleOrMuitiple(menu);
        if (type == SINGLE) {
            if (items.size() == 0) {
                return;
            }
            // The single-choice and price views show only the first item's sub-nodes; any later
            // items are ignored.
            List<CspuSubItem> subitemList = items.get(0).nodes;
            listView = (TMRecyclerView) window
                    .findViewById(R.id.tm_search_cspu_filter_select_contain);
            listView.setBackgroundColor(Color.WHITE);
            // Two-column grid for single choice, whereas the multi-type and price lists use one
            // vertical column.
            listView.setLayoutManager(new GridLayoutManager(context, 2));
            CspuFilterMenuAdapterSingleType adapter = new CspuFilterMenuAdapterSingleType();
            adapter.setSelected(this);
            adapter.selectedMap = selected;
            adapter.setData(subitemList);
            listView.setAdapter(adapter);
        } else if (type == MUILTIPLE) {
            if (items.size() == 0) {
                return;
            }
            listView = (TMRecyclerView) window
                    .findViewById(R.id.tm_search_cspu_filter_select_contain);
            listView.setBackgroundColor(Color.WHITE);
            listView.setLayoutManager(new LinearLayoutManager(context));
            CspuFilterMenuAdapterMultipleType adapter = new CspuFilterMenuAdapterMultipleType();
            adapter.setSelected(this);
            adapter.selectedMap = selected;
            // The multi-type adapter receives the whole item list, since it shows every group
            // rather than one group's nodes.
            adapter.setData(items);
            listView.setAdapter(adapter);
        } else if (type == PRICE) {
            if (items.size() == 0) {
                return;
            }
            List<CspuSubItem> subitemList = items.get(0).nodes;
            listView = (TMRecyclerView) window
                    .findViewById(R.id.tm_search_cspu_filter_select_contain);
            listView.setBackgroundColor(Color.WHITE);
            listView.setLayoutManager(new LinearLayoutManager(context));
            CspuFilterMenuAdapterPrice adapter = new CspuFilterMenuAdapterPrice();
            adapter.setSelected(this);
            adapter.selectedMap = selected;
            // The price adapter gets its list through the public field instead of a setData call.
            adapter.data = subitemList;
            listView.setAdapter(adapter);
        }
    }

    public void show() {
        window.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        window.setVisibility(View.GONE);
    }

    /**
     * Precondition: selectItem and its nodeModel are non-null. When subNodes is null the menu is
     * still replaced, but the selection and the list keep their earlier state.
     */
    public void setMenu(SPUFilterMenu selectItem) {
        this.menu = selectItem;
        if (menu.nodeModel.subNodes != null) {
            selected.clear();
            setData(menu.nodeModel.subNodes);
        }
    }

    @Override
    public void selected(String key, String value) {

    }

    @Override
    public void delete(String key, String value) {

    }

    /**
     * The handle gets the live selection map before it is cleared, so during handle.reset it still
     * holds the current picks. Any reference the handle keeps will see the map empty afterwards.
     */
    public void reset() {
        if (handle != null) {
            handle.reset(menu.nodeModel.moduleNode.argName,
                    menu.nodeModel.moduleNode.argNameBak, selected);
            handle.dismiss();
        }
        selected.clear();
        dismiss();
    }

    public void submitSeleced() {
        if (handle != null) {
            // The submitted map is built from the menu's node model by MergerHelper, not from the
            // selected map that the adapters fill in.
            Map<String, Object> abc = MergerHelper.filterNodeToMap(menu.nodeModel);
            handle.submitSeleced(menu.nodeModel.moduleNode.argName,
                    menu.nodeModel.moduleNode.argNameBak, abc);
        }
        // The panel hides even when no handle is set.
        dismiss();
    }
}
