// Stand-in for the mtop client's network settings of one request (mtopsdk.mtop.common.MtopNetworkProp): the method that
// its builder sends the request with.
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.intf.MtopBuilder;

public class MtopNetworkProp {

    private final MtopBuilder builder;

    public MtopNetworkProp(MtopBuilder builder) {
        this.builder = builder;
    }

    public void setMethod(MethodEnum method) {
        builder.reqMethod(method);
    }
}
