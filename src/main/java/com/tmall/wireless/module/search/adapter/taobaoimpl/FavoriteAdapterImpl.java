/*
 * Forwards the search module's favourite actions to a favourites service found through the service
 * registry. init must run first to fetch the service and set its business code. Until then, and
 * after release, addItem, removeItem and checkFavStatus do nothing. Results arrive through
 * asynchronous callbacks that forward to the single registered listener: a successful add reports
 * onItemAdded, a successful delete reports onItemDeleted, and a status check reports whichever
 * matches. Add and delete failures show a short toast on the application context and do not reach
 * the listener.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.widget.Toast;

import com.ali.adapt.api.ServiceRegistry;
import com.taobao.android.favsdk.favinterface.ITBCheckCallback;
import com.taobao.android.favsdk.favinterface.ITBFavCallback;
import com.taobao.android.favsdk.favinterface.ITBFavGoodsService;
import com.taobao.ju.android.R;
import com.taobao.tao.Globals;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;

public class FavoriteAdapterImpl implements FavoriteAdapter {

    /**
     * Null until init finds the service; each call checks it, so a service missing from the
     * registry turns every call into a no-op.
     */
    ITBFavGoodsService favGoodsService = null;

    /**
     * Only one listener is held, and registering another replaces it.
     */
    private OnFavoriteListener favoriteListener;

    @Override
    public void init() {
        favGoodsService = ServiceRegistry.getInstance().findAliAdaptService(ITBFavGoodsService.class);
        if (favGoodsService != null) {
            // Tags the service with the business code once, before this adapter sends any add,
            // delete or check request through it.
            favGoodsService.setBizCode("detail");
        }
    }

    @Override
    public void release() {
        favGoodsService = null;
    }

    @Override
    public void addItem(String itemId) {
        if (favGoodsService != null) {
            favGoodsService.addFavoriteItem(itemId, new ITBFavCallback() {
                @Override
                public void onFavSuccess(int i, Object o) {
                    if (favoriteListener != null) {
                        favoriteListener.onItemAdded();
                    }
                }

                @Override
                public void onFavError(int errCode, String errMsg, String originalJSONArray, Object tbFavArrayNO) {
                    // Both add error paths show the same toast and leave the listener uncalled.
                    // The toast uses the application context, so no activity is needed.
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFavSystemError(int errCode, String errMsg, String originalJSONArray, Object tbFavArrayNO) {
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void removeItem(String itemId) {
        if (favGoodsService != null) {
            favGoodsService.deleteFavoriteItem(itemId, new ITBFavCallback() {
                @Override
                public void onFavSuccess(int i, Object o) {
                    if (favoriteListener != null) {
                        favoriteListener.onItemDeleted();
                    }
                }

                @Override
                public void onFavError(int errCode, String errMsg, String originalJSONArray, Object tbFavArrayNO) {
                    // Both delete error paths show the delete-failure toast and leave the listener
                    // uncalled.
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFavSystemError(int errCode, String errMsg, String originalJSONArray, Object tbFavArrayNO) {
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void checkFavStatus(String itemId) {
        if (favGoodsService != null) {
            favGoodsService.isFavoriteItem(itemId, new ITBCheckCallback() {
                @Override
                public void onFavSuccess(boolean isFav) {
                    if (favoriteListener != null) {
                        // A status check reuses the add and delete events, so the listener cannot
                        // tell a check result from a completed user action.
                        if (isFav) {
                            favoriteListener.onItemAdded();
                        } else {
                            favoriteListener.onItemDeleted();
                        }
                    }
                }

                // Check failures are dropped: there is no toast and no listener call.
                @Override
                public void onFavError(String errCode, String errMsg) {
                }

                @Override
                public void onFavSystemError(String errCode, String errMsg) {
                }
            });
        }
    }

    @Override
    public void registerFavoriteListener(OnFavoriteListener listener) {
        this.favoriteListener = listener;
    }

    @Override
    public void unRegisterFavoriteListener(OnFavoriteListener listener) {
        // Clears the listener whatever argument is passed, so unregistering any listener detaches
        // the current one.
        favoriteListener = null;
    }
}
