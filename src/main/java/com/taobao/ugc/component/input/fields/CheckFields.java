/*
 * Serializable holder for a check option's anonymity state, label text, public and anonymous
 * descriptions, and its native style.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.CheckStyle;

import java.io.Serializable;

public class CheckFields implements Serializable {
    public boolean isAnonymous;
    public String text;
    public String publicDesc;
    public String anonymousDesc;
    public CheckStyle nativeStyle;
}
