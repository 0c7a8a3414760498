/*
 * Extends TaoPasswordModel with a bad-network flag and a model field that hides the inherited
 * field of the same name.
 */
package com.taobao.ju.android.common.model.taopassword.get;

public class TaoPasswordModelWrapper extends TaoPasswordModel {
    public TaoPasswordModel model;
    public boolean networkIsBad;
}
