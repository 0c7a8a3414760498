/*
 * Decides whether the 3D page transform is blocked on this device, using settings from the
 * pagetransform config group. A device is blocked when its model matches a configured blacklist
 * pattern, when no performance info exists, when its device score is below the configured minimum,
 * or when used heap exceeds the configured share of maximum heap. Configuration is read afresh on
 * each call.
 */
package com.alibaba.aliweex.hc.transition;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.AliWeexRuntime;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.weex.utils.WXUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

public class Transition3DUtils {

  /**
   * Returns null, not defaultValue, when no config adapter is registered.
   */
  public static String getConfig(String key, String defaultValue) {
    String ver = null;
    IConfigAdapter configAdapter = AliWeexRuntime.getInstance().getConfigAdapter();
    if(configAdapter != null){
      ver =  configAdapter.getConfig("pagetransform", key, defaultValue);
    }

    return ver;
  }

  private static DeviceBlacklist deviceList(){
    return new DeviceBlacklist(getConfig("transitionDevices", ""));
  }

  public static boolean blockTransform3D(){
    boolean result = false;

    String model = Build.MODEL.toLowerCase();
    if(deviceList().matches(model)){
      result = true;
    }

    if(!result){
      // Defaults are a heap share of 0.7 and a minimum device score of 70.
      float thres = WXUtils.getFloat(Transition3DUtils.memoryThresholdConfig("0.7"));
      float score = WXUtils.getFloat(Transition3DUtils.deviceScoreConfig("70"));

      OnLineMonitor.PerformanceInfo performanceInfo = OnLineMonitor.getOnLineStat().performanceInfo;

      if(performanceInfo == null){
        result = true;
      } else if(!(performanceInfo.deviceScore >= score)) {
        result = true;
      } else if(isMemoryOverThreshold(thres)){
        result = true;
      }

    }
    return result;
  }

  private static String memoryThresholdConfig(String defaultValue){
    return getConfig("memoryThreshold", defaultValue);
  }

  private static String deviceScoreConfig(String defaultValue) {
    return getConfig("deviceScore", defaultValue);
  }

  private static boolean isMemoryOverThreshold(float threshold){
    float max = Runtime.getRuntime().maxMemory();
    long total = Runtime.getRuntime().totalMemory();
    long free = Runtime.getRuntime().freeMemory();
    long used = total - free;

    // Float division gives the used share of max heap, e.g. 150 MB used of 256 MB is about 0.59,
    // under the 0.7 default.
    return (used / max) > threshold;
  }

  /**
   * 设备黑名单规则匹配。
   * 规则通过字符串文本传入用";"分开多个规则。
   * 规则支持正则表达式，
   */
  private static class DeviceBlacklist{
    public static final String TAG="TBCatchDeviceList";

    /**
     * 规则列表
     */
    private ArrayList<String> entries;

    /**
     * 构造适配正则规则的DeviceBlacklist类。
     * @param child 分号分隔的正则文字表达式
     */
    public DeviceBlacklist(String child){
      entries = new ArrayList();
      if(!TextUtils.isEmpty(child)) {
        // For example "sm-g9.*;mi 5" yields two entries; empty pieces from doubled separators are
        // kept here but skipped by matches.
        String[] islist = child.split(";");
        entries.addAll(Arrays.asList(islist));
      }
    }

    /**
     * 规则匹配。
     * 如果 @param device 匹配成功，则返回true；否则返回false。
     * @param device
     * @return 是否符合规则匹配
     */
    public boolean matches(String device){
      boolean result = false;

      if(TextUtils.isEmpty(device)){
        return result;
      }

      try{
        String lowerCase = device.toLowerCase();
        String upperCase = device.toUpperCase();
        Iterator<String> iter = entries.iterator();
        String entry;

        while(iter.hasNext()){
          entry = iter.next();
          if(!TextUtils.isEmpty(entry)) {
            // Each pattern must match the whole model string, tried as given, upper-cased and
            // lower-cased; the first hit ends the loop.
            if(Pattern.matches(entry, device) || Pattern.matches(entry, upperCase) || Pattern.matches(entry, lowerCase)){
              result = true;
              break;
            }
          }

        }
      }catch (Exception e){
        // A malformed pattern throws and ends matching with false, so entries after it are not
        // tried.
        e.printStackTrace();
      }


      return result;
    }
  }
}
