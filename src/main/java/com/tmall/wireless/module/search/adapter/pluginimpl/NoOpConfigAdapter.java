/*
 * Reports camera search and isTmall as false and gives null for the camera jump URL; no state is
 * read.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import com.tmall.wireless.module.search.adapter.ConfigAdapter;

public class NoOpConfigAdapter implements ConfigAdapter {
    @Override
    public boolean openCameraSearch() {
        return false;
    }

    @Override
    public String getSearchCameraJumpUrl() {
        return null;
    }

    @Override
    public boolean isTmall() {
        return false;
    }
}
