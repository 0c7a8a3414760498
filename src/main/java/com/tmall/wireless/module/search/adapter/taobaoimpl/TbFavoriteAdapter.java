/*
 * Passes favorite add, remove and status checks to a favorites service found through
 * ServiceRegistry. init must run first; until then, and after release, each request is skipped
 * silently. Every request hands the service a fresh callback that holds this adapter. The
 * callbacks report back through the single listener field.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.ali.adapt.api.ServiceRegistry;
import com.taobao.android.favsdk.favinterface.ITBFavGoodsService;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;


public class TbFavoriteAdapter implements FavoriteAdapter {

    /**
     * Holds one listener at a time, and registering replaces the previous one. The callbacks read
     * this field when their results arrive.
     */
    OnFavoriteListener listener;


    ITBFavGoodsService favGoodsService = null;
    @Override
    public void init() {
        // Null when no implementation is registered, which turns every later request into a no-op.
        this.favGoodsService = ServiceRegistry.getInstance().findAliAdaptService(ITBFavGoodsService.class);
        if (favGoodsService != null) {
            favGoodsService.setBizCode("detail");
        }
    }

    @Override
    public void release() {
        this.favGoodsService = null;
    }

    @Override
    public void addItem(String id) {
        if (favGoodsService != null) {
            favGoodsService.addFavoriteItem(id, new FavAddCallback(this));
        }
    }

    @Override
    public void removeItem(String id) {
        if (favGoodsService != null) {
            favGoodsService.deleteFavoriteItem(id, new FavDeleteCallback(this));
        }
    }

    @Override
    public void checkFavStatus(String id) {
        if (favGoodsService != null) {
            favGoodsService.isFavoriteItem(id, new FavCheckCallback(this));
        }
    }

    @Override
    public void registerFavoriteListener(OnFavoriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void unRegisterFavoriteListener(OnFavoriteListener listener) {
        // Clears the field whatever listener is passed, even if a different one is registered.
        this.listener = null;
    }
}
