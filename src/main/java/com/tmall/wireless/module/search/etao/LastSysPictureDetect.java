/*
 * Finds the newest image in the device media store soon after it appears and offers it in a bubble
 * at the camera icon. Tapping the bubble opens an image-editor search page for that picture.
 * onCreate must run first because it builds the bubble. doDetect then starts a background task
 * that queries the store, drops pictures that were already seen, are excluded or are stale,
 * decodes a downsampled bitmap and hands it to the bubble on the UI thread. The pause, save-state
 * and destroy hooks cancel the task and hide the bubble. The static helpers build the page route
 * and its parameter bundle and pass both to the navigator adapter.
 */
package com.tmall.wireless.module.search.etao;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.io.File;
import java.io.IOException;

public class LastSysPictureDetect {

    /**
     * Key in the "search" preferences file that holds the path of the picture examined last, so
     * the same picture is not offered twice.
     */
    public static final String FOR_ETAO_LASTFILE = "for_etao_lastfile";

    private TMSearchHintBaseActivity activity;
    private BubbleView bubbleView;
    private PictureDetectTask detectTask;

    /**
     * Returns a scheme-and-host prefix for each AppSource, or an empty string for null.
     */
    public static String getFilterRule(AppSource source){
        String filterRule = "";
        if (source == AppSource.TAOBAO) {
            filterRule = "taobao://h5.m.taobao.com";
        }else if (source == AppSource.TMALL){
            filterRule =  "tmall://page.tm";
        }
        return filterRule;
    }

    /**
     * Appends the image editor page path to the source prefix, which gives the route that
     * showSearchPage opens.
     */
    public static String getSearchFilter(AppSource source) {
        return getFilterRule(source).concat("/tusou/image_editor/index.html");
    }

    /**
     * @param path         图片path
     * @param tfsKey       图片tfsKey
     * @param orientation  图片旋转角度0/90/180/270
     * @param bundle       用户自定义参数
     */
    public static void showSearchPage(Context context,AppSource source,String path,String tfsKey,int orientation,Bundle bundle) {
        // Scale 1 on both axes means no mirroring, and both scale keys are always written to the
        // bundle.
        openSearchPage(context, getSearchFilter(source), path,tfsKey, orientation, bundle, 1, 1);
    }

    /**
     * @param uriString 跳转uri
     * @param path       图片path
     * @param tfsKey       图片tfsKey
     * @param orientation  图片旋转角度：0/90/180/270
     * @param bundle        用户自定义参数
     * @param scaleX        X方向缩放，仅为1或-1时传入
     * @param scaleY      Y方向缩放，仅为1或-1时传入
     */
    private static void openSearchPage(Context context, String uriString, String path, String tfsKey, int orientation,
                                Bundle bundle,int scaleX,int scaleY) {

        // Returns without navigating when context is null, or when the route, path and tfsKey are
        // all empty.
        if (null == context) return;

        if (TextUtils.isEmpty(uriString) && TextUtils.isEmpty(path) && TextUtils.isEmpty(tfsKey)) {
            return;
        }

        Bundle itemBundle = new Bundle();

        // Caller extras are copied first, so a caller key that matches one of the fixed keys below
        // is overwritten.
        if (null != bundle && bundle.size() > 0) {
            itemBundle.putAll(bundle);
        }

        itemBundle.putString("capture.KEY_IMAGE_URI", path);
        itemBundle.putString("tfskey", tfsKey);
        itemBundle.putInt("capture.KEY_IMAGE_SOURCE_ORIENTATION", orientation);
        // Only 1 or -1 is stored; any other value leaves the scale key out of the bundle.
        if (scaleX == 1 || scaleX == -1) {
            itemBundle.putInt("capture.KEY_IMAGE_SOURCE_SCALE_X", scaleX);
        }

        if (scaleY == 1 || scaleY == -1) {
            itemBundle.putInt("capture.KEY_IMAGE_SOURCE_SCALE_Y", scaleY);
        }

        // The editor parameters travel nested under a single bundle key. If no NavigatorAdapter is
        // registered, nothing is opened.
        NavigatorAdapter adapter= AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (adapter != null){
            Bundle param=new Bundle();
            param.putBundle("imageEditor.KEY_BUNDLE_PARAM",itemBundle);
            adapter.toUri(context, uriString, param);
        }

    }

