/*
 * Serializable holder for a text component's content and its native style.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.TextStyle;

import java.io.Serializable;

public class TextFields implements Serializable {
    public String text;
    public TextStyle nativeStyle;
}
