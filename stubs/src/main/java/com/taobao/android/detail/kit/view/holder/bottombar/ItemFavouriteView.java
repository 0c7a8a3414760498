// Stand-in for the detail kit's ItemFavouriteView: the favourite button; a click adds or removes the item through UserCollectBusiness and the state travels as event 20303.
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.fav.FavStatusChangedEvent;
import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ItemFavouriteView implements EventSubscriber<FavStatusChangedEvent> {

    final Context context;
    CollectionParams mCollectionStatus = CollectionParams.NORMAL;
    private final View favView;
    private final WaitingView waitingView;
    private long itemId;
    private UserCollectBusiness business;

    public ItemFavouriteView(Context context, View favView, WaitingView waitingView) {
        this.context = context;
        this.favView = favView;
        this.waitingView = waitingView;
        favView.setOnClickListener(new FavoriteClickListener(this));
        EventCenter.getInstance(context).register(20303, this);
    }

    public void setIds(String itemId, String shopId, String sellerId) {
        this.itemId = NumberUtil.parseLong(itemId);
    }

    void doFavorite(boolean add) {
        if (itemId == 0 || mCollectionStatus == CollectionParams.WAITING) {
            return;
        }
        if (business == null) {
            business = new UserCollectBusiness(context, null);
        }
        final CollectionParams before = mCollectionStatus;
        final CollectionParams after = add ? CollectionParams.DONE : CollectionParams.NORMAL;
        post(CollectionParams.WAITING);
        INetEventAdapter listener = new INetEventAdapter() {
            @Override
            public void onSuccess(int requestCode, MtopResponse response, BaseOutDo outDo, Object paramObject) throws GenericException {
                post(after);
            }

            @Override
            public void onError(int requestCode, MtopResponse response, Object reqContent) throws GenericException {
                post(before);
            }

            @Override
            public void onException(int requestCode, Object paramObject, GenericException exception) {
                post(before);
            }
        };
        if (add) {
            business.insertUserCollectMsg(0L, itemId, listener);
        } else {
            business.deleteUserCollectMsg(itemId, listener);
        }
    }

    private void post(CollectionParams status) {
        EventCenter.getInstance(context).postEvent(new FavStatusChangedEvent(status));
    }

    @Override
    public EventResult handleEvent(FavStatusChangedEvent event) {
        if (event == null || event.params == null) {
            return DetailEventResult.FAILURE;
        }
        mCollectionStatus = event.params;
        flushImage();
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public void flushImage() {
        waitingView.setVisibility(mCollectionStatus == CollectionParams.WAITING ? View.VISIBLE : View.GONE);
        favView.setSelected(mCollectionStatus == CollectionParams.DONE);
    }

    public void reloadImage() {
        flushImage();
    }
}
