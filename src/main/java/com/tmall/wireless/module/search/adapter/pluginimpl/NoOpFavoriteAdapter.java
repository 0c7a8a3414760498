/*
 * Implements FavoriteAdapter with empty bodies: init and release do nothing, item ids passed to
 * add, remove or status checks are ignored, and listeners are not kept.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import com.tmall.wireless.module.search.adapter.FavoriteAdapter;

public class NoOpFavoriteAdapter implements FavoriteAdapter {
    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

    @Override
    public void addItem(String id) {

    }

    @Override
    public void removeItem(String id) {

    }

    /**
     * No status is looked up, so no listener is ever told the result.
     */
    @Override
    public void checkFavStatus(String id) {

    }

    @Override
    public void registerFavoriteListener(OnFavoriteListener listener) {

    }

    @Override
    public void unRegisterFavoriteListener(OnFavoriteListener listener) {

    }
}
