/*
 * Holds the courier memo's display flags, text and icon; it is tagged as an Mtop data object only
 * and does not implement Parcelable.
 */
package com.taobao.cainiao.logistic.response.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ExpressManMemo implements IMTOPDataObject {
    public boolean isShowExpressManMemo;   //标记快递员备注功能是否需要显示
    public boolean isShowExpressManMemoButton;
    public String  expressManMemoText;
    public String  memoIcon;
}
