/*
 * Marker interface that makes implementers Serializable; its one field always holds String.class.
 */
package com.taobao.avplayer;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public interface IDWObject extends Serializable{
    public static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
