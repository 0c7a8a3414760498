/*
 * Named feature whose on/off state can be read and updated.
 */
package com.taobao.ju.android.feature;

public interface Feature {
    public boolean enabled();
    public String name();
    public void update(boolean flag);
}
