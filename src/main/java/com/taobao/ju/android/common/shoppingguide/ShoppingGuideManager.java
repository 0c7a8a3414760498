/*
 * A process-wide singleton that loads guide-tip rules from misc config and counts list item
 * clicks, brand clicks and page loads reported through tracking params. updateTips updates these
 * counters from each tracked event. When the feature is enabled and no match is running, it then
 * runs findMatchRule in an AsyncTaskExt and stores the result in matchRuleComponent. showedRules
 * records which rules have been shown: a shown rule stops matching, and once every rule is shown,
 * no new match starts. clear resets the counters and drops the rules, so the next updateTips
 * reloads the config.
 */
package com.taobao.ju.android.common.shoppingguide;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.shoppingguide.model.RuleItem;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShoppingGuideManager
{
  static final String logTag = ShoppingGuideManager.class.getSimpleName();
  public static final String TODAY_ALL = "全部";
  /**
   * Counts list clicks on items of type 2, 5 or 7 since the last clear.
   */
  private int brandClickCount;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * True only when the config's switch is "on". When false, updateTips does nothing.
   */
  private boolean enabled;
  /**
   * Holds the latest page number from a list-load event. It is replaced on each event, not summed.
   */
  private int exposedCount;
  /**
   * Counts list clicks on items of type 1 since the last clear.
   */
  private int listClickCount;

  /**
   * Set in onUIBefore and cleared in onUIAfter, so updateTips starts only one match at a time.
   */
  boolean loading = false;
  /**
   * Result of the latest async match. It is null when no rule matched or after clear.
   */
  RuleComponent matchRuleComponent;
  private ArrayList<RuleComponent> rules = new ArrayList();
  /**
   * Maps each rule key to whether its tip was shown. loadConfig puts false for each key, and
   * setRuleShowed puts true.
   */
  private HashMap<String, Boolean> showedRules = new HashMap();

  private ShoppingGuideManager()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
    loadConfig();
  }

  /**
   * A null component fails at once. Otherwise every condition must hold: the SP_SETTING count
   * under the rule's key is below maxCount; the time window holds; all three rule items exist and
   * pass; and the rule is unshown. Exposure is checked as exposedCount - 1, so page 3 is compared
   * as 2.
   */
  private boolean matchesRule(RuleComponent component)
  {
    boolean belowMaxCount;
    if (component != null)
    {
      int count = SharedPreferencesUtil.getInt(Global.getApplication(), "SP_SETTING", component.getKey(), Integer.valueOf(0));
      JuLog.e(logTag, "count: " + count);
      belowMaxCount = count < component.maxCount;
    }
    else
    {
      belowMaxCount = false;
    }
    return (belowMaxCount) && (isInTimeRange(component)) && (matchesRuleItem(component.rule.getExposeItem(), this.exposedCount - 1)) && (matchesRuleItem(component.rule.getClickItem(), this.listClickCount)) && (matchesRuleItem(component.rule.getClickBrand(), this.brandClickCount)) && (!this.showedRules.get(component.getKey()).booleanValue());
  }

  /**
   * The holder class builds the instance, and so loads the config, on the first call.
   */
  public static ShoppingGuideManager getInstance()
  {
    return SingletonHolder.instance;
  }

  /**
   * If the config is null, nothing changes. Any exception is logged, and rules keep their old
   * value, which stays null after a clear.
   */
  private void loadConfig()
  {
    try
    {
      JSONObject shoppingGuide = MiscDataUtils.getShoppingGuide();
      if (shoppingGuide != null)
      {
        String switchValue = (String)shoppingGuide.get("switch");
        if ((!TextUtils.isEmpty(switchValue)) && (TextUtils.equals(switchValue, "on")))
          this.enabled = true;
        else
          this.enabled = false;
        this.rules = ((ArrayList)JSON.parseArray(((JSONArray)shoppingGuide.get("data")).toJSONString(), RuleComponent.class));
        for (RuleComponent component : this.rules)
          this.showedRules.put(component.getKey(), Boolean.valueOf(false));
      }
    }
    catch (Exception e)
    {
      JuLog.e(logTag, e);
    }
  }

  // A rule without a start or end time is always active; otherwise the server time must lie strictly between them.
  private boolean isInTimeRange(RuleComponent component)
  {
    // A null component, or a date that fails to parse, leaves this false.
    boolean inRange = false;
    if (component != null)
    {
      if ((!TextUtils.isEmpty(component.startTime)) && (!TextUtils.isEmpty(component.endTime)))
      {
        try
        {
          long startTime = this.dateFormat.parse(component.startTime).getTime();
          long endTime = this.dateFormat.parse(component.endTime).getTime();
          long serverTime = ServerTimeSynchronizer.getLocalServTime();
          if ((serverTime > startTime) && (serverTime < endTime))
            inRange = true;
        }
        catch (Exception e)
        {
          JuLog.e(logTag, e);
        }
      }
      else
      {
        inRange = true;
      }
    }
    return inRange;
  }

  /**
   * Applies the item's comparison operator to value against item.count. A null item or an unknown
   * operator gives false. For example, ">=" with count 3 matches 3 and 4 but not 2.
   */
  private static boolean matchesRuleItem(RuleItem item, int value)
  {
    boolean matches = false;
    if (item != null)
    {
      int count = item.count;
      String comparison = item.comparsion;
      if (TextUtils.equals(comparison, ">="))
      {
        if (value >= count)
          matches = true;
      }
      else if (TextUtils.equals(comparison, "="))
      {
        if (value == count)
          matches = true;
      }
      else if (TextUtils.equals(comparison, ">"))
      {
        if (value > count)
          matches = true;
      }
      else if (TextUtils.equals(comparison, "<="))
      {
        if (value <= count)
          matches = true;
      }
      else if ((TextUtils.equals(comparison, "<")) && (value < count))
      {
        matches = true;
      }
    }
    return matches;
  }

  /**
   * Shown marks are lost too, so every rule is unshown after the reload. Until then, looping over
   * the null rules throws, and the catch blocks return null from findMatchRule and true from
   * isAllTipsShowed.
   */
  public void clear()
  {
    this.brandClickCount = 0;
    this.exposedCount = 0;
    this.listClickCount = 0;
    this.matchRuleComponent = null;
    this.rules = null;
    this.showedRules.clear();
  }

  /**
   * Returns the first matching rule in config order. Any exception, including from a null rules
   * list or a key absent from showedRules, is logged and gives null.
   */
  RuleComponent findMatchRule()
  {
    try
    {
      for (RuleComponent component : this.rules)
      {
        if ((component != null) && (component.rule != null) && (matchesRule(component)))
          return component;
      }
      return null;
    }
    catch (Exception e)
    {
      JuLog.e(logTag, e);
    }
    return null;
  }

  /**
   * Returns false at the first unshown rule. It returns true when there are no rules or when an
   * exception is caught, and a true result stops updateTips from starting a match.
   */
  public boolean isAllTipsShowed()
  {
    try
    {
      for (RuleComponent component : this.rules)
      {
        if (!this.showedRules.get(component.getKey()).booleanValue())
          return false;
      }
      return true;
    }
    catch (Exception e)
    {
      JuLog.e(logTag, e);
    }
    return true;
  }

  /**
   * The key must already be in showedRules. An absent key yields null, and unboxing it throws.
   */
  public boolean isTipShowed(RuleComponent component)
  {
    return this.showedRules.get(component.getKey()).booleanValue();
  }

  /**
   * From now on, matchesRule rejects this rule until clear and a reload.
   */
  public void setRuleShowed(RuleComponent component)
  {
    this.showedRules.put(component.getKey(), Boolean.valueOf(true));
  }

  public RuleComponent getMatchRuleComponent()
  {
    return this.matchRuleComponent;
  }

  public void updateTips(JParamBuilder builder)
  {
    // Only these checks return early. Every other event reaches the reload step below.
    if ((!this.enabled) || (builder == null) || (builder.getParams() == null))
      return;
    Map<String, String> params = builder.getParams();
    String ctrlName = builder.getCtrlName();
    try
    {
      boolean shouldMatch;
      // For example, a JRT_LIST click with item_type 1 raises listClickCount from 0 to 1. It then
      // starts a match unless one is already running or all tips are shown.
      if (TextUtils.equals(ctrlName, UTCtrlParam.JRT_LIST.name()))
      {
        String itemType = params.get("item_type");
        if (TextUtils.equals(itemType, "1"))
        {
          this.listClickCount = (1 + this.listClickCount);
          JuLog.e(logTag, "mListClickCount: " + this.listClickCount);
        }
        else if ((TextUtils.equals(itemType, "2")) || (TextUtils.equals(itemType, "5")) || (TextUtils.equals(itemType, "7")))
        {
          this.brandClickCount = (1 + this.brandClickCount);
          JuLog.e(logTag, "mBrandClickCount: " + this.brandClickCount);
        }
        shouldMatch = true;
      }
      else if (TextUtils.equals(ctrlName, UTCtrlParam.JRT_LIST_LOAD.name()))
      {
        if (params != null)
          this.exposedCount = Integer.valueOf(params.get("pageno"));
        JuLog.e(logTag, "mExposedItemCount,pageno " + this.exposedCount);
        shouldMatch = true;
      }
      else
      {
        shouldMatch = false;
      }
      // Reloads the config after clear, before any check on the remaining tips.
      if (this.rules == null)
        loadConfig();
      if ((shouldMatch) && (!this.loading) && (!isAllTipsShowed()))
      {
        // onUIBefore sets loading, onDoAsync runs the match, and onUIAfter stores the result in
        // matchRuleComponent and then clears loading.
        new AsyncTaskExt()
        {
          @Override
          protected final Object onDoAsync() throws GenericException
          {
            return ShoppingGuideManager.this.findMatchRule();
          }

          @Override
          protected final void onUIAfter(Object result) throws GenericException
          {
            RuleComponent component = (RuleComponent)result;
            ShoppingGuideManager.this.matchRuleComponent = component;
            if (ShoppingGuideManager.this.matchRuleComponent != null)
              JuLog.e(ShoppingGuideManager.logTag, "rule: " + component.toString());
            ShoppingGuideManager.this.loading = false;
          }

          @Override
          protected final void onUIBefore() throws GenericException
          {
            ShoppingGuideManager.this.loading = true;
          }
        }
        .fire();
      }
    }
    catch (Exception e)
    {
      JuLog.e(logTag, e);
    }
  }

  private static class SingletonHolder
  {
    private static final ShoppingGuideManager instance = new ShoppingGuideManager();

    private SingletonHolder()
    {
      if (Boolean.FALSE)
        String.valueOf(Verifier.class);
    }
  }
}
