/*
 * Fetches the life-item sort options through doInBackground and passes them in onResult to the
 * popup manager, which lists them with the current choice marked. The manager's loading mask is
 * shown in onPreExecute and hidden in onPostExecute, while the fetch runs.
 */
package com.taobao.ju.android.life.control;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.model.LifeItemSort;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;

/**
 * Loads the life item sort options in the background and shows them in the popup.
 * 
 * 
 */
class LifeSortLoader extends AsyncTaskExt {

    final JuLifePopUpWindowManager manager;

    /**
     * Passed unchanged to showSorts to mark the current choice.
     */
    final String                   selectedValue;

    LifeSortLoader(JuLifePopUpWindowManager manager, String selectedValue){
        this.manager = manager;
        this.selectedValue = selectedValue;
    }

    @Override
    protected void onResult(Object result) throws GenericException {
        // The result is the list returned by fetchSorts, which is why this cast holds.
        this.applySorts((ArrayList<LifeItemSort.Sort>) result);
    }

    @Override
    protected Object doInBackground() throws GenericException {
        return this.fetchSorts();
    }

    protected ArrayList<LifeItemSort.Sort> fetchSorts() throws GenericException {
        return JuApp.getJu().obtainLifetItemSort();
    }

    protected void applySorts(ArrayList<LifeItemSort.Sort> sorts) throws GenericException {
        // If the popup was dismissed while the fetch ran, the result is dropped rather than shown
        // on a closed window.
        if (manager.popupWindow.isShowing()) {
            manager.hideLists();
            manager.showSorts(sorts, selectedValue);
        }
    }

    @Override
    protected void onPreExecute() throws GenericException {
        manager.showLoadingMaskLayout();
    }

    @Override
    protected void onPostExecute() {
        manager.hideloadingMaskLayout();
    }
}
