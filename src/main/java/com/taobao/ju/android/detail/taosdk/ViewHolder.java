/*
 * Abstract holder pairing a View with the ItemDataObject bound to it, readable through getDo.
 */
package com.taobao.ju.android.detail.taosdk;

import android.view.View;

import com.taobao.ju.android.detail.model.comment.ItemDataObject;

/** 提供给外部的对holder的封装查询 */
public abstract class ViewHolder {
    public View contentView;

    /**
     * Never assigned here, so it stays null until a subclass or same-package code sets it.
     */
    protected ItemDataObject bindedDo;

    public ItemDataObject getDo() {
        return bindedDo;
    }
}
