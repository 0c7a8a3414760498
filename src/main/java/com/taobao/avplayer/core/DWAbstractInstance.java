/*
 * Abstract base with no members; implementing IDWObject makes subclasses Serializable.
 */
package com.taobao.avplayer.core;

public abstract class DWAbstractInstance implements IDWObject {

}
