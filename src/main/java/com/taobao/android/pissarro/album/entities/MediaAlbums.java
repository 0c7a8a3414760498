/*
 * Describes one media bucket, or album, built from a MediaStore image cursor row: its id, display
 * name, cover image path and item count. It is Parcelable so it can be passed between components.
 * The bucket id -1, held in All_BUCKET_ID, marks the synthetic all-photos album, for which
 * getBucketDisplayName(Context) substitutes a localized label.
 */
package com.taobao.android.pissarro.album.entities;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.taobao.ju.android.R;

public class MediaAlbums implements Parcelable {
    /**
     * String.valueOf(-1) gives "-1", which is compared with equals against bucketId.
     */
    public static final String All_BUCKET_ID = String.valueOf(-1);
    public static final String ALL_BUCKET_DISPLAY_NAME = "All";

    private String bucketDisplayName;
    private String bucketId;
    private int count;
    private String coverPath;

    public MediaAlbums(String bucketId, String bucketDisplayName, String coverPath, int count) {
        this.bucketDisplayName = bucketDisplayName;
        this.bucketId = bucketId;
        this.count = count;
        this.coverPath = coverPath;
    }

    public MediaAlbums() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as bucketId, name, cover, count, and createFromParcel must read them
        // in that same order; reordering either side puts values into the wrong fields.
        dest.writeString(this.bucketId);
        dest.writeString(this.bucketDisplayName);
        dest.writeString(this.coverPath);
        dest.writeInt(this.count);
    }


    /**
     * Reads the cursor's current row, so the cursor must be positioned on one. The query must
     * supply BUCKET_ID, BUCKET_DISPLAY_NAME, DATA and a column aliased "count"; getColumnIndex
     * returns -1 for a missing column, and reading index -1 fails.
     */
    public static MediaAlbums valueOf(Cursor cursor) {
        return new MediaAlbums(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                cursor.getInt(cursor.getColumnIndex("count"))
        );
    }


    public static final Creator<MediaAlbums> CREATOR = new Creator<MediaAlbums>() {
        @Override
        public MediaAlbums createFromParcel(Parcel source) {

            MediaAlbums mediaAlbums = new MediaAlbums();
            mediaAlbums.bucketId = source.readString();
            mediaAlbums.bucketDisplayName = source.readString();
            mediaAlbums.coverPath = source.readString();
            mediaAlbums.count = source.readInt();

            return mediaAlbums;
        }

        @Override
        public MediaAlbums[] newArray(int size) {
            return new MediaAlbums[size];
        }
    };

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    /**
     * Unlike the plain getter, this swaps in the localized all-photos label when bucketId is "-1";
     * any other bucket returns its stored name.
     */
    public String getBucketDisplayName(Context context) {
        return All_BUCKET_ID.equals(bucketId) ? context.getString(R.string.pissarro_all_photos) : bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
