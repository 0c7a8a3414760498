/*
 * Marker interface with no methods that makes its implementers Serializable.
 */
package com.taobao.avplayer.core;

import java.io.Serializable;

public interface IDWObject extends Serializable {

}
