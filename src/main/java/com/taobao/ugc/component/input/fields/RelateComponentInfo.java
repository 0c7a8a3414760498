/*
 * Serializable pair made of a component id and a parameter name.
 */
package com.taobao.ugc.component.input.fields;

import java.io.Serializable;

public class RelateComponentInfo implements Serializable{
    public String cid;
    public String paramName;
}
