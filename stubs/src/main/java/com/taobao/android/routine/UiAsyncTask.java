// Stand-in for the routine library's UI task (the maker's SDK, not in the tree): an AsyncTask whose result goes to
// a listener on the UI thread, and which the held ActivityStopCallback cancels once a Pangu activity stops.
package com.taobao.android.routine;

import android.app.Activity;
import android.os.AsyncTask;

import com.taobao.android.lifecycle.PanguActivity;

public abstract class UiAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public interface UiPostExecutable<T> {
        void onUiPostExecute(T result);
    }

    private final UiPostExecutable<Result> listener;

    public UiAsyncTask(Activity activity, UiPostExecutable<Result> listener) {
        this.listener = listener;
        if (activity instanceof PanguActivity) {
            ((PanguActivity) activity).registerIndividualActivityLifecycleCallback(new ActivityStopCallback(this, activity));
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (listener != null && !isCancelled()) {
            listener.onUiPostExecute(result);
        }
    }
}
