/*
 * Drives the album-list loader through the activity's support LoaderManager and forwards its
 * cursor to one LoaderCallback. start stores the callback before calling initLoader, so the
 * callback is in place when results arrive; destory tears the loader down and drops the callback.
 * The activity is held weakly, and results are passed on only while it is still reachable.
 */
package com.taobao.android.pissarro.album.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

public class AlbumLoaderHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    private WeakReference<FragmentActivity> mWeakActivity;

    public static final int LOADER_ID = 1;

    private LoaderCallback mLoaderCallback;

    private LoaderManager mLoaderManager;

    public AlbumLoaderHelper(FragmentActivity activity) {
        mWeakActivity = new WeakReference<FragmentActivity>(activity);
        mLoaderManager = activity.getSupportLoaderManager();
    }

    public void start(LoaderCallback callback) {
        mLoaderCallback = callback;
        // initLoader reuses an existing loader with LOADER_ID if there is one, so a repeat call
        // hands back its last cursor instead of querying again.
        mLoaderManager.initLoader(LOADER_ID, null, this);
    }


    public void destory() {
        mLoaderManager.destroyLoader(LOADER_ID);
        mLoaderCallback = null;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumCursorLoader(mWeakActivity.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mWeakActivity.get() != null) {
            mLoaderCallback.onLoadFinished(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mWeakActivity.get() != null) {
            mLoaderCallback.onLoaderReset();
        }
    }


    public interface LoaderCallback {


        void onLoadFinished(Cursor data);

        void onLoaderReset();

    }

}
