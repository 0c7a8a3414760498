/*
 * Serializable holder for a title's text, its image URL string and its native style.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.TitleStyle;

import java.io.Serializable;

public class TitleFields implements Serializable {
    public String text;
    public String imgUrl;
    public TitleStyle nativeStyle;
}
