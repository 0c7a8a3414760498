/*
 * Holder with a single TaoPasswordItem in its model field.
 */
package com.taobao.ju.android.common.model.taopassword.get;

public class TaoPasswordModel {

    public TaoPasswordItem model;
}
