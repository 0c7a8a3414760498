/*
 * Parses a filter model on a background thread, then finishes on the UI thread. The result is
 * dropped if the check callable says so. Otherwise it can attach a new filter fragment and then
 * calls the done callable. The caller supplies both callables, so it decides when a stale result
 * is discarded.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.taobao.ju.android.R;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FilterAttachTask extends AsyncTask<Object, Integer, Object> {

    private final FilterVMModel filterModel;
    private final FragmentActivity activity;
    private final Callable<Boolean> doneCallable;
    private final Callable<Boolean> checkCallable;
    private final ArrayList<TMSearchInputTagDO> tags;
    /**
     * Set from forBackConfirm; decides whether onPostExecute attaches a fragment before calling
     * doneCallable.
     */
    private boolean attachFilter = false;

    public FilterAttachTask(FragmentActivity activity, ArrayList<TMSearchInputTagDO> tags, FilterVMModel filterModel, Callable<Boolean> doneCallable, Callable<Boolean> checkCallable, boolean forBackConfirm) {
        this.activity = activity;
        this.tags = tags;
        this.doneCallable = doneCallable;
        this.filterModel = filterModel;
        this.checkCallable = checkCallable;
        this.attachFilter = forBackConfirm;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return parseModel(objects);
    }

    protected FilterVMModel parseModel(Object... args) {
        // A failed parse is only printed, and the same model object is still returned, so later
        // steps may see it partly parsed.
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
            // If checkCallable returns true, neither attaching nor doneCallable happens.
            // Exceptions from either callable are caught and printed below.
            if (!checkCallable.call()) {
                if (attachFilter) {
                    attachFilterFragment();
                }
                doneCallable.call();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts the model under "filter" and the tags under "tag", then swaps the fragment into
     * filter_fragment_layout.
     */
    public void attachFilterFragment() {
        FilterFragment filterFragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("filter", filterModel);
        args.putSerializable("tag", tags);
        filterFragment.setArguments(args);
        FilterFragment old = (FilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.filter_fragment_layout);
        // Copying topSelectedGroupIndex from the fragment being replaced keeps the same group
        // selected across the swap.
        if (old != null) {
            filterFragment.topSelectedGroupIndex = old.topSelectedGroupIndex;
        }
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the risk of that change being lost.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.filter_fragment_layout, filterFragment).commitAllowingStateLoss();
    }
}
