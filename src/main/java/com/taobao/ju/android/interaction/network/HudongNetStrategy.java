/*
 * Fetches interaction data with an MTOP request built from the interact key. The response's data
 * JSON goes to the analysis callback on success; errorAnalysis is called on failure.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.network.mtop.business.HudongBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class HudongNetStrategy extends BaseNetStrategy {
    /**
     * Created lazily on the first startNet and reused by later calls on the same strategy.
     */
    private HudongBusiness business;

    public HudongNetStrategy(InteractMold mold, IInteractSDKProvider.InteractKey interactKey, INetStrategy analysisStrategy) {
        super(mold, interactKey, analysisStrategy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startNet() {
        // Without a key, startNet does nothing: no request is sent, no layer notification is made
        // and no callback runs.
        if (interactKey != null) {
            if (business == null) {
                // Built with the application context and a null business listener, so results
                // arrive only through the adapter passed to getHudong.
                business = new HudongBusiness(AppContext.getApplication(), null);
            }
            interactKey.notifyLayerDataRequest();
            // Both callbacks check analysisStrategy because onDestroy may clear it before the
            // response arrives. The molds read the answer's data JSON (its "model").
            business.getHudong(interactKey, new INetEventAdapter() {
                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                    if (analysisStrategy != null) {
                        analysisStrategy.startAnalysis(response.getDataJsonObject());
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object context) {
                    if (analysisStrategy != null) {
                        analysisStrategy.errorAnalysis();
                    }
                }
            });
        }
    }
}
