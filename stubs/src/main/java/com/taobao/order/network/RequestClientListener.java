// Stand-in for the order SDK's network listener (not in the tree): what a request client reports.
package com.taobao.order.network;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface RequestClientListener {

    void onStart(Map<String, String> initParam);

    void onSuccess(MtopResponse mtopResponse, BaseOutDo outDo, Object context, Map<String, String> initParam);

    void onError(MtopResponse mtopResponse, Object context, Map<String, String> initParam);

    void onSystemError(MtopResponse mtopResponse, Object context, Map<String, String> initParam);

    void parseParamError(String paramName, String paramDescription, Map<String, String> initParam);
}
