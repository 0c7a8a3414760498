/*
 * Serializable holder for an anonymity toggle's state, its label text and its native style
 * settings.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.AnonymousStyle;

import java.io.Serializable;

public class AnonymousFields implements Serializable {
    public boolean isAnonymous;
    public String text;
    public AnonymousStyle nativeStyle;
}