    public void onCreate(TMSearchHintBaseActivity activity) {
        this.activity = activity;

        // Anchors a 100 x 160 dp bubble at the camera icon, so the activity layout must contain
        // that view before onCreate runs.
        bubbleView = new BubbleView(activity, activity.findViewById(R.id.tm_search_camera_icon), 100, 160);

        bubbleView.setOnClickListener(new BubbleView.OnClickListener() {

            @Override
            public void onClick(BubbleView view, DetectedPicture file) {
                // Ignores taps that arrive after the activity is torn down.
                if (LastSysPictureDetect.this.activity.isDestroy()) return;
                view.dismiss();
                try {
                    // Passes the picture's content URI as the image path, no tfsKey, and the EXIF
                    // degrees as the orientation.
                    showSearchPage(LastSysPictureDetect.this.activity, AppSource.TMALL, file.picPathUri, null, file.degree, null);

                    SearchUserTrack.commitClickEvent("PhotoSearchItemGuide", null,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The same teardown runs in all three lifecycle hooks. Exceptions are caught and printed, so
     * the hook itself never fails here.
     */
    public void onSaveInstanceState() {
        try {
            cancelDetectTask();
            bubbleView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        try {
            cancelDetectTask();
            bubbleView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        try {
            cancelDetectTask();
            bubbleView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled AsyncTask skips onPostExecute, so a result computed after cancellation never
     * reaches the bubble. Clearing the field lets the next doDetect start fresh.
     */
    private void cancelDetectTask() {
        if (detectTask != null) {
            if (!detectTask.isCancelled()) {
                detectTask.cancel(true);
            }
            detectTask = null;
        }
    }

    /**
     * Cancels any running detection first, so at most one task per instance is active.
     */
    public void doDetect() {
        cancelDetectTask();
        detectTask = new PictureDetectTask();
        detectTask.execute();
    }

    /**
     * picPathUri is the media store content URI string built from the row id. picPath is the file
     * system path. degree is the EXIF rotation applied to the thumbnail and sent as the
     * orientation.
     */
    public static class DetectedPicture {
        public DetectedPicture(Bitmap bitmap, int degree, String picPath, String picPathUri) {
            this.bitmap = bitmap;
            this.degree = degree;
            this.picPath = picPath;
            this.picPathUri = picPathUri;
        }

        public String picPathUri;
        public Bitmap bitmap;
        public int degree;
        public String picPath;
    }

    public enum AppSource {
        TAOBAO("taobao"), TMALL("tmall");

        public String source;

        AppSource(String source) {
            this.source = source;
        }
    }

    class PictureDetectTask extends AsyncTask<String, Void, DetectedPicture> {

        @Override
        protected DetectedPicture doInBackground(String... args) {
            // Runs off the UI thread. A null result means there is nothing to offer.
            return findLastPicture(args);
        }

        @Override
        protected void onPostExecute(DetectedPicture file) {
            // Runs on the UI thread, where the popup may be changed.
            showBubble(file);
        }

        /**
         * Gives 0 for unreadable files, for a missing tag (read as -1) and for mirrored
         * orientations.
         */
        public int getExifRotation(String file) {
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(file);
            } catch (IOException e) {
            }
            if (exifInterface != null) {
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } else {
                return 0;
            }
        }

        //记录最新图片的路径，路径与上次不同时返回true
        private boolean saveLastFilePath(String filePath) {
            boolean bRes = false;
            if (!TextUtils.isEmpty(filePath)) {
                // Mode 0 opens a private preferences file. apply writes to disk asynchronously,
                // but the in-memory value changes at once.
                SharedPreferences prefs = activity.getSharedPreferences("search", 0);
                String lastPath = prefs.getString(LastSysPictureDetect.FOR_ETAO_LASTFILE, "");
                if (!filePath.equals(lastPath)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(LastSysPictureDetect.FOR_ETAO_LASTFILE, filePath);
                    editor.apply();
                    bRes = true;
                }
            }
            return bRes;
        }

        protected DetectedPicture findLastPicture(String... args) {
            Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver cr = activity.getContentResolver();
            Cursor cursor = null;
            Bitmap bmp = null;
            int degree = 0;
            String path = "";
            String picPathUri = "";
            try {
                // Sorts newest first by DATE_ADDED and keeps only JPEG, PNG and BMP images. If the
                // query throws, cursor stays null and the method returns null.
                cursor = cr.query(externalImagesUri, null, "mime_type=? or mime_type=? or mime_type=?",
                    new String[]{"image/jpeg", "image/png", "image/bmp"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            } catch (Exception e) {
            }

            if (cursor == null) return null;

            // Reads only the first row, which is the most recently added image. An empty result
            // leaves path empty, and the check below then returns null.
            if (cursor.moveToFirst()) {
                String picId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // Builds the content URI by appending the row id to the external images URI.
                picPathUri = externalImagesUri.toString().concat(File.separator).concat(picId);
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }

            cursor.close();

            if (!TextUtils.isEmpty(path)) {
                // Pictures whose path contains either of the two marker substrings are never
                // offered.
                if (path.contains("拍立淘") || path.contains("喵拍")) return null;
            } else {
                return null;
            }

            // A. 跳过已处理过的图片
            if (!TextUtils.isEmpty(path)) {
                // The path is recorded before the age check, so a picture rejected as too old
                // below still counts as seen and is skipped on later runs.
                boolean bRes = saveLastFilePath(path);
                if (!bRes) return null;
            }

            //B. 只搜索2分钟之内的图片
            if (!TextUtils.isEmpty(path)) {
                // Age comes from the file's modification time. For example, a file modified 90 s
                // ago passes, while 120 s or more returns null. A missing file reports 0, so it
                // counts as too old.
                long fileDate = new File(path).lastModified();
                long current = System.currentTimeMillis();
                long seconds = (current - fileDate) / 1000;
                if(seconds >= 120){
                    return null;
                }

                degree = getExifRotation(path);//图片旋转角度
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the sample size can be chosen
                // before any pixels are allocated.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                opts.inSampleSize = calculateInSampleSize(opts, 500, 500);
                opts.inJustDecodeBounds = false;
                // decodeFile returns null for data it cannot decode, and the method then returns
                // null.
                bmp = BitmapFactory.decodeFile(path, opts);//为bitmap的对象赋值
            }

            if (bmp != null) {
                return new DetectedPicture(bmp, degree, path, picPathUri);
            } else {
                return null;
            }
        }

        /**
         * Divides the shorter side by its target and rounds. For example, 4000 x 3000 gives
         * round(3000 / 500) = 6, which decodes to about 667 x 500, while 1000 x 700 gives
         * round(1.4) = 1. BitmapFactory treats a result of 0 as 1.
         */
        private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int sampleSize = 1;
            final int height = options.outHeight;
            final int width = options.outWidth;

            if (height > reqHeight || width > reqWidth) {
                if (width > height) {
                    sampleSize = Math.round((float) height / (float) reqHeight);
                } else {
                    sampleSize = Math.round((float) width / (float) reqWidth);
                }
            }
            return sampleSize;
        }

        protected void showBubble(DetectedPicture file) {
            // Drops results that arrive after the activity is destroyed, and shows nothing for a
            // null result.
            if (activity.isDestroy()) return;
            if (file == null) {
                return;
            }
            try {
                bubbleView.setImageContentBitmap(file);
                bubbleView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
