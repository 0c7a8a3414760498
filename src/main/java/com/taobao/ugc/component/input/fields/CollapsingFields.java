/*
 * Serializable wrapper that carries only the native style of a collapsing section.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.CollapsingStyle;

import java.io.Serializable;

public class CollapsingFields implements Serializable {
    public CollapsingStyle nativeStyle;
}
