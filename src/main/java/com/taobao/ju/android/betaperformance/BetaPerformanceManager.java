/*
 * Decides at runtime whether the beta barrier should run on this device. checkDevice asks
 * MiscDataManager for the "betaperformance" config. When exactly one record arrives, its
 * "unsupportedDevices" array goes to handleUnsupportedDevices. That method matches each entry
 * against the device's Android release and model. It then either starts the barrier through
 * HurdleStart or shuts BarrierManager down if it was initialized.
 */
package com.taobao.ju.android.betaperformance;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.barrier.core.BarrierStateException;
import com.taobao.barrier.entry.offline.HurdleStart;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.miscdata.IDataReceiveListener;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;

public class BetaPerformanceManager
{
  static final String TAG = BetaPerformanceManager.class.getSimpleName();
  private final String androidVersionKey = "androidVersion";
  private final String deviceModelKey = "deviceModel";
  private Context context;
  private static BetaPerformanceManager instance;

  private BetaPerformanceManager(Context context)
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
    // Keeps the application context rather than the one passed in, so the long-lived singleton
    // holds no shorter-lived context.
    this.context = context.getApplicationContext();
  }

  public static BetaPerformanceManager getInstance()
  {
    // Created lazily on first call and kept for the rest of the process.
    if (instance == null)
    {
      instance = new BetaPerformanceManager(AliApplicationAdapter.getApplication());
    }
    return instance;
  }

  public void checkDevice()
  {
    JuLog.i(TAG, "check whether current device supports beta barrier or not");
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("betaperformance", "android");
    MiscDataManager.getInstance(this.context).getMiscdata(params, true, new IDataReceiveListener()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void onSuccess(ArrayList<MiscData> list)
      {
        // Any other result is ignored, including null, an empty list or several records, so the
        // barrier is neither started nor stopped.
        if ((list != null) && (list.size() == 1))
        {
          handleUnsupportedDevices((JSONArray)MiscDataUtil.getMapValue(list.get(0)).get("unsupportedDevices"));
        }
      }
    });
  }

  // Starts the barrier when the current device is not in the unsupported list, otherwise shuts it down.
  static void handleUnsupportedDevices(JSONArray unsupportedDevices)
  {
    // A missing array leaves the barrier in whatever state it already has.
    if (unsupportedDevices == null)
    {
      return;
    }
    String release = Build.VERSION.RELEASE;
    String model = Build.MODEL;
    JuLog.i(TAG, "\u5f53\u524d\u7cfb\u7edf\u7248\u672c\u53f7\uff1a" + release);
    JuLog.i(TAG, "\u5f53\u524d\u8bbe\u5907\u578b\u53f7\uff1a" + model);
    JuLog.i(TAG, "the count of unsupported devices ---> " + unsupportedDevices.size());
    boolean supported = true;
    for (int index = 0; index < unsupportedDevices.size(); index++)
    {
      String androidVersion = ParamUtil.getString(unsupportedDevices.getJSONObject(index), "androidVersion");
      // An entry applies when its androidVersion is "all" or equals the release exactly: "4.4.2"
      // matches "4.4.2" but not "4.4".
      if ("all".equals(androidVersion) || TextUtils.equals(release, androidVersion))
      {
        String deviceModels = ParamUtil.getString(unsupportedDevices.getJSONObject(index), "deviceModel");
        // An applicable entry whose deviceModel is "all" marks every model on that release
        // unsupported.
        if ("all".equals(deviceModels))
        {
          supported = false;
          break;
        }
        // Otherwise deviceModel is a comma-separated list of model prefixes, each trimmed and
        // tested with startsWith. An entry "SM-G, MI 3" marks both "SM-G9008" and "MI 3W"
        // unsupported, and empty items from doubled commas are skipped.
        for (String deviceModel : deviceModels.split(","))
        {
          if (!TextUtils.isEmpty(deviceModel) && model.startsWith(deviceModel.trim()))
          {
            supported = false;
            break;
          }
        }
        // Stops scanning once any entry has matched, since one match settles the result.
        if (!supported)
        {
          break;
        }
      }
    }
    // An empty array also counts as supported, because no entry can clear the flag.
    if (supported)
    {
      JuLog.i(TAG, "the current device is supported");
      HurdleStart.start(AliApplicationAdapter.getApplication(), null);
      return;
    }
    JuLog.i(TAG, "the current device is unsupported");
    // Shutdown is only tried after initialization. A BarrierStateException is printed and
    // swallowed, so the method does not throw it.
    if (BarrierManager.isInited())
    {
      try
      {
        BarrierManager.shutdown(AliApplicationAdapter.getApplication());
      }
      catch (BarrierStateException e)
      {
        e.printStackTrace();
      }
    }
  }
}
