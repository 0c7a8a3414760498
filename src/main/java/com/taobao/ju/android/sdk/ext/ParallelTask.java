package com.taobao.ju.android.sdk.ext;

import android.os.AsyncTask;

public abstract class ParallelTask<T> extends AsyncTaskExt<T> {

    @Override
    public AsyncTask<Integer, Integer, T> fire() {
        return fireOnParallel();
    }
}
