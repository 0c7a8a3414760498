/*
 * Contract for an object that identifies itself through a type string.
 */
package com.taobao.avplayer.core;

public interface IDWInteractive {

    String type();

}
