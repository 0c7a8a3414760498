/*
 * Parses a filter model off the UI thread. Back on the UI thread, it can swap a new FilterFragment
 * into the filter container and then runs a completion callback. doInBackground hands off to
 * parseModel, which calls filterModel.parse() and only prints any failure, so onPostExecute still
 * runs with the same model instance. onPostExecute first asks skipCondition: when it returns true,
 * neither the fragment swap nor afterLoad happens. The new fragment gets the model and the input
 * tags as serializable arguments.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FilterLoadTask extends AsyncTask<Object, Integer, Object> {

    private final Callable<Boolean> afterLoad;
    private boolean attachFragment = false;
    private final FilterVMModel filterModel;
    private final FragmentActivity activity;
    private final ArrayList<TMSearchInputTagDO> inputTags;
    private final Callable<Boolean> skipCondition;

    @Override
    protected Object doInBackground(Object[] params) {
        return parseModel(params);
    }

    public FilterLoadTask(FragmentActivity activity, ArrayList<TMSearchInputTagDO> inputTags, FilterVMModel filterModel
            , Callable<Boolean> afterLoad, Callable<Boolean> skipCondition, boolean attachFragment) {
        this.activity = activity;
        this.inputTags = inputTags;
        this.afterLoad = afterLoad;
        this.filterModel = filterModel;
        this.skipCondition = skipCondition;
        this.attachFragment = attachFragment;
    }

    /*在另外一个线程执行*/
    protected FilterVMModel parseModel(Object... args) {
        // A failure is only printed, so the same model is returned even if parse stopped partway,
        // with some of its lists left null.
        try {
            filterModel.parse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterModel;
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            // If skipCondition or afterLoad throws, the exception is printed and the task ends
            // with no further effect.
            if (!skipCondition.call()) {
                if (attachFragment) {
                    attachFilterFragment();
                }
                afterLoad.call();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachFilterFragment() {
        FilterFragment filterFragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("filter", filterModel);
        args.putSerializable("tag", inputTags);

        filterFragment.setArguments(args);
        // The fragment already in the container, if there is one, passes its topSelectedGroupIndex
        // to the replacement, so the selected top group carries over.
        FilterFragment orgfragment = (FilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.filter_fragment_layout);
        if (orgfragment != null) {
            filterFragment.topSelectedGroupIndex = orgfragment.topSelectedGroupIndex;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, but the change can be lost if that state is restored.
        fm.beginTransaction().replace(R.id.filter_fragment_layout, filterFragment).commitAllowingStateLoss();
    }
}
