/*
 * Asks the Mtop API, with a synchronous GET, for the index matching the client's app-index and
 * version-index versions, and parses the reply into an IndexDO. Both versions are copied into an
 * IndexInputDO, the response is converted to an IndexMtopResponse, and its data string is parsed
 * with fastjson; results and errors go into the fields inherited from ORequest.
 */
package com.taobao.orange.request;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.IndexInputDO;
import com.taobao.orange.model.IndexMtopResponse;
import com.taobao.orange.util.OLog;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * index请求
 */
public class IndexRequest extends ORequest<IndexDO> {
    public String mClientAppIndexVersion;
    public String mClientVersionIndexVersion;

    /**
     * index请求
     * @param clientAppIndexVersion client app index version
     * @param clientVersionIndexVersion client version index version
     */
    public IndexRequest(String clientAppIndexVersion, String clientVersionIndexVersion){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mClientAppIndexVersion = clientAppIndexVersion;
        this.mClientVersionIndexVersion = clientVersionIndexVersion;
    }

    @Override
    public IndexDO syncRequest() {
        IndexDO indexDO = null;
        IndexInputDO iido = new IndexInputDO();
        iido.clientAppIndexVersion = mClientAppIndexVersion;
        iido.clientVersionIndexVersion = mClientVersionIndexVersion;
        MtopResponse response = Mtop.instance(GlobalOrange.getContext()).build(iido, null)
                .reqMethod(MethodEnum.GET).syncRequest();
        // Success of the API call alone sets mIsSucess; an empty output object then keeps it true
        // but records 8000, while an exception during conversion or parsing flips it back to false
        // with 8001.
        if(response.isApiSuccess()) {
            mIsSucess = true;
            try {
                BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(response, IndexMtopResponse.class);
                if (outDo != null) {
                    // The JSON string carried in the output data becomes the IndexDO; a non-String
                    // payload fails the cast and is handled by the catch.
                    indexDO = JSON.parseObject((String) outDo.getData(), IndexDO.class);
                    if(OLog.isPrintLog(OLog.Level.I)) OLog.i("IndexRequest", "syncRequest", "appindexDO", indexDO.toString());
                } else {
                    mErrorCode = 8000;
                    OLog.e("IndexRequest", "[syncRequest] outputDo is empty");
                }
            } catch (Exception e) {
                mIsSucess = false;
                mErrorCode = 8001;
                mErrorMsg = e.toString();
                OLog.e("IndexRequest", "[syncRequest] String value to IndexDO failed", e);
            }
        } else {
            // A failed API call leaves indexDO null and records the Mtop response code, with ret
            // code and ret message appended to the message.
            mErrorCode = response.getResponseCode();
            StringBuffer sb = new StringBuffer();
            sb.append("mtopResCode=").append(mErrorCode).append("retCode=").append(response.getRetCode()).append("retMsg=").append(response.getRetMsg());
            mErrorMsg = sb.toString();
            OLog.e("IndexRequest", "[syncRequest] MtopResponse api do not success"
                    , "error", mErrorMsg);
        }
        return indexDO;
    }
}
