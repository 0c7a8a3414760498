// Stand-in for the trade SDK's MtopRequestParams (outside code that nobody holds): the parameters of an mtop request.
package com.taobao.android.trade.boost.request.mtop;

import java.util.Map;

public interface MtopRequestParams {

    /** The request's business parameters, sent as the mtop request's data. */
    Map<String, String> toMap();
}
