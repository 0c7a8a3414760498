/*
 * Rewrites image URLs so they ask for a CDN-sized, compressed copy that suits the screen width,
 * network type and strategy mode. onDecide turns a requested width and height into a
 * screen-relative rate, appends it after a ']' and passes the string to decideUrl. decideUrl
 * strips the markers, scales the capped screen width by that rate and a network factor, and snaps
 * the result to a CDN table size. It then appends size, quality and format suffixes. Network type,
 * mode, width cap and table are static, so one change affects every instance; getInstance keeps
 * the network type current through a connectivity receiver.
 */
package com.tmall.wireless.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.ui.util.TMDeviceInfoUtil;
import com.tmall.wireless.ui.util.TMImageQulity;

public class TMMuiImageQulityStrategy
{
  public static final String HIGH_QUALITY = "highQuality";
  public static final String NET_2G = "2G";
  public static final String NET_3G = "3G";
  public static final String NET_WIFI = "WIFI";
  public static int STRATEGY_MODE_HIGH = 1;
  public static int STRATEGY_MODE_LOW = 2;
  public static int STRATEGY_MODE_SMART = 0;
  /**
   * Shared network label read by decideUrl; set by getInstance and refreshed by netReceiver on
   * each connectivity change, so it stays null until getInstance has run.
   */
  public static String NET_TYPE;
  private static TMMuiImageQulityStrategy SingletonHolder = null;
  /**
   * Static, so setStrategyMode on any instance changes URL decisions for all of them.
   */
  private static int mStrategyMode = STRATEGY_MODE_SMART;
  private static int MAX_SCREEN_WIDTH_FOR_PHONE = 720;
  private static int MAX_SCREEN_WIDTH_FOR_PAD = 960;
  /**
   * Cap applied to mScreenWidth before scaling; setInPadMode switches it between the phone and pad
   * values.
   */
  public static int MAX_SCREEN_WIDTH = MAX_SCREEN_WIDTH_FOR_PHONE;
  private static BroadcastReceiver netReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(action))
        TMMuiImageQulityStrategy.NET_TYPE = TMMuiImageQulityStrategy.getNetworkTypeName(context);
    }
  };
  /**
   * Ascending widths a URL can request; binarySearch depends on this order. The pad table only
   * adds 960 at the top.
   */
  private static final int[] CDN_PHONE = { 125, 128, 130, 145, 150, 170, 180, 190, 200, 210, 220, 230, 240, 250, 270, 290, 300, 310, 320, 336, 350, 360, 400, 430, 468, 480, 490, 540, 560, 600, 640, 670, 720 };
  private static final int[] CDN_PAD = { 125, 128, 130, 145, 150, 170, 180, 190, 200, 210, 220, 230, 240, 250, 270, 290, 300, 310, 320, 336, 350, 360, 400, 430, 468, 480, 490, 540, 560, 600, 640, 670, 720, 960 };
  private static int[] CDN = CDN_PHONE;
  /**
   * Factors applied to the scaled width before snapping, chosen in decideUrl from network type and
   * mode.
   */
  private static float IMG_WIFI_RATE = 1.0F;
  private static float IMG_3G_RATE = 0.8F;
  private static float IMG_2G_RATE = 0.7F;
  public int MAX_SCREEN_WIDTH_LARGE_MEM = 960;
  private Context mContext;
  private int mScreenWidth;

  /**
   * Reads the real display width; with a null context the width stays 0 and mContext stays null.
   */
  public TMMuiImageQulityStrategy(Context context)
  {
    if (context != null)
    {
      this.mContext = context.getApplicationContext();
      DisplayMetrics displayMetrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
      this.mScreenWidth = displayMetrics.widthPixels;
    }
  }

  /**
   * Uses the given width as the screen width; context and height are not stored.
   */
  public TMMuiImageQulityStrategy(Context context, int width, int height)
  {
    this.mScreenWidth = width;
  }

  /**
   * Only the first call creates the instance, and later calls ignore their context. NET_TYPE is
   * filled before the receiver is registered, so decideUrl has a value at once.
   */
  public static TMMuiImageQulityStrategy getInstance(Context context)
  {
    if (SingletonHolder == null)
    {
      SingletonHolder = new TMMuiImageQulityStrategy(context);
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      NET_TYPE = getNetworkTypeName(context);
      context.registerReceiver(netReceiver, filter);
    }
    return SingletonHolder;
  }

  /**
   * Takes the type name of the first network that is connected or connecting. If none is found the
   * result stays "WIFI", and if the list can't be read it is "3G". A "MOBILE" result becomes "2G"
   * or "3G" from the telephony type; any other name is returned unchanged.
   */
  public static String getNetworkTypeName(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    String networkType = "WIFI";
    NetworkInfo[] infos;
    try
    {
      infos = connectivityManager.getAllNetworkInfo();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return "3G";
    }
    if (infos != null)
    {
      for (int i = 0; i < infos.length; i++)
      {
        if (infos[i] != null)
        {
          NetworkInfo.State state = infos[i].getState();
          if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
          {
            networkType = infos[i].getTypeName();
            break;
          }
        }
      }
    }
    if (networkType.equalsIgnoreCase("WIFI"))
    {
      networkType = "WIFI";
    }
    else if (networkType.equalsIgnoreCase("MOBILE"))
    {
      // GPRS, EDGE and CDMA count as 2G, everything else as 3G
      switch (((TelephonyManager)context.getSystemService("phone")).getNetworkType())
      {
      case 1:
      case 2:
      case 4:
        networkType = "2G";
        break;
      default:
        networkType = "3G";
        break;
      }
    }
    return networkType;
  }

  /**
   * Snaps a width to a table entry, rounding up; for example 252 becomes 270, and anything above
   * 720 on a phone becomes 720.
   */
  static int taobaoCDNPatten(int width, boolean higher)
  {
    int[] sizes = CDN;
    return CDN[binarySearch(sizes, width, higher)];
  }

  public String decideUrl(String originUrl)
  {
    return decideUrl(originUrl, false);
  }

  public String decideUrl(String originUrl, boolean round)
  {
    String resUrl;
    if (originUrl == null)
    {
      resUrl = originUrl;
      return resUrl;
    }
    boolean highQuality = false;
    // The marker is removed and kept as a flag, which forces full width in the size choice but
    // leaves the quality token unchanged.
    if ((!TextUtils.isEmpty(originUrl)) && (originUrl.endsWith("highQuality")))
    {
      originUrl = originUrl.substring(0, originUrl.length() - "highQuality".length());
      highQuality = true;
    }
    System.currentTimeMillis();
    // Cuts the last 12 characters, the length of "?noAutoScale", and returns the URL unsized; this
    // assumes the marker ends the string.
    if (originUrl.contains("?noAutoScale"))
    {
      resUrl = originUrl.substring(0, originUrl.length() - 12);
      return resUrl;
    }
    // The screen rate is appended after a ']' by onDecide
    float screenRate = 1.0F;
    int end = originUrl.lastIndexOf(93);
    if (end >= 0)
    {
      // Float.valueOf throws NumberFormatException if the text after ']' is not a number.
      screenRate = Float.valueOf(originUrl.substring(end + 1, originUrl.length()));
      originUrl = originUrl.substring(0, end);
    }
    TMImageQulity info = TMImageQulity.parse(originUrl, true);
    // With no parse result, the whole URL becomes the base of a fresh TMImageQulity.
    if (info == null)
    {
      info = new TMImageQulity();
      info.oriUrl = originUrl;
    }
    info.screenRate = screenRate;
    // The clamp overwrites the field, so the capped width persists for later calls. Example: 1080
    // on a phone becomes 720, and a rate of 0.5 gives 360.
    if (this.mScreenWidth > MAX_SCREEN_WIDTH)
      this.mScreenWidth = MAX_SCREEN_WIDTH;
    int width = (int)(this.mScreenWidth * info.screenRate + 0.5);
    // Full size for WIFI outside LOW mode, for HIGH mode on any network, or for a highQuality URL.
    // With 360: WIFI keeps 360, 3G gives 288 and snaps to 290, 2G gives 252 and snaps to 270.
    if (("WIFI".equalsIgnoreCase(NET_TYPE) && mStrategyMode != STRATEGY_MODE_LOW) || mStrategyMode == STRATEGY_MODE_HIGH || highQuality)
    {
      width = taobaoCDNPatten((int)(width * IMG_WIFI_RATE), true);
    }
    else if (("3G".equalsIgnoreCase(NET_TYPE) && mStrategyMode != STRATEGY_MODE_HIGH) || (("3G".equalsIgnoreCase(NET_TYPE) || "WIFI".equalsIgnoreCase(NET_TYPE)) && mStrategyMode == STRATEGY_MODE_LOW))
    {
      width = taobaoCDNPatten((int)(width * IMG_3G_RATE), true);
    }
    else if ("2G".equalsIgnoreCase(NET_TYPE) || mStrategyMode == STRATEGY_MODE_LOW)
    {
      width = taobaoCDNPatten((int)(width * IMG_2G_RATE), true);
    }
    // The requested box is square, sized from the single computed width.
    int height = width;

    String qualityRatio;
    // q90 for WIFI outside LOW mode or for HIGH mode; otherwise q75 on 3G or WIFI and q60 on any
    // other network, 2G included.
    if ((!"WIFI".equalsIgnoreCase(NET_TYPE) && mStrategyMode != STRATEGY_MODE_HIGH) || mStrategyMode == STRATEGY_MODE_LOW)
    {
      if (!"3G".equalsIgnoreCase(NET_TYPE) && !"WIFI".equalsIgnoreCase(NET_TYPE))
        qualityRatio = "q60";
      else
        qualityRatio = "q75";
    }
    else
    {
      qualityRatio = "q90";
    }
    // Size, the optional co0 round token and the quality token go between the base URL and the
    // extension parsed by TMImageQulity.
    resUrl = info.oriUrl + "_" + width + "x" + height + (round ? "co0" : "") + qualityRatio + info.ext;
    // Any URL without ".png" gets "_.webp" appended; PNG URLs keep their format.
    if (!originUrl.contains(".png"))
      resUrl = resUrl + "_.webp";
    TMLog.d("ImageQuality", "decideUrl() : " + resUrl);
    return resUrl;
  }

  public int getStrategyMode()
  {
    return mStrategyMode;
  }

  public String onDecide(String originUrl, Integer width, Integer height)
  {
    return onDecide(originUrl, width, height, false);
  }

  /**
   * Null or empty URLs are returned as is. The rate is the larger requested side over the
   * TMDeviceInfoUtil screen width; 360 of 1080 gives about 0.333, which decideUrl multiplies by
   * the capped 720 to get 240. The highQuality marker moves after the rate so decideUrl still
   * finds it at the end.
   */
  public String onDecide(String originUrl, Integer width, Integer height, boolean round)
  {
    String result;
    if (TextUtils.isEmpty(originUrl))
      result = originUrl;
    else {
      boolean highQuality;
      if (originUrl.endsWith("highQuality")) {
        originUrl = originUrl.substring(0, originUrl.length() - "highQuality".length());
        highQuality = true;
      } else {
        highQuality = false;
      }
      int max = Math.max(width.intValue(), height.intValue());

      int screenWidth = TMDeviceInfoUtil.getInstance(this.mContext).getScreenWidth();
      String rateUrl = originUrl + "]" + ((float) max / screenWidth) + (highQuality ? "highQuality" : "");
      result = decideUrl(rateUrl, round);
    }
    return result;
  }

  /**
   * Changes the static cap and table, so it applies to every instance; pad mode allows requests up
   * to 960 wide.
   */
  public void setInPadMode(boolean padMode)
  {
    if (padMode)
    {
      MAX_SCREEN_WIDTH = MAX_SCREEN_WIDTH_FOR_PAD;
      CDN = CDN_PAD;
    }
    else
    {
      MAX_SCREEN_WIDTH = MAX_SCREEN_WIDTH_FOR_PHONE;
      CDN = CDN_PHONE;
    }
  }

  /**
   * Values other than the three STRATEGY_MODE constants pass the branch checks in decideUrl the
   * same way as SMART.
   */
  public void setStrategyMode(int mode)
  {
    mStrategyMode = mode;
  }

  /**
   * Returns the index of an exact match; otherwise, after the loop, high points at the largest
   * entry below des. With higher it steps one up unless already last, and without it returns that
   * lower index. Values below the first entry give 0. Example: 500 ends at 490, and higher returns
   * the index of 540.
   */
  static int binarySearch(int[] srcArray, int des, boolean higher)
  {
    int low = 0;
    int high = -1 + srcArray.length;
    while (low <= high)
    {
      int middle = (low + high) / 2;
      if (des == srcArray[middle])
        return middle;
      if (des < srcArray[middle])
      {
        high = middle - 1;
        continue;
      }
      low = middle + 1;
    }
    if (high < 0)
      return 0;
    if (higher)
    {
      if ((des > srcArray[high]) && (high + 1 <= -1 + srcArray.length))
        high++;
      return high;
    }
    if ((des < srcArray[high]) && (high - 1 >= 0))
      return high - 1;
    return high;
  }

  /**
   * Each constant holds a sharpen token returned by getImageSharpen; non holds no token.
   */
  public static enum ImageSharpen
  {
    s100("s100"),
    s110("s110"),
    s120("s120"),
    s130("s130"),
    s140("s140"),
    s150("s150"),
    non("");

    String mImageSharpen = "";

    private ImageSharpen(String imageSharpen)
    {
      this.mImageSharpen = imageSharpen;
    }

    public String getImageSharpen()
    {
      return this.mImageSharpen;
    }
  }
}
