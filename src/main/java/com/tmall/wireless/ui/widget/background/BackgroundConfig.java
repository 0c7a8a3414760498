/*
 * Supplies placeholder backgrounds for image views, either cycling colours or three sized
 * drawables, from remote config. A lazily created singleton starts loading once setContext
 * receives its first non-null context. The background task only registers a config listener, and
 * each config update rewrites the shared mode, colours or drawables from the listener thread.
 * Readers use getMode to choose, then getColorString or the drawable getters. Until config
 * arrives, the built-in colour list is used.
 */
package com.tmall.wireless.ui.widget.background;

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

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

import org.json.JSONArray;

public class BackgroundConfig
{
  public static final String LARGE_SIZE_IMAGE = "TMImageViewLarge";
  public static final String MIDDLE_SIZE_IMAGE = "TMImageViewMiddle";
  public static final String SMALL_SIZE_IMAGE = "TMImageViewSmall";
  private Context context;
  /**
   * Used whenever no valid colour list has been loaded.
   */
  private String[] defaultColors = { "#EDE3E4", "#F8F3F3", "#F0EDE7", "#F9F8F7", "#EDE4E7", "#F6EDF0", "#F6F3F2", "#EFE0E5", "#EEE9EA", "#F6EDED" };
  public static final String MODE_COLOR = "bgColor";
  public static final String MODE_IMAGE = "bgImage";
  private String mode = "bgColor";
  private String[] colors = null;
  private Drawable smallDrawable = null;
  private Drawable middleDrawable = null;
  private Drawable largeDrawable = null;
  private int colorIndex = 0;

  private BackgroundConfig()
  {
  }

  public static final BackgroundConfig getInstance()
  {
    return Holder.INSTANCE;
  }

  /**
   * Only the first non-null context starts loading. A null context leaves the field null, so a
   * later call can still start it.
   */
  public void setContext(Context context) {
    if (this.context == null) {
      this.context = context;
      new LoadConfigTask(this).execute(new Void[0]);
    }
  }

  public String getMode() {
    String mode = this.mode;
    if (TextUtils.isEmpty(mode)) {
      mode = "bgColor";
    }
    // Image mode is reported only when all three drawables exist. Otherwise colour mode is
    // reported.
    if ((mode.equals("bgImage")) && ((this.smallDrawable == null) || (this.middleDrawable == null) || (this.largeDrawable == null))) {
      mode = "bgColor";
    }

    return mode;
  }

  /**
   * The index is incremented before use, so the first call returns entry 1, not 0. With the ten
   * defaults, calls return entries 1, 2 … 9, 0, 1.
   */
  public String getColorString() {
    this.colorIndex += 1;
    if ((this.colors == null) || (this.colors.length == 0)) {
      return this.defaultColors[(this.colorIndex % this.defaultColors.length)];
    }
    return this.colors[(this.colorIndex % this.colors.length)];
  }

  public Drawable getSmallDrawable()
  {
    return this.smallDrawable;
  }

  public Drawable getMiddleDrawable() {
    return this.middleDrawable;
  }

  public Drawable getLargeDrawable() {
    return this.largeDrawable;
  }

  /**
   * The holder class creates the instance on first access to getInstance.
   */
  private static class Holder
  {
    public static final BackgroundConfig INSTANCE = new BackgroundConfig();
  }

  private static class LoadConfigTask extends AsyncTask<Void, Void, Void>
  {
    private BackgroundConfig owner;

    public LoadConfigTask(BackgroundConfig config)
    {
      this.owner = config;
    }

    /**
     * Only registers the listener, and all loading happens later in onConfigUpdate.
     */
    protected Void doInBackground(Void[] params)
    {
      OrangeConfig.getInstance().registerListener(new String[] { "mui_config_android" }, new ConfigListener());
      return null;
    }

    protected void onPostExecute(Void result)
    {
      super.onPostExecute(result);
    }

    /**
     * Accepts "#RRGGBB" or "#AARRGGBB" by length and leading '#' only. "#EDE3E4" (7 chars) passes,
     * and the hex digits are not checked here.
     */
    private boolean isColorValue(String colorString) {
      boolean validate = false;
      if (!TextUtils.isEmpty(colorString)) {
        if (((colorString.length() == 9) || (colorString.length() == 7)) && 
          (colorString.charAt(0) == '#'))
        {
          validate = true;
        }
      }

      return validate;
    }

    private byte[] loadBytes(Context context, String name) {
      return com.taobao.downloader.util.FileUtils.getSyncFileBytes(context, null, name);
    }

    /**
     * Keeps nine-patch stretch data when the decoded bitmap carries a valid chunk. Otherwise it
     * wraps a plain bitmap.
     */
    private Drawable decodeDrawable(byte[] bytes) {
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      byte[] value = bitmap.getNinePatchChunk();
      boolean ninePatch = NinePatch.isNinePatchChunk(value);
      if (ninePatch) {
        return new NinePatchDrawable(bitmap, value, new Rect(), null);
      }
      return new BitmapDrawable(bitmap);
    }

    private class ConfigListener
      implements OrangeConfigListenerV1
    {
      private ConfigListener()
      {
      }

      public void onConfigUpdate(String configName, boolean fromCache)
      {
        try {
          // A missing key yields "", which matches neither mode and returns early. getMode then
          // reports colour mode.
          LoadConfigTask.this.owner.mode = OrangeConfig.getInstance().getConfig("mui_config_android", "bgMode", "");
          String colorstring;
          if (LoadConfigTask.this.owner.mode.equals("bgColor")) {
            colorstring = OrangeConfig.getInstance().getConfig("mui_config_android", "bgColor", "");

            JSONArray array = new JSONArray(colorstring);
            // An empty array leaves any earlier colour list in place.
            if (array.length() > 0)
            {
              LoadConfigTask.this.owner.colors = new String[array.length()];
              int i = 0; for (int size = array.length(); i < size; i++)
              {
                String colorvalue = array.optString(i);

                // One invalid entry discards the whole list, so getColorString falls back to the
                // defaults.
                if (!LoadConfigTask.this.isColorValue(colorvalue))
                {
                  LoadConfigTask.this.owner.colors = null;
                  return;
                }

                LoadConfigTask.this.owner.colors[i] = array.optString(i);
              }
            }
          } else { if (!LoadConfigTask.this.owner.mode.equals("bgImage")) {
              return;
            }

            // The three images are read by fixed names matching the size constants.
            byte[] smalldata = LoadConfigTask.this.loadBytes(LoadConfigTask.this.owner.context, "TMImageViewSmall");
            byte[] middledata = LoadConfigTask.this.loadBytes(LoadConfigTask.this.owner.context, "TMImageViewMiddle");
            byte[] bigdata = LoadConfigTask.this.loadBytes(LoadConfigTask.this.owner.context, "TMImageViewLarge");

            LoadConfigTask.this.owner.smallDrawable = LoadConfigTask.this.decodeDrawable(smalldata);
            LoadConfigTask.this.owner.middleDrawable = LoadConfigTask.this.decodeDrawable(middledata);
            LoadConfigTask.this.owner.largeDrawable = LoadConfigTask.this.decodeDrawable(bigdata);
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }
}
