// Stand-in for the mtop client's IRemoteBaseListener: also told apart of system failures (network, gateway).
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener extends IRemoteListener {

    void onSystemError(int requestType, MtopResponse response, Object context);
}
