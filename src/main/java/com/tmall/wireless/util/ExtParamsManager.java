/*
 * Holds a lazily created shared instance whose initial extra-argument map grows through
 * initUtExtPrarms. TMStaUtil.mergeExtArgs reads that map when it sends custom hits.
 */
package com.tmall.wireless.util;

import java.util.HashMap;

public class ExtParamsManager
{
  public static ExtParamsManager instance;
  private static String TAG = "TMExtParamsManager";
  private HashMap<String, String> extArgsCache;
  private HashMap<String, String> extArgsInit;
  private HashMap<String, String> extArgsTemp;

  public ExtParamsManager()
  {
    this.extArgsInit = new HashMap();
    this.extArgsCache = new HashMap();
    this.extArgsTemp = new HashMap();
  }

  public static ExtParamsManager getInstance()
  {
    if (instance == null)
      instance = new ExtParamsManager();
    return instance;
  }

  public void initUtExtPrarms(HashMap<String, String> paramHashMap)
  {
    if (this.extArgsInit == null)
      this.extArgsInit = new HashMap();
    // Adds to earlier entries rather than replacing them, and a repeated key takes the newer
    // value.
    this.extArgsInit.putAll(paramHashMap);
  }

  public HashMap<String, String> getExtArgsInit()
  {
    // Returns the live map, so changes made through it show up in later merges.
    return this.extArgsInit;
  }
}
