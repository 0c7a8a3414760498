/*
 * Loads the images of one album bucket, or of all buckets, through the activity's support
 * LoaderManager and hands them to a LoaderCallback as a list of MediaImage. The bucket comes from
 * a Bundle holding a MediaAlbums under "ALBUM"; onCreateLoader records it in mCurrentBucketId and
 * builds an ImageCursorLoader filtered to that bucket. restart switches the running loader to
 * another bucket and is skipped when the requested bucket matches the current one.
 */
package com.taobao.android.pissarro.album.loader;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.taobao.android.pissarro.album.entities.MediaAlbums;
import com.taobao.android.pissarro.album.entities.MediaImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageCursorHelper implements LoaderManager.LoaderCallbacks<Cursor> {


    public static final int IMAGE_LOADER_ID = 201;

    private WeakReference<Activity> mWeakActivity;

    private LoaderCallback mLoaderCallback;

    private LoaderManager mLoaderManager;

    /**
     * Bucket the latest onCreateLoader was built for; restart compares against it to skip
     * redundant reloads.
     */
    private String mCurrentBucketId;

    public ImageCursorHelper(FragmentActivity activity, LoaderCallback loaderCallback) {
        mWeakActivity = new WeakReference<Activity>(activity);
        mLoaderCallback = loaderCallback;
        this.mLoaderManager = activity.getSupportLoaderManager();
    }

    public void start(Bundle bundle) {
        start(bundle, IMAGE_LOADER_ID);
    }

    public void start(Bundle bundle, int loaderId) {
        mLoaderManager.initLoader(loaderId, bundle, this);
    }



    public void restart(Bundle args) {
        String bucketId = getBucketId(args);
        if (!TextUtils.isEmpty(bucketId) && bucketId.equalsIgnoreCase(mCurrentBucketId)) {
            return;
        }
        // Requires start to have already created a loader under IMAGE_LOADER_ID; restart always
        // targets that id, even when start was given another loaderId.
        ImageCursorLoader loader = (ImageCursorLoader) mLoaderManager.<Cursor>getLoader(IMAGE_LOADER_ID);
        loader.updateLoaderByBucketId(bucketId);
        mLoaderManager.restartLoader(IMAGE_LOADER_ID, args, this);
    }


    public void destory() {
        destory(IMAGE_LOADER_ID);
    }


    public void destory(int loaderId) {
        mLoaderManager.destroyLoader(loaderId);
        mLoaderCallback = null;
    }

    /**
     * A null bundle, or one without an album, maps to MediaAlbums.All_BUCKET_ID, meaning no bucket
     * filter.
     */
    private String getBucketId(Bundle args) {
        String bucketId;

        if (args == null) {
            bucketId = MediaAlbums.All_BUCKET_ID;
        } else {
            MediaAlbums album = (MediaAlbums) args.getParcelable("ALBUM");
            bucketId = album == null ? MediaAlbums.All_BUCKET_ID : album.getBucketId();
        }

        return bucketId;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        mCurrentBucketId = getBucketId(args);
        return ImageCursorLoader.newInstance(mWeakActivity.get(), mCurrentBucketId);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mWeakActivity.get() != null && data != null) {
            List<MediaImage> images = new ArrayList<MediaImage>();
            // Rewinds first because a cursor redelivered by the loader may already have been read
            // to its end by an earlier call.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                images.add(MediaImage.valueOf(data));
            }
            mLoaderCallback.onLoadFinished(images);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mWeakActivity.get() != null) {
            mLoaderCallback.onLoaderReset();
        }
    }


    public interface LoaderCallback {


        void onLoadFinished(List<MediaImage> images);

        void onLoaderReset();

    }
}
