/*
 * Defines the hub that carries SKU events, named by the int constants below, from postMessage to a
 * preprocessor and to registered spokes. In SkuMessageHubImpl the preprocessor sees each message
 * first. Spokes are then tried in registration order until one's onEvent returns true.
 */
package com.taobao.tao.sku.control.message;

import com.taobao.verify.Verifier;

public abstract interface ISkuMessageHub
{
  /**
   * Sent as eventType. The values are unique and run from 1 to 13; they are listed by name, not by
   * value.
   */
  public static final int SKU_ADD_TO_CART = 6;
  public static final int SKU_AREAID_CHANGED = 2;
  public static final int SKU_BUY = 5;
  public static final int SKU_BUYNUM_CHANGED = 4;
  public static final int SKU_CHANGE_PROPVALUE = 13;
  public static final int SKU_CONFIRM = 7;
  public static final int SKU_HYBRID_ADDPARAM = 10;
  public static final int SKU_HYBRID_UPDATEVIEW = 11;
  public static final int SKU_ID_CHANGED = 1;
  public static final int SKU_POPUP_BIGIMAGE = 9;
  public static final int SKU_SERVICEID_CHANGED = 3;
  public static final int SKU_UPDATE_BOTTOMBAR = 12;
  public static final int SKU_WINDOW_DISMISS = 8;
  // Only keeps a reference to Verifier; the value is always String.class
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void addPreprocessor(ISkuMessageConsumer preprocessor);

  public abstract void destroy();

  public abstract void postMessage(int eventType, Object data);

  /**
   * SkuMessageHubImpl ignores a null or already registered spoke and calls attachToHub before
   * adding it.
   */
  public abstract void registerSpoke(ISkuMessageSpoke spoke);

  public abstract void removeSpoke(ISkuMessageSpoke spoke);
}
