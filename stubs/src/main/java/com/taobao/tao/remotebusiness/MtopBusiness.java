// Stand-in for the mtop client's MtopBusiness: a RemoteBusiness built for a given Mtop instance.
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

public class MtopBusiness extends RemoteBusiness {

    protected MtopBusiness(MtopRequest request, String ttid) {
        super(request, ttid);
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request) {
        return new MtopBusiness(request, null);
    }

    public MtopBusiness registerListener(MtopListener listener) {
        registeListener(listener);
        return this;
    }
}
