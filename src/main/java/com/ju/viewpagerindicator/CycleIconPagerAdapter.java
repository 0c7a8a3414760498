package com.ju.viewpagerindicator;

/**
 * Indicates a cycle page adapter.
 */
@Deprecated
public interface CycleIconPagerAdapter {

    public int getInstanceCount();
    public int getActualCount();
    public int getCount();
}
