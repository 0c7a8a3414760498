/*
 * Base for network strategies. The constructor stores a host, a key and a result callback, and
 * subclasses start their requests in startNet.
 */
package com.taobao.ju.android.market.network;

import com.taobao.ju.android.market.sign.InteractKey;

public abstract class BaseNetStrategy {

	public static interface INetStrategy {
		void startAnalysis(Object mtopResp);

		void errorAnalysis();
	}

	protected com.taobao.ju.android.market.b.a_2 host;
	protected InteractKey interactKey;
    protected INetStrategy netStrategy;

	public BaseNetStrategy(com.taobao.ju.android.market.b.a_2 host, InteractKey interactKey, INetStrategy netStrategy) {
		this.host = host;
		this.interactKey = interactKey;
        this.netStrategy = netStrategy;
	}

    /**
     * After this call all three fields are null, so later callbacks must check netStrategy before
     * using it.
     */
    public void onDestroy(){
        host = null;
        interactKey = null;
        netStrategy = null;
    }

	public abstract void startNet();

}
