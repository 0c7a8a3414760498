/*
 * Kinds of tag, each carrying an int code from 0 to 2.
 */
package com.taobao.ugc.rate.widget;

public enum TagType {
    Display(0), Add(1), Collapse(2);

    int value;

    TagType(int value) {
        this.value = value;
    }
}
