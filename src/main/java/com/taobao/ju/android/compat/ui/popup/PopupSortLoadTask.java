/*
 * Loads the category sort options in the background through AsyncTaskExt and shows them in the
 * owning popup manager. prepare shows the loading mask, work fetches the list from
 * MiscDataManager, onResult passes it on for display, and finish hides the mask again.
 */
package com.taobao.ju.android.compat.ui.popup;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.task.AsyncTaskExt;
import com.taobao.jusdk.model.LifeItemSort.Sort;
import com.taobao.ju.android.compat.util.g.MiscDataManager;

import java.util.ArrayList;

/**
 * 分类排序数据加载任务
 */
class PopupSortLoadTask extends AsyncTaskExt {

    /**
     * 所属的JuLifePopUpWindowManager
     */
    final JuLifePopUpWindowManager manager;

    /**
     * 排序 key
     */
    final String sortKey;

    PopupSortLoadTask(JuLifePopUpWindowManager manager, String sortKey) {
        super();
        this.manager = manager;
        this.sortKey = sortKey;
    }

    @Override
    protected void onResult(Object result) throws GenericException {
        // work hands its result over as a plain Object, so it is cast back to the sort list here.
        showSortItems((ArrayList<Sort>) result);
    }

    @Override
    protected Object work() throws GenericException {
        return loadSortItems();
    }

    protected ArrayList<Sort> loadSortItems() throws GenericException {
        return MiscDataManager.getInstance().obtainLifetItemSort();
    }

    protected void showSortItems(ArrayList<Sort> result)
            throws GenericException {
        // Shows results only while the popup is still showing. Other lists are hidden first, and
        // sortKey is passed along with the list.
        if (manager.popupWindow.isShowing()) {
            manager.hideAllLists();
            manager.showSorts(result, sortKey);
        }
    }

    @Override
    protected void prepare() throws GenericException {
        manager.showLoadingMaskLayout();
    }

    @Override
    protected void finish() {
        manager.hideloadingMaskLayout();
    }

}
