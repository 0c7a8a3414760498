/*
 * Queries the external media store for images grouped one row per bucket, each with its file
 * count, and puts a synthetic "All" row in front. The inherited CursorLoader runs the grouped
 * query off the main thread; loadInBackground then sums the bucket counts and takes a cover path
 * for the combined row, which comes first in the merged cursor.
 */
package com.taobao.android.pissarro.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.taobao.android.pissarro.album.entities.MediaAlbums;

public class AlbumCursorLoader extends CursorLoader {


    public static final String COLUMN_COUNT = "count";

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    private static final String[] COLUMNS = new String[] { "_id", "bucket_id", "bucket_display_name", "_data", "count"};

    private static final String[] PROJECTION = new String[] { "_id", "bucket_id", "bucket_display_name",
            "_data", "COUNT(*) AS " + "count"};


    /**
     * The content resolver wraps the selection in parentheses, so the embedded ") GROUP BY ("
     * closes the WHERE clause and groups by bucket_id, making COUNT(*) in PROJECTION a per-bucket
     * count.
     */
    private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND "
            + MediaStore.MediaColumns.SIZE + ">0"
            + ") GROUP BY (" + "bucket_id";

    private static final String SELECTIONS = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + ")"
            + " AND "
            +  MediaStore.MediaColumns.SIZE + ">0"
            + ") GROUP BY (" + "bucket_id";

    private static final String BUCKET_ORDER_BY = "datetaken" + " DESC";

    private static final String[] SELECTION_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    public AlbumCursorLoader(Context context) {
        super(context,  QUERY_URI, PROJECTION, SELECTION,
                SELECTION_ARGS, BUCKET_ORDER_BY);
    }


    @Override
    public Cursor loadInBackground() {

        Cursor cursor = super.loadInBackground();
        MatrixCursor allCursor = new MatrixCursor(COLUMNS);

        int count = 0;
        String allFileCoverUri = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Example: buckets with counts 12, 3 and 5 give an "All" count of 20.
                count += cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT));
            }
            // Rows come back ordered by datetaken descending, so the cover is the _data of the
            // first returned row; it stays null when the query yields no rows or the cursor is
            // null.
            if (cursor.moveToFirst()) {
                allFileCoverUri = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            }
        }

        allCursor.addRow(new String[]{MediaAlbums.All_BUCKET_ID, MediaAlbums.All_BUCKET_ID, "All",
                allFileCoverUri, String.valueOf(count)});

        Cursor result = new MergeCursor(new Cursor[] {allCursor, cursor});

        return result;
    }


}
