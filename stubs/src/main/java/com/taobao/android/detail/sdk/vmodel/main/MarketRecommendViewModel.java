// Stand-in for the detail SDK's MarketRecommendViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.RequestManager;
import com.taobao.android.detail.sdk.request.UserTrack;
import com.taobao.android.detail.sdk.request.market.MarketRecommendData;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

import mtopsdk.mtop.domain.MtopResponse;

public class MarketRecommendViewModel extends MainViewModel {
    public String itemId;
    public String sellerId;
    public String tpId;
    public String logicArea;

    public MarketRecommendViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null) {
            itemId = nodeBundle.itemNode != null ? nodeBundle.itemNode.itemId : null;
            sellerId = nodeBundle.sellerNode != null ? nodeBundle.sellerNode.userId : null;
            if (nodeBundle.verticalNode != null && nodeBundle.verticalNode.superMarketNode != null) {
                tpId = nodeBundle.verticalNode.superMarketNode.tpId;
                logicArea = nodeBundle.verticalNode.superMarketNode.logicArea;
            }
        }
    }

    /** Asks the server for the recommendations; the answer goes to listener. */
    public void load(Context context, final RequestListener<MarketRecommendData, MtopResponse> listener) {
        RequestManager.getInstance().fetchData(UserTrack.KEY_MARKET_RECOMMEND, mNodeBundle, new MtopRequestListener<MarketRecommendData>() {
            @Override
            public void onSuccess(MarketRecommendData data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(MtopResponse error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public int getViewModelType() {
        return 41001;
    }
}
