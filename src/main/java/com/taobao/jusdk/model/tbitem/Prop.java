/*
 * Serializable product property: a numeric id, a display name and its PropValue list.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 属性信息
 * 
 */
public class Prop implements Serializable {
    private static final long serialVersionUID = 137490692503179586L;

    public Long propId;
    public String propName;
    public PropValue[] values;
}
