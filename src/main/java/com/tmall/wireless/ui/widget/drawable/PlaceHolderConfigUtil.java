/*
 * Holds placeholder settings in a process-wide singleton: a color or image mode, a list of colors
 * to rotate through, and three sized drawables for image mode. setContext starts a one-time
 * background task that registers a listener with OrangeConfig. Each config update rewrites the
 * mode and then either the remote colors or the drawables. Callers read getMode, getColorString
 * and the drawable getters, which fall back to the built-in colors and to color mode until usable
 * remote data has arrived.
 */
package com.tmall.wireless.ui.widget.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.downloader.util.FileUtils;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

import org.json.JSONArray;

public class PlaceHolderConfigUtil {

    public static final String SMALL_SIZE_IMAGE = "TMImageViewSmall";
    public static final String MIDDLE_SIZE_IMAGE = "TMImageViewMiddle";
    public static final String LARGE_SIZE_IMAGE = "TMImageViewLarge";

    public Context mContext;
    /**
     * The palette used whenever mRemoteColors is null or empty.
     */
    private String[] mLocalColors = new String[]{
            "#EDE3E4",
            "#F8F3F3",
            "#F0EDE7",
            "#F9F8F7",
            "#EDE4E7",
            "#F6EDF0",
            "#F6F3F2",
            "#EFE0E5",
            "#EEE9EA",
            "#F6EDED"
    };

    public static final String MODE_COLOR = "bgColor";
    public static final String MODE_IMAGE = "bgImage";
    /**
     * Each config update overwrites this with the raw "bgMode" value, which may be empty or
     * unrecognized; getMode normalizes it.
     */
    public String mMode = MODE_COLOR;

    public String[] mRemoteColors = null;

    public Drawable mSmallDrawable = null;
    public Drawable mMiddleDrawable = null;
    public Drawable mLargeDrawable = null;

    private static class SingleInstanceHolder {
        public static final PlaceHolderConfigUtil INSTANCE = new PlaceHolderConfigUtil();
    }

    /**
     * A rotation counter shared by every getColorString call and incremented before it is used as
     * an index.
     */
    private int mColorIndex = 0;

    private PlaceHolderConfigUtil() {
    }

    public static final PlaceHolderConfigUtil getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    /**
     * Only the first context is kept, and only the first call starts the load task; later calls,
     * even with another context, do nothing. The context is needed later to read image files in
     * image mode.
     */
    public void setContext(Context context) {
        if (mContext == null) {
            mContext = context;
            new LoadConfigTask(this).execute();
        }
    }

    private static class LoadConfigTask extends AsyncTask<Void, Void, Void> {
        public PlaceHolderConfigUtil mUtil;

        public LoadConfigTask(PlaceHolderConfigUtil util) {
            super();
            mUtil = util;
        }

        @Override
        protected Void doInBackground(Void... values) {
            // Registration is the task's only work; values arrive later through onConfigUpdate,
            // possibly from cache as isFromCache reports.
            OrangeConfig.getInstance().registerListener(new String[]{"mui_config_android"}, new OrangeListener());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        private class OrangeListener implements OrangeConfigListenerV1 {

            @Override
            public void onConfigUpdate(String namespace, boolean isFromCache) {
                try {
                    // With the default "", a missing key leaves the mode empty, and getMode turns
                    // that into color mode.
                    mUtil.mMode = OrangeConfig.getInstance().getConfig("mui_config_android", "bgMode", "");
                    if (mUtil.mMode.equals(PlaceHolderConfigUtil.MODE_COLOR)) {
                        String backgroundColor = OrangeConfig.getInstance().getConfig("mui_config_android", "bgColor", "");
                        // An empty or non-JSON string throws here and is caught below. An empty
                        // array skips the block. In both cases the earlier remote colors stay in
                        // place.
                        JSONArray colorArray = new JSONArray(backgroundColor);
                        if (colorArray != null && colorArray.length() > 0) {
                            mUtil.mRemoteColors = new String[colorArray.length()];
                            int count = colorArray.length();
                            String colorStr = null;
                            for (int index = 0; index < count; ++index) {
                                colorStr = colorArray.optString(index);
                                // One bad entry discards the whole remote list, so the rotation
                                // falls back to the local palette instead of mixing sources; for
                                // example, ["#FFFFFF","red"] ends as null.
                                if (!isColorStringValid(colorStr)) {
                                    mUtil.mRemoteColors = null;
                                    return;
                                }
                                mUtil.mRemoteColors[index] = colorArray.optString(index);
                            }

                        }
                    } else if (mUtil.mMode.equals(PlaceHolderConfigUtil.MODE_IMAGE)) {
                        // If reading or decoding any file throws, the remaining assignments are
                        // skipped and the exception is caught below. getMode then reports color
                        // mode while any of the three drawables is still null.
                        byte[] smallBuffer = getImageFile(mUtil.mContext, SMALL_SIZE_IMAGE);
                        byte[] middleBuffer = getImageFile(mUtil.mContext, MIDDLE_SIZE_IMAGE);
                        byte[] largeBuffer = getImageFile(mUtil.mContext, LARGE_SIZE_IMAGE);

                        mUtil.mSmallDrawable = createDrawable(smallBuffer);
                        mUtil.mMiddleDrawable = createDrawable(middleBuffer);
                        mUtil.mLargeDrawable = createDrawable(largeBuffer);

                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        public boolean isColorStringValid(String colorStr) {
            if (TextUtils.isEmpty(colorStr)) {
                return false;
            }
            // Only the length (7 or 9) and the leading '#' are checked. The hex digits are left to
            // Color.parseColor, whose failure PlaceHolderColorDrawable catches.
            if (colorStr.length() == 9 || colorStr.length() == 7) {
                if (colorStr.charAt(0) != '#') {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }

        public byte[] getImageFile(Context context, String filePath) {
            byte[] buffer = FileUtils.getSyncFileBytes(context, null, filePath);
            return buffer;
        }

        public Drawable createDrawable(byte[] buffer) {
            Drawable drawable;
            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            // A nine-patch drawable is built only when the decoded bitmap carries a valid
            // nine-patch chunk; otherwise the image becomes a plain bitmap drawable.
            byte[] chunk = bitmap.getNinePatchChunk();
            boolean result = NinePatch.isNinePatchChunk(chunk);
            if (result) {
                drawable = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
            } else {
                drawable = new BitmapDrawable(bitmap);
            }
            return drawable;
        }
    }

    /**
     * Image mode is reported only when all three drawables exist. Otherwise mMode itself is
     * downgraded to color mode and stays there until the next config update sets it again.
     */
    public String getMode() {
        if (TextUtils.isEmpty(mMode)) {
            mMode = MODE_COLOR;
        }
        if (mMode.equals(MODE_IMAGE)) {
            if (mSmallDrawable == null || mMiddleDrawable == null || mLargeDrawable == null) {
                mMode = MODE_COLOR;
            }
        }
        return mMode;
    }

    /**
     * Worked example with no remote colors: the first call raises the index to 1 and returns the
     * second local color. The tenth call uses 10 % 10 = 0, and the eleventh wraps back to 1.
     */
    public String getColorString() {
        mColorIndex++;
        if (mRemoteColors == null || mRemoteColors.length == 0) {
            return mLocalColors[mColorIndex % mLocalColors.length];
        } else {
            return mRemoteColors[mColorIndex % mRemoteColors.length];
        }
    }

    public Drawable getSmallDrawable() {
        return mSmallDrawable;
    }

    public Drawable getMiddleDrawable() {
        return mMiddleDrawable;
    }

    public Drawable getLargeDrawable() {
        return mLargeDrawable;
    }
}
