/*
 * Builds image queries on the external media store, newest first by datetaken, either across all
 * buckets or limited to one bucket_id. The static helpers choose the selection and its arguments
 * from the same bucket id so the placeholders line up, and updateLoaderByBucketId applies that
 * pair to an existing loader.
 */
package com.taobao.android.pissarro.album.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.taobao.android.pissarro.album.entities.MediaAlbums;

public class ImageCursorLoader extends CursorLoader {

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
    };

    private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">0";

    private static final String SELECTION_BY_BUCKET = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + "bucket_id" + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">0";

    private static final String SORT_ORDER_BY = "datetaken" + " DESC";

    private static final String[] SELECTION_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    /**
     * Must stay paired with getSelectionByBucket: SELECTION has one placeholder and
     * SELECTION_BY_BUCKET two. For example, bucket "42" yields {image media type, "42"}, while
     * All_BUCKET_ID yields only the media type.
     */
    public static String[] getSelectionArgsByBucketId(String bucketId) {
        if (MediaAlbums.All_BUCKET_ID.equals(bucketId)) {
            return SELECTION_ARGS;
        } else {
            return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), bucketId};
        }
    }

    public static String getSelectionByBucket(String bucketId) {
        return MediaAlbums.All_BUCKET_ID.equals(bucketId) ? SELECTION : SELECTION_BY_BUCKET;
    }


    public ImageCursorLoader(Context context, String selection, String[] selectArgs) {
        super(context, QUERY_URI, PROJECTION, selection, selectArgs, SORT_ORDER_BY);
    }


    /**
     * Only changes the query used by the next load; it does not start one itself.
     */
    public void updateLoaderByBucketId(String bucketId) {
        setSelection(getSelectionByBucket(bucketId));
        setSelectionArgs(getSelectionArgsByBucketId(bucketId));
    }


    public static CursorLoader newInstance(Context context, String bucketId) {
        return new ImageCursorLoader(context, getSelectionByBucket(bucketId), getSelectionArgsByBucketId(bucketId));
    }


}
