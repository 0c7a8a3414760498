/*
 * Builds a horizontal bar of filter tabs from a PreFilterVMModel and turns tab clicks into filter
 * submissions. setCSPUFilterData must run before createCspuFilterBarView, which reads the parsed
 * module list. A tab that is already selected, or that has no sub-nodes, submits at once through
 * the SPUFilterListener. Any other tab opens a shared popup with its options, and the popup
 * reports back through the CspuFilterSelectedHandle methods. updateSelection sets the isOpenMenu
 * flags so that at most one tab is marked open, then redraws every tab from those flags.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.xbiz.filter.PreFilterVMModel;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.SPUFilterListener;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterLayout;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterSelectedHandle;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CspuFilterController implements CspuFilterSelectedHandle {

    Context context;
    SPUFilterListener listener;//提交事件
    public void setSPUFilterListener(SPUFilterListener listener) {
        this.listener = listener;
    }

    private List<CspuFilterItem> menuItems;
    private CspuFilterLayout menuHost;//负责集成布局外壳的view
    /**
     * Created on the first expanding click and shared by all expandable tabs; setMenu switches its
     * content for each tab.
     */
    com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterController popupWindow;

    List<FilterNode> filterNodes;
    private PreFilterVMModel filterModel;

    /**
     * Sent as an argument with the unfold tracking event.
     */
    public String rn;

    public CspuFilterController(Context context) {
        this.context = context;
        menuHost = new CspuFilterLayout(context);//放置顶部Menu的容器
    }

    public void setCSPUFilterData(PreFilterVMModel filterModel) {
        this.filterModel = filterModel;
        // parse() runs as soon as the model is set, so the module list is ready by the time the
        // bar is built.
        this.filterModel.parse();
    }

    public View createCspuFilterBarView() {
        if (filterModel.filterModuleList == null || filterModel.filterModuleList.size() < 1) {
            return null;
        }
        List<FilterNode> branchs = filterModel.filterModuleList;
        this.filterNodes = branchs;
        //创建顶部tabs
        LinearLayout menuLayout = this.menuHost.getMenuLayout();
        // Old tabs are removed first so that rebuilding the bar does not duplicate them. The
        // weight sum equals the node count and each tab gets weight 1, so four valid nodes give
        // four tabs of a quarter width each.
        menuLayout.removeAllViews();
        menuLayout.setWeightSum(branchs.size());
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuItems = new ArrayList<>();

        for (FilterNode branch : branchs) {
            if (branch == null || branch.moduleNode == null){
                continue;
            }
            final CspuFilterItem item = new CspuFilterItem();
            item.nodeModel = branch;
            //从model创建view
            item.view = createTabView(branch);

            // A selected tab takes the direct path even when it has sub-nodes, so tapping it
            // clears the filter instead of opening the popup.
            if (branch.moduleNode.selected || branch.subNodes == null) {//直接响应反馈，无需拓展
                //menuView直接设置监听
                bindDirectClick(item);
            } else {//展开选择操作
                bindExpandClick(item);
            }
            menuItems.add(item);
            menuLayout.addView(item.view.getView());//把view块添加到界面
        }

        return this.menuHost.getRoot();
    }

    private void bindDirectClick(final CspuFilterItem item) {
        item.view.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Map<String, Object> newArgMap = CspuFilterUtils.filterNodeToMap(item.nodeModel);
                    // The flag is the inverse of the current state: an unselected tab submits true
                    // to apply its arguments, and a selected tab submits false to drop them.
                    listener.submit(!item.nodeModel.moduleNode.selected,
                            item.nodeModel.moduleNode.argName,
                            item.nodeModel.moduleNode.argNameBak,
                            newArgMap);
                }
            }
        });
    }

    private void bindExpandClick(final CspuFilterItem item) {
        item.view.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = new com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterController(context, menuHost.getWindow());
                    popupWindow.setHandle(CspuFilterController.this);
                }

                // Tapping the open tab again closes the popup and clears every open flag. Tapping
                // any other tab loads that tab into the same popup and marks it as the only open
                // tab.
                if (item.isOpenMenu) {
                    popupWindow.dismiss();
                    updateSelection(null);
                } else {
                    popupWindow.setMenu(item);
                    popupWindow.show();
                    updateSelection(item.view);
                    SearchUserTrack.commitClickEvent("PreFilterUnfold", rn, null);
                }
            }
        });
    }

    public void dismissWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Tabs are matched by view identity, and null marks none as open. Every tab is redrawn, not
     * only those whose flag changed.
     */
    private void updateSelection(CspuFilterTabView selectedView) {
        if (menuItems != null ) {
            for (CspuFilterItem item : menuItems) {
                if (item.view == selectedView) {
                    item.isOpenMenu = true;
                } else {
                    item.isOpenMenu = false;
                }
                item.view.updateBar(item.isOpenMenu, item.nodeModel);
            }
        }
    }

    private CspuFilterTabView createTabView(FilterNode model) {
        CspuFilterTabView tab2 = new CspuFilterTabView(context);
        tab2.setWidget(1);
        tab2.updateBar(false, model);
        return tab2;
    }

    @Override
    public void reset(String moduleName, String moduleBakName, Map<String, Object> newArg) {

    }

    @Override
    public void submitSeleced(String moduleName, String moduleBakName, Map<String, Object> newArg) {
        updateSelection(null);

        if (listener != null) {
            listener.submit(true, moduleName, moduleBakName, newArg);
        }
    }

    @Override
    public void dismiss() {
        updateSelection(null);
    }

}
