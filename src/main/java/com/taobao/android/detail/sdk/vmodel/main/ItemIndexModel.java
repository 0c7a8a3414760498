/*
 * The index defaults to 0 until setIndex is called, and parentModel is left for callers to assign.
 */
package com.taobao.android.detail.sdk.vmodel.main;

/**
 * 子模型的索引
 */

public class ItemIndexModel implements SubItemModel {
    public ContainerModel parentModel;
    private int index;

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }
}
