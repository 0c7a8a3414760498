/*
 * Serializable wrapper that carries only the invite component's native style.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.InviteStyle;

import java.io.Serializable;

public class InviteFields implements Serializable {
    public InviteStyle nativeStyle;
}
