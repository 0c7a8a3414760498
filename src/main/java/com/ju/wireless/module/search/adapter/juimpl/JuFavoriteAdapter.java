/*
 * Forwards the search module's favorite calls to a favorites service looked up in a service
 * registry. init must run first to obtain the service. Until then, and after release, add, remove
 * and check do nothing. Results come back through callbacks. Successes go to the single registered
 * listener, add and remove failures show a short toast, and check failures are dropped.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import com.taobao.tao.Globals;
import android.widget.Toast;

import com.ali.adapt.api.ServiceRegistry;
import com.taobao.android.favsdk.favinterface.ITBCheckCallback;
import com.taobao.android.favsdk.favinterface.ITBFavCallback;
import com.taobao.android.favsdk.favinterface.ITBFavGoodsService;
import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;

public class JuFavoriteAdapter implements FavoriteAdapter{

    /**
     * This is null until init finds a service and is reset by release. Every operation checks it
     * before use.
     */
    ITBFavGoodsService favGoodsService = null;
    @Override
    public void init() {
        favGoodsService = ServiceRegistry.getInstance()
                .findAliAdaptService(ITBFavGoodsService.class);

        if (favGoodsService != null) {
            // The business code is set once per init, so it applies to every later request made
            // through this service.
            favGoodsService.setBizCode("detail");
        }

    }

    @Override
    public void release() {
        favGoodsService = null;
    }

    @Override
    public void addItem(String itemId) {
        if (favGoodsService != null){
            // The callback reads the listener field when it fires, not when the request starts. So
            // whichever listener is registered at reply time is the one notified, and none is
            // notified if it was cleared meanwhile.
            favGoodsService.addFavoriteItem(itemId, new ITBFavCallback() {
                @Override
                public void onFavSuccess(int type, Object result) {
                    if (listener != null){
                        listener.onItemAdded();
                    }
                }

                @Override
                public void onFavError(int type, String code, String msg, Object result) {
                    // Both error kinds show the same message. The toast uses the application
                    // context, so no activity is needed.
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFavSystemError(int type, String code, String msg, Object result) {
                    Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void removeItem(String itemId) {
        if (favGoodsService != null){
            favGoodsService.deleteFavoriteItem(itemId, new ITBFavCallback() {
                @Override
                public void onFavSuccess(int type, Object result) {
                    if (listener != null){
                        listener.onItemDeleted();
                    }
                }

                @Override
                public void onFavError(int type, String code, String msg, Object result) {
                    Toast.makeText(Globals.getApplication(),
                            R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFavSystemError(int type, String code, String msg, Object result) {
                    Toast.makeText(Globals.getApplication(),
                            R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void checkFavStatus(String itemId) {
        if (favGoodsService != null){
            // A successful check reuses the change events: true is reported as onItemAdded and
            // false as onItemDeleted. The listener cannot tell a status check from an actual add
            // or delete.
            favGoodsService.isFavoriteItem(itemId, new ITBCheckCallback() {
                @Override
                public void onFavSuccess(boolean isFav) {
                    if (listener != null){
                        if( isFav ){
                            listener.onItemAdded();
                        }else{
                            listener.onItemDeleted();
                        }
                    }
                }

                // Check failures are ignored, so the listener hears nothing and keeps whatever
                // state it had.
                @Override
                public void onFavError(String code, String msg) {

                }

                @Override
                public void onFavSystemError(String code, String msg) {

                }
            });
        }
    }

    /**
     * Only one listener is held, and registering another replaces it.
     */
    private OnFavoriteListener listener;

    @Override
    public void registerFavoriteListener(OnFavoriteListener listener) {
        this.listener = listener;

    }

    @Override
    public void unRegisterFavoriteListener(OnFavoriteListener listener) {
        // The listener is cleared whatever argument is passed, even if it is not the one
        // registered.
        this.listener = null;

    }
}
