/*
 * Favorite-item operations keyed by item id, with init and release around them and listeners
 * notified of additions and deletions.
 */
package com.tmall.wireless.module.search.adapter;

public interface FavoriteAdapter {

    void init();

    void release();

    void registerFavoriteListener(OnFavoriteListener listener);

    void unRegisterFavoriteListener(OnFavoriteListener listener);

    void addItem(String itemId);

    void removeItem(String itemId);

    void checkFavStatus(String itemId);

    public interface OnFavoriteListener{
        public void onItemAdded();
        public void onItemDeleted();
    }
}
