package com.taobao.android.detail.sdk.request.hot;

import android.net.Uri;

import com.taobao.android.detail.sdk.request.BaseUrlParams;

/**
 * Query parameters for the answer check, appended to the endpoint through BaseUrlParams.
 */
public class HotAnswerCheckUrlParams extends BaseUrlParams {
  /** 商品ID */
  public static final String K_ITEM_ID = "itemId";

  /** 商品SKU ID */
  public static final String K_ITEM_SKUID = "skuId";

  /** 校验标志 */
  public static final String K_ITEM_SIGN = "sign";

  /** 答案 */
  public static final String K_ITEM_ANSWER = "answer";

  /** 抢购数量 */
  public static final String K_ITEM_AMOUNT = "amount";

  /** 商品ID */
  private String itemId;

  /** 商品SKU ID */
  private String skuId;

  /** 校验标志 */
  private String sign;

  /** 答案 */
  private String answer;

  /** 抢购数量 */
  private long amount;

  /**
   * 构造请求的URL参数，包括以下参数： itemId, skuId, sign, answer, amount
   * 
   * @param answer 答案
   * @param itemId 商品Id
   * @param skuId 商品SKU ID
   * @param sign 校验标志
   * @param amount 抢购数量
   */
  public HotAnswerCheckUrlParams(String answer, String itemId, String skuId, String sign, long amount) {
    this.itemId = itemId;
    this.skuId = skuId;
    this.sign = sign;
    this.answer = answer;
    this.amount = amount;
  }

  @Override
  public void addQueryParameter(Uri.Builder builder) {

    // Only null drops itemId; an empty itemId is still sent.
    if (itemId != null) {
      builder.appendQueryParameter(K_ITEM_ID, itemId);
    }

    // skuId is left out when null or empty.
    if (skuId != null && !com.taobao.wireless.util.StringUtil.isEmpty(skuId)) {
      builder.appendQueryParameter(K_ITEM_SKUID, skuId);
    }
    // sign, answer and amount are always appended, with no null check.
    builder.appendQueryParameter(K_ITEM_SIGN, sign);
    builder.appendQueryParameter(K_ITEM_ANSWER, answer);
    // amount goes out as decimal text, e.g. 2 becomes "2".
    builder.appendQueryParameter(K_ITEM_AMOUNT, amount + "");


  }

}
