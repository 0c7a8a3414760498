/*
 * Shared constants for business codes, versions, keys and tracking labels.
 */
package com.taobao.ugc.utils;

public final class UgcConstants {
  public static final String GROUP_NAME                     = "ocean";

  public static final String DEFUALT_BIZ_CODE               = "tbbala";    //默认的bizcode
  public static final String DEFAULT_UGC_VERSION                 = "1.0";
  /**
   * The same -1 that ViewPropertyUtils.setPadding and setHeight treat as leave-unchanged.
   */
  public static final int    DEFAULT_INVALID_VALUE          = -1;

  public static final String TRACE_ID                       = "trackId";
  public static final String ORANGE_IMAGE_KEY               = "isRateUseOldImage";
  public static final String ORANGE_USE_MIXTURE_MODE        = "rateUseMixtureMode";

  /**
   * Unlike every other field here, it is not final, so code can reassign it at runtime.
   */
  public static       String BROADCAST_DEFAULT_ACTION       = "com.taobao.ugc.action";

  public static final String KEY_SHARE_MAX_CHOOSE_NUM       = "msg_share_max_num";

  public static final String KEY_IS_SHOW_SHARE_CART         = "msg_is_share_cart";
  public static final String KEY_IS_SHOW_SHARE_COLLECTED    = "msg_is_share_collected";
  public static final String KEY_IS_SHOW_SHARE_BUYED        = "msg_is_share_buyed";
  public static final String KEY_IS_SHOW_SHARE_FOOT         = "msg_is_share_foot";
  public static final String KEY_IS_SHOW_SEARCH             = "msg_is_show_search";

  public static final String RETURN_SHARE_GOOD_CARDS        = "msg_return_share_good_card";

  public static final String TRACK_PUBLISH_PAGE             = "Page_OceanUGCPublisher";
  /**
   * The tracking labels end with an equals sign, so each reads as a prefix for the value that
   * follows.
   */
  public static final String TRACK_PUBLISH_STATUS           = "status = ";

  public static final String TRACK_ANONYMOUS_STATE          = "anonymousState =";

  public static final String TRACK_ERROR_MASSAGE            = "errorMessages = ";
}
