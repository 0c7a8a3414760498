/*
 * Generic base that keeps a public content list exactly as passed.
 */
package com.taobao.android.detail.sdk.structure;

import java.util.List;

public abstract class ListStructure<T> {
    public List<T> contents;

    public ListStructure(List<T> contents) {
        this.contents = contents;
    }
}
