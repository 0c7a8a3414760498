/*
 * Turns page and control events into calls on the analytics trackers. It flattens records and maps
 * into escaped strings or Properties, builds dotted spm values, and rewrites a URL's query so that
 * it carries a fresh spm. Custom hits get one label made from the page and button names, and their
 * args are merged with the start-up ext args from ExtParamsManager. The spm builders share one
 * static StringBuilder, so each of them is synchronized on the class; the page bucket comes from
 * AirTrackManager.
 */
package com.tmall.wireless.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.tmall.wireless.ant.lifecycle.AntFacade;
import com.tmall.wireless.common.util.AppConfigHolder;
import com.tmall.wireless.common.util.text.StringUtil;
import com.tmall.wireless.core.IntentDataUtil;
import com.tmall.wireless.datatype.TMStaRecord;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class TMStaUtil
{
  /**
   * First spm segment for every builder except createSpmCnt(String, String). It is not final, so
   * reassigning it changes every later spm value.
   */
  public static String SPM_A = "a1z60";
  /**
   * Reused by each createSpm* method, which clears it first. They are all static synchronized, so
   * they lock the class and never interleave; any new user must do both as well.
   */
  private static final StringBuilder sharedBuilder = new StringBuilder();

  /**
   * Flattens the record with recordToParams into seven properties and applies them to the named
   * page. A null record or an empty page name sends nothing.
   */
  public static void commitPageEvent(String paramString, TMStaRecord paramTMStaRecord)
  {
    if (paramTMStaRecord != null)
    {
      Properties localProperties = toProperties(recordToParams(paramTMStaRecord));
      if ((!TextUtils.isEmpty(paramString)) && (localProperties != null))
        TBS.Page.updatePageProperties(paramString, localProperties);
    }
  }

  public static void commitPageEnterEvent(String paramString, HashMap<String, Object> paramHashMap)
  {
    // A null map gives null Properties, so nothing is sent.
    Properties localProperties = toProperties(paramHashMap);
    if ((!TextUtils.isEmpty(paramString)) && (localProperties != null))
      TBS.Page.updatePageProperties(paramString, localProperties);
  }

  public static void commitPageEnterEvent(String paramString1, String paramString2, Object paramObject)
  {
    // toSingleProperties returns null only for a null key, which skips the update.
    Properties localProperties = toSingleProperties(paramString2, paramObject);
    if ((!TextUtils.isEmpty(paramString1)) && (localProperties != null))
      TBS.Page.updatePageProperties(paramString1, localProperties);
  }

  /**
   * Sends the record's seven fields as the arguments of a button click. The name is made non-null
   * first, and commitCtrlEvent drops it if it is empty.
   */
  public static void commitActionEvent(TMStaRecord paramTMStaRecord, String paramString)
  {
    if (paramTMStaRecord != null)
    {
      HashMap localHashMap = recordToParams(paramTMStaRecord);
      commitCtrlEvent(StringUtil.getNoneNullString(paramString), localHashMap);
    }
  }

  /**
   * pageAppear is reported for every page. For any page but Page_Splash (in any case), the
   * _ut_args_ query parameter of an Activity's intent is also registered as page extra info.
   */
  public static void pageEnter(Object paramObject, String paramString)
  {
    UTAnalytics.getInstance().getDefaultTracker().pageAppear(paramObject, paramString);
    if (!"Page_Splash".equalsIgnoreCase(paramString))
    {
      HashMap localHashMap = getExtendParams(paramObject);
      AntFacade.getTrackerInstance().registerExtInfoOnPage(localHashMap);
    }
  }

  /**
   * A null or non-Activity object, or an intent without a non-empty _ut_args_, gives an empty map,
   * never null.
   */
  public static HashMap<String, String> getExtendParams(Object paramObject)
  {
    HashMap localHashMap = new HashMap();
    if ((paramObject != null) && ((paramObject instanceof Activity)))
    {
      String str = IntentDataUtil.getQueryParameter(((Activity)paramObject).getIntent(), "_ut_args_");
      if (!TextUtils.isEmpty(str))
        localHashMap.put("_ut_args_", str);
    }
    return localHashMap;
  }

  @Deprecated
  public static void pageLeave(Object paramObject)
  {
    // Extra info is refreshed only for an Activity, and before pageDisAppear runs.
    if ((paramObject != null) && ((paramObject instanceof Activity)))
      AntFacade.getTrackerInstance().updateExtInfoOnPage(paramObject);
    UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(paramObject);
  }

  public static void pageLeave(Object paramObject, String paramString)
  {
    // Unlike the deprecated form, any object may be passed; only Page_Splash skips the extra-info
    // update.
    if (!"Page_Splash".equalsIgnoreCase(paramString))
      AntFacade.getTrackerInstance().updateExtInfoOnPage(paramObject);
    UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(paramObject);
  }

  /**
   * Builds SPM_A.B[/bucket].0.0, where B is createPageSpmB or 0 when that is empty. With B "b1"
   * and bucket "x" the result is SPM_A + ".b1/x.0.0", and with no bucket it is SPM_A + ".b1.0.0".
   * A null page gives "".
   */
  public static synchronized String createSpmCnt(ITMStaPage paramITMStaPage)
  {
    String str;
    if (paramITMStaPage != null)
    {
      sharedBuilder.delete(0, sharedBuilder.length());
      StringBuilder localStringBuilder1 = sharedBuilder.append(SPM_A).append(".");
      // createPageSpmB is called twice, once to test it and once to append it.
      Object localObject = TextUtils.isEmpty(paramITMStaPage.createPageSpmB()) ? Integer.valueOf(0) : paramITMStaPage.createPageSpmB();
      StringBuilder localStringBuilder2 = localStringBuilder1.append(localObject);
      // The bucket is looked up through the singleton by the page's getPageName.
      String str2 = AirTrackManager.getInstance().getAirTrackPageBucket(paramITMStaPage);
      if (!TextUtils.isEmpty(str2))
        localStringBuilder2.append("/").append(str2);
      StringBuilder localStringBuilder6 = localStringBuilder2.append(".");
      // The last two segments are always 0 in this builder.
      int k = 0;
      StringBuilder localStringBuilder7 = localStringBuilder6.append(k).append(".");
      int m = 0;
      localStringBuilder7.append(m);
      str = sharedBuilder.toString();
    }
    else
    {
      str = "";
    }
    return str;
  }

  /**
   * Same as createSpmCnt(String) but with a caller-chosen first segment: ("x", "") gives
   * "x.0.0.0", and a null first segment is appended as the text "null".
   */
  public static synchronized String createSpmCnt(String paramString1, String paramString2)
  {
    sharedBuilder.delete(0, sharedBuilder.length());
    StringBuilder localStringBuilder1 = sharedBuilder.append(paramString1).append(".");
    Object localObject = TextUtils.isEmpty(paramString2) ? Integer.valueOf(0) : paramString2;
    StringBuilder localStringBuilder2 = localStringBuilder1.append(localObject).append(".");
    int i = 0;
    StringBuilder localStringBuilder3 = localStringBuilder2.append(i).append(".");
    int j = 0;
    localStringBuilder3.append(j);
    return sharedBuilder.toString();
  }

  public static void commitCtrlEvent(String paramString, HashMap<String, Object> paramHashMap)
  {
    // Uses CT.Button as the control type.
    commitCtrlEvent(CT.Button, paramString, paramHashMap);
  }

  public static void commitShareEvent(String paramString1, ShareType paramShareType, String paramString2)
  {
    // Sends event id 5002 with the share type's typeValue. An empty name sends nothing; otherwise
    // paramShareType must be non-null.
    if (!TextUtils.isEmpty(paramString1))
      TBS.Ext.commitEvent(5002, paramString1, Integer.valueOf(paramShareType.getTypeValue()), paramString2);
  }

  public static void commitCtrlEvent(CT paramCT, String paramString, HashMap<String, Object> paramHashMap)
  {
    if ((paramCT != null) && (!TextUtils.isEmpty(paramString)))
    {
      String[] arrayOfString = StringUtil.getKeyValuePairs(paramHashMap);
      // Non-null pairs go with the click; otherwise a plain click without arguments is sent.
      if (arrayOfString != null)
        TBS.Adv.ctrlClicked(paramCT, paramString, arrayOfString);
      else
        TBS.Page.ctrlClicked(paramCT, paramString);
    }
  }

  public static void commitExtendEvent(String paramString1, int paramInt, String paramString2, String paramString3, String paramString4, Map<String, String> paramMap)
  {
    // Passes every argument straight to the hit builder, with no name prefixing and no merging of
    // start-up ext args.
    UTOriginalCustomHitBuilder localUTOriginalCustomHitBuilder = new UTOriginalCustomHitBuilder(paramString1, paramInt, paramString2, paramString3, paramString4, paramMap);
    UTAnalytics.getInstance().getDefaultTracker().send(localUTOriginalCustomHitBuilder.build());
  }

  public static void commitCtrlEvent(String paramString1, String paramString2, String paramString3, String paramString4, HashMap<String, String> paramHashMap)
  {
    if (!TextUtils.isEmpty(paramString1))
    {
      // The label comes from prefixWithPageName: page "Home" and button "Buy" become
      // "Page_Home_Button-Buy". Args are merged with ExtParamsManager's initial ext args, and the
      // hit is sent with event id 2101.
      UTOriginalCustomHitBuilder localUTOriginalCustomHitBuilder = new UTOriginalCustomHitBuilder(paramString1, 2101, prefixWithPageName(paramString1, prefixButtonName(paramString2)), paramString3, paramString4, mergeExtArgs(paramHashMap));
      UTAnalytics.getInstance().getDefaultTracker().send(localUTOriginalCustomHitBuilder.build());
    }
  }

  /**
   * An empty page name becomes Page_UNKNOWN, and any other name without Page_ gets that prefix.
   * Then the page name plus "_" goes in front of the button label. An empty button label arrives
   * as "", so concatWithOrder returns "unknown" for the whole label.
   */
  private static String prefixWithPageName(String paramString1, String paramString2)
  {
    if (TextUtils.isEmpty(paramString1))
      paramString1 = "Page_UNKNOWN";
    if (!paramString1.startsWith("Page_"))
      paramString1 = concatWithOrder(paramString1, "Page_", 1);
    return concatWithOrder(paramString2, paramString1 + "_", 1);
  }

  // order 0 appends paramString2 after paramString1, order 1 puts it in front
  private static String concatWithOrder(String paramString1, String paramString2, int paramInt)
  {
    // If either part is empty the result is "unknown".
    if ((!TextUtils.isEmpty(paramString1)) && (!TextUtils.isEmpty(paramString2)))
    {
      StringBuilder localStringBuilder = new StringBuilder();
      switch (paramInt)
      {
      // Any order other than 0 or 1 leaves the builder empty, so "" is returned.
      default:
        break;
      case 0:
        localStringBuilder.append(paramString1).append(paramString2);
        break;
      case 1:
        localStringBuilder.append(paramString2).append(paramString1);
      }
      paramString1 = localStringBuilder.toString();
    }
    else
    {
      paramString1 = "unknown";
    }
    return paramString1;
  }

  /**
   * Null or empty becomes "", and a name that already starts with Button- is left unchanged.
   */
  private static String prefixButtonName(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
      paramString = "";
    else if (!paramString.startsWith("Button-"))
      paramString = concatWithOrder(paramString, "Button-", 1);
    return paramString;
  }

  /**
   * Puts clickid into the next page's properties and into the given page's current ones. An empty
   * id or a null page does nothing.
   */
  public static void commitTaokeEvent(Object paramObject, String paramString)
  {
    if ((!TextUtils.isEmpty(paramString)) && (paramObject != null))
    {
      HashMap localHashMap = new HashMap();
      localHashMap.put("clickid", paramString);
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(localHashMap);
      UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(paramObject, localHashMap);
    }
  }

  /**
   * list_type is stored raw. list_param is joined by getParamString, both maps go through
   * getMiddleString, and the last three fields use mode 2 escaping.
   */
  private static HashMap<String, Object> recordToParams(TMStaRecord paramTMStaRecord)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("list_type", paramTMStaRecord.getListType());
    localHashMap.put("list_param", getParamString(paramTMStaRecord.getParamList()));
    localHashMap.put("middle_param", getMiddleString(paramTMStaRecord.getMiddleParamList()));
    localHashMap.put("other_param", getMiddleString(paramTMStaRecord.getOtherParamList()));
    localHashMap.put("action", escapeParamValue(paramTMStaRecord.getAction(), 2));
    localHashMap.put("object_type", escapeParamValue(paramTMStaRecord.getObjectType(), 2));
    localHashMap.put("object_id", escapeParamValue(paramTMStaRecord.getObjectId(), 2));
    return localHashMap;
  }

  /**
   * Joins items with "_" after mode 0 escaping, which also escapes "_" inside items so the
   * separator stays distinct: ["a_b", 3] gives "a%5Fb_3". An empty list gives "".
   */
  public static String getParamString(ArrayList<Object> paramArrayList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (int i = 0; i < paramArrayList.size(); i++)
    {
      if (i != 0)
        localStringBuilder.append("_");
      localStringBuilder.append(escapeParamValue(paramArrayList.get(i), 0));
    }
    return localStringBuilder.toString();
  }

  /**
   * Same escaping, joined with ":": ["x", 1] gives "x:1".
   */
  public static String getParamStringForIndex0(ArrayList<Object> paramArrayList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int i = paramArrayList.size();
    for (int j = 0; j < i; j++)
    {
      if (j != 0)
        localStringBuilder.append(":");
      localStringBuilder.append(escapeParamValue(paramArrayList.get(j), 0));
    }
    return localStringBuilder.toString();
  }

  /**
   * Writes each entry as key:value; with mode 2 escaping, in HashMap iteration order, so {"a":
   * "1,2"} gives "a:1%2C2;". An empty map gives "".
   */
  public static String getMiddleString(HashMap<String, Object> paramHashMap)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator localIterator = paramHashMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      Object localObject = paramHashMap.get(str);
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = escapeParamValue(str, 2);
      arrayOfObject[1] = escapeParamValue(localObject, 2);
      localStringBuilder.append(String.format("%s:%s;", arrayOfObject));
    }
    return localStringBuilder.toString();
  }

  /**
   * A null name comes back null. Otherwise the app-config alias is used when the config is
   * initialised, and StringUtil's simple class name is the fallback.
   */
  public static String getPageName(String paramString)
  {
    String str;
    if (paramString != null)
    {
      str = null;
      if (AppConfigHolder.isInited())
        str = AppConfigHolder.getAppConfig().getPageAlias(paramString);
      if (TextUtils.isEmpty(str))
        str = StringUtil.getSimpleClassName(paramString);
    }
    else
    {
      str = paramString;
    }
    return str;
  }

  /**
   * Returns "Page_" plus the activity's ut_alias metadata or, without one, the class's simple
   * name, so a DetailActivity with no alias gives "Page_DetailActivity". A null activity gives
   * "Unknown" with no prefix.
   */
  @SuppressLint({"NewApi"})
  public static String getPageName(Activity paramActivity)
  {
    String str1;
    if (paramActivity != null)
    {
      String str2 = paramActivity.getClass().getSimpleName();
      String str3 = "";
      // Any failure in the lookup is swallowed, which leaves str3 empty so the simple name is
      // used.
      try
      {
        ActivityInfo localActivityInfo = paramActivity.getPackageManager().getActivityInfo(paramActivity.getComponentName(), 128);
        if (localActivityInfo.metaData != null)
          str3 = localActivityInfo.metaData.getString("ut_alias", str2);
      }
      catch (Exception localException)
      {
      }
      String str4 = "Page_";
      if (!TextUtils.isEmpty(str3))
        str2 = str3;
      str1 = str4 + str2;
    }
    else
    {
      str1 = "Unknown";
    }
    return str1;
  }

  // mode 1 escapes '_' and '=', mode 2 escapes ',' and '=', any other mode escapes all three
  private static String escapeParamValue(Object paramObject, int paramInt)
  {
    // Example in mode 2: "a,b=c_d" becomes "a%2Cb%3Dc_d".
    String str1 = StringUtil.getNoneNullString(paramObject);
    String str2;
    switch(paramInt)
    {
    default:
      // The replacements add only '%' and hex digits, which no later replace matches, so no
      // character is escaped twice.
      str2 = str1.replace("_", "%5F").replace(",", "%2C").replace("=", "%3D");
      break;
    case 1:
      str2 = str1.replace("_", "%5F").replace("=", "%3D");
      break;
    case 2:
      str2 = str1.replace(",", "%2C").replace("=", "%3D");
    }
    return str2;
  }

  /**
   * Each value is stored as the string from getNoneNullString. A null map gives null, which
   * callers treat as nothing to send.
   */
  private static Properties toProperties(HashMap<String, Object> paramHashMap)
  {
    Properties localProperties = null;
    if (paramHashMap != null)
    {
      localProperties = new Properties();
      Iterator localIterator = paramHashMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        localProperties.put(str, StringUtil.getNoneNullString(paramHashMap.get(str)));
      }
    }
    return localProperties;
  }

  private static Properties toSingleProperties(String paramString, Object paramObject)
  {
    Properties localProperties = null;
    if (paramString != null)
    {
      localProperties = new Properties();
      localProperties.put(paramString, StringUtil.getNoneNullString(paramObject));
    }
    return localProperties;
  }

  public static void updatePageProperties(Object paramObject, HashMap<String, String> paramHashMap)
  {
    UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(paramObject, paramHashMap);
  }

  /**
   * Gives SPM_A.B.0.0, where B is 0 when empty: "b1" gives SPM_A + ".b1.0.0".
   */
  public static synchronized String createSpmCnt(String paramString)
  {
    sharedBuilder.delete(0, sharedBuilder.length());
    StringBuilder localStringBuilder1 = sharedBuilder.append(SPM_A).append(".");
    Object localObject = TextUtils.isEmpty(paramString) ? Integer.valueOf(0) : paramString;
    StringBuilder localStringBuilder2 = localStringBuilder1.append(localObject).append(".");
    int i = 0;
    StringBuilder localStringBuilder3 = localStringBuilder2.append(i).append(".");
    int j = 0;
    localStringBuilder3.append(j);
    return sharedBuilder.toString();
  }

  /**
   * Gives SPM_A.B.C.D, where an empty B or C becomes 0 and D is the index plus one. Index 2 gives
   * D 3, while 0 and any negative index both give 1. Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
   */
  public static synchronized String createSpmUrl(String paramString1, String paramString2, int paramInt)
  {
    sharedBuilder.delete(0, sharedBuilder.length());
    StringBuilder localStringBuilder2 = sharedBuilder.append(SPM_A).append(".");
    Object localObject1 = TextUtils.isEmpty(paramString1) ? Integer.valueOf(0) : paramString1;
    StringBuilder localStringBuilder3 = localStringBuilder2.append(localObject1).append(".");
    Object localObject2 = TextUtils.isEmpty(paramString2) ? Integer.valueOf(0) : paramString2;
    StringBuilder localStringBuilder4 = localStringBuilder3.append(localObject2).append(".");
    int i;
    if (paramInt >= 0)
      i = paramInt + 1;
    else
      i = 1;
    localStringBuilder4.append(i);
    return sharedBuilder.toString();
  }

  public static String appendSpmScmToUrl(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt)
  {
    String str1 = createSpmUrl(paramString3, paramString4, paramInt);
    int i = paramString1.indexOf('?');
    String str2;
    if (i == -1)
      str2 = paramString1;
    else
      str2 = paramString1.substring(0, i);
    String str3 = paramString1;
    try
    {
      String str4 = getEncodeQuery(paramString1);
      Map localMap = params2Map(str4);
      // Removing spm before the put moves it to the end of the LinkedHashMap's order; a plain put
      // would keep its old position.
      if (localMap.containsKey("spm"))
        localMap.remove("spm");
      if (localMap.containsKey("scm"))
        localMap.remove("scm");
      localMap.put("spm", str1);
      StringBuilder localStringBuilder = new StringBuilder().append(str2).append("?");
      String str5 = map2Params(localMap);
      str3 = localStringBuilder.append(str5).toString();
    }
    catch (Exception localException)
    {
    }
    return str3;
  }

  /**
   * Splits on & and then on =. Only the text between the first and second = is kept, a part
   * without = maps to "", and parts with empty keys are skipped. A repeated key keeps its first
   * position with the last value, and entry order follows the string.
   */
  public static Map<String, String> params2Map(String paramString)
  {
    String[] arrayOfString1 = paramString.split("&");
    Map localObject = new LinkedHashMap();
    int i = arrayOfString1.length;
    for (int j = 0; j < i; j++)
    {
      String[] arrayOfString2 = arrayOfString1[j].split("=");
      if (!TextUtils.isEmpty(arrayOfString2[0]))
        localObject.put(arrayOfString2[0], arrayOfString2.length > 1 ? arrayOfString2[1] : "");
    }
    return localObject;
  }

  /**
   * Returns everything after the first '?', or "" when there is none or the URL is null or empty.
   */
  public static String getEncodeQuery(String paramString)
  {
    String str = "";
    if (!TextUtils.isEmpty(paramString))
    {
      int i = paramString.indexOf('?');
      if (i != -1)
        str = paramString.substring(i + 1);
    }
    return str;
  }

  /**
   * Joins key=value pairs with & in map order, without encoding. Entries with null or empty values
   * are dropped, and a null map gives "".
   */
  public static String map2Params(Map<String, String> paramMap)
  {
    if (paramMap == null)
      return "";
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      if (!TextUtils.isEmpty((CharSequence)localEntry.getValue()))
        localArrayList.add((String)localEntry.getKey() + "=" + (String)localEntry.getValue());
    }
    return TextUtils.join("&", localArrayList);
  }

  @Deprecated
  public static void commitBlockShowEvent(String paramString1, String paramString2, HashMap<String, Object> paramHashMap)
  {
    // Sends event id 2201 with the block name as the first argument and no second or third. Args
    // are turned into strings by toStringValues and merged with the start-up ext args; an empty
    // page name sends nothing.
    if (!TextUtils.isEmpty(paramString1))
    {
      UTOriginalCustomHitBuilder localUTOriginalCustomHitBuilder = new UTOriginalCustomHitBuilder(paramString1, 2201, paramString2, null, null, mergeExtArgs(toStringValues(paramHashMap)));
      UTAnalytics.getInstance().getDefaultTracker().send(localUTOriginalCustomHitBuilder.build());
    }
  }

  // combines the initial ext args with the given map; the given map wins on duplicate keys
  private static Map<String, String> mergeExtArgs(Map<String, String> paramMap)
  {
    Map localMap = ExtParamsManager.getInstance().getExtArgsInit();
    HashMap localHashMap = new HashMap();
    // When both maps have entries, a new map is filled init first: init {a:1,b:2} and given {b:3}
    // give {a:1,b:3}. If only init has entries, the ExtParamsManager map itself is returned, not a
    // copy. If only the given map has entries it is returned as is; if neither does, a new empty
    // map is returned.
    if ((localMap != null) && (localMap.size() > 0) && (paramMap != null) && (paramMap.size() > 0))
    {
      localHashMap.putAll(localMap);
      localHashMap.putAll(paramMap);
      paramMap = localHashMap;
    }
    else if ((localMap != null) && (localMap.size() > 0))
    {
      paramMap = localMap;
    }
    else if ((paramMap == null) || (paramMap.size() <= 0))
    {
      paramMap = localHashMap;
    }
    return paramMap;
  }

  /**
   * Drops entries whose key is empty or whose value is null, and converts the rest with
   * String.valueOf: {"": 1, "k": null, "n": 5} gives {"n": "5"}. Never returns null.
   */
  private static HashMap<String, String> toStringValues(HashMap<String, Object> paramHashMap)
  {
    HashMap localHashMap = new HashMap();
    if ((paramHashMap != null) && (paramHashMap.size() > 0))
    {
      Iterator localIterator = paramHashMap.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        if ((!TextUtils.isEmpty((CharSequence)localEntry.getKey())) && (localEntry.getValue() != null))
          localHashMap.put(localEntry.getKey(), String.valueOf(localEntry.getValue()));
      }
    }
    return localHashMap;
  }

  /**
   * Each constant's integer is what commitShareEvent sends for that share type.
   */
  public static enum ShareType
  {
    ShareTypeSinaWeibo(1),
    ShareTypeTencentWeibo(2),
    ShareTypeQZone(3),
    ShareTypeQQ(5),
    ShareTypeWeixiSession(8),
    ShareTypeWeixiTimeline(9),
    ShareTypeSMS(11),
    ShareTypeCopy(12),
    ShareTypeSelrovelChat(13),
    ShareTypeSelrovelFeed(14),
    ShareTypeAny(99);

    private int typeValue;

    private ShareType(int paramInt)
    {
      this.typeValue = paramInt;
    }

    public int getTypeValue()
    {
      return this.typeValue;
    }

    /**
     * Enum constants are single shared instances, so a change here affects every later use of that
     * constant in the process.
     */
    public void setTypeValue(int paramInt)
    {
      this.typeValue = paramInt;
    }
  }
}
