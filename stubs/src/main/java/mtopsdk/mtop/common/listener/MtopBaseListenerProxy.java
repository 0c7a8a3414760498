// Stand-in for the mtop SDK's base of its listener proxies (mtopsdk.mtop.common.listener.MtopBaseListenerProxy, in no
// part): holds the caller's listener and whether a cached answer reached it.
package mtopsdk.mtop.common.listener;

import mtopsdk.mtop.common.MtopListener;

public class MtopBaseListenerProxy implements MtopListener {

    protected MtopListener listener;
    public boolean isCached;

    public MtopBaseListenerProxy(MtopListener listener) {
        this.listener = listener;
    }
}
