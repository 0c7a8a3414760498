// Stand-in for the detail SDK's MarketFlashActivityViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.RequestManager;
import com.taobao.android.detail.sdk.request.UserTrack;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

public class MarketFlashActivityViewModel extends MainViewModel {
    public MarketFlashActivityViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    /** Asks the server for the market's flash sales; the answer goes to listener. */
    public void load(Context context, RequestListener<MarketFlashActivity, Response> listener) {
        RequestManager.getInstance().fetchData(UserTrack.KEY_TODAY_CRAZY, mNodeBundle, listener);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
