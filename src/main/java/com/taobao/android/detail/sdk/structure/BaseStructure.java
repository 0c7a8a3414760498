/*
 * Generic base that holds the list of content items a structure is made of.
 */
package com.taobao.android.detail.sdk.structure;

import java.util.List;

public abstract class BaseStructure<T> {

    public List<T> contents;

    public BaseStructure(List<T> contents) {
        this.contents = contents;
    }
}
