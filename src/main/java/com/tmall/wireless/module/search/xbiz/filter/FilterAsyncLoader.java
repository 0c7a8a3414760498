/*
 * Parses a FilterVMModel off the UI thread, then finishes on the UI thread only while the activity
 * is still alive. In that case it may replace the filter container with a new FilterFragment
 * carrying the parsed model and the input tags, and then it calls callFinished. doInBackground
 * returns the same model instance it was given. A parse exception is only logged, so onPostExecute
 * still runs.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * the loader of {@link FilterFragment}
 */
public class FilterAsyncLoader extends AsyncTask<Object, Integer, Object> {
    private final FilterVMModel filterVMModel;
    private final FragmentActivity activity;
    private final Callable<Boolean> isActivityDestroy;
    private final Callable<Boolean> callFinished;
    private final ArrayList<TMSearchInputTagDO> inputTagDOList;
    /**
     * Decides only whether a new FilterFragment is swapped in; callFinished runs whether or not it
     * is set.
     */
    private boolean mShouldAttach = false;

    public FilterAsyncLoader(FragmentActivity activity,
                             ArrayList<TMSearchInputTagDO> inputTagDOList,
                             FilterVMModel filterVMModel,
                             Callable<Boolean> callFinished,
                             Callable<Boolean> isActivityDestroy,
                             boolean attach) {
        this.activity = activity;
        this.inputTagDOList = inputTagDOList;
        this.callFinished = callFinished;
        this.filterVMModel = filterVMModel;
        this.isActivityDestroy = isActivityDestroy;
        this.mShouldAttach = attach;
    }

    /**
     * The execute arguments are ignored; all input comes through the constructor.
     */
    @Override
    protected FilterVMModel doInBackground(Object... list) {

        try {
            filterVMModel.parse();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filterVMModel;
    }

    @Override
    protected void onPostExecute(Object obj) {
        try {
            // When the activity is reported destroyed, neither the fragment swap nor callFinished
            // happens. An exception from either callable or from the transaction is caught and
            // logged.
            if (!isActivityDestroy.call()) {
                if(mShouldAttach){
                    attachFilterFragment();
                }
                callFinished.call();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachFilterFragment() {
        FilterFragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        // The model and tag list go to the fragment as Serializable arguments under the keys
        // "filter" and "tag".
        bundle.putSerializable("filter", filterVMModel);
        bundle.putSerializable("tag", inputTagDOList);
        filterFragment.setArguments(bundle);

        // The fragment currently in the container is read before it is replaced so that its
        // topSelectedGroupIndex carries over. The cast assumes the container holds a
        // FilterFragment.
        FilterFragment preFilterFragment = (FilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.filter_fragment_layout);
        if (preFilterFragment != null) {//保留之前的选中状态
            filterFragment.topSelectedGroupIndex = preFilterFragment.topSelectedGroupIndex;
        }

        // commitAllowingStateLoss lets the replace go through even after the activity's state is
        // saved, so the change may be lost if the activity is later restored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.filter_fragment_layout, filterFragment)
                .commitAllowingStateLoss();
    }
}
