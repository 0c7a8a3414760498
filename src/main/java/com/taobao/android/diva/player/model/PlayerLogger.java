/*
 * Holds compile-time log switches and the common tag for player logging; debug output is off.
 */
package com.taobao.android.diva.player.model;

/**
 * Diva Player Logger Model
 */
public class PlayerLogger {

    public static final boolean ON          = true;
    public static final boolean DEBUG       = false;
    public static final boolean INFO        = true;

    public static final String TAG          = "DIVA_PLAYER";

}
