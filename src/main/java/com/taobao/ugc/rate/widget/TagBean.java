/*
 * Serializable pair of a tag's kind and its text, kept in public fields.
 */
package com.taobao.ugc.rate.widget;

import java.io.Serializable;

public class TagBean implements Serializable{
    public TagType mTagType;
    public String mTag;

    public TagBean(TagType tagType, String tag) {
        this.mTagType = tagType;
        this.mTag = tag;
    }
}
