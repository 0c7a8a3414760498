/*
 * Abstract generic holder whose public contents list is set once through the constructor.
 */
package com.taobao.tao.detail.structure;

import java.util.List;

/**
 * 内容列表
 */

public abstract  class ContentList<T> {

    public List<T> contents;
    public ContentList(List<T>contents)
    {
        this.contents = contents;
    }

}
