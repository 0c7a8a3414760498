/*
 * Image inside a multimedia container that keeps a reference to its parent and an index set
 * through the SubItemModel accessors.
 */
package com.taobao.android.detail.sdk.vmodel.main;

/**
 * 多媒体容器中的图片，具备如下属性：
 * 1.其父引用为多媒体容器
 * 2.有一个序列属性标识此图片在子容器中的索引位置
 */
public class BounceImageModel implements SubItemModel {
    //所属父容器引用
    public MultiMediaModel parentModel;
    //此图片在子容器中的索引位置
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
