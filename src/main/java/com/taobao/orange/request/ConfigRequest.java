/*
 * Fetches one namespace's configuration through a synchronous GET on the Mtop API and parses it
 * into a ConfigDO. The name and version go into a NameSpaceInputDO, the response is converted into
 * a NameSpaceMtopResponse whose data string is parsed with fastjson, and the outcome is recorded
 * in the inherited success and error fields.
 */
package com.taobao.orange.request;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.NameSpaceInputDO;
import com.taobao.orange.model.NameSpaceMtopResponse;
import com.taobao.orange.util.OLog;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * config请求
 */
public class ConfigRequest extends ORequest<ConfigDO> {
    public String mName;
    public String mVersion;

    /**
     * config请求
     * @param name namespace name
     * @param version namespace version
     */
    public ConfigRequest(String name, String version){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mName = name;
        this.mVersion = version;
    }

    @Override
    public ConfigDO syncRequest() {
        ConfigDO configDO = null;
        NameSpaceInputDO nsido = new NameSpaceInputDO();
        nsido.name = mName;
        nsido.version = mVersion;
        MtopResponse response = Mtop.instance(GlobalOrange.getContext()).build(nsido, null)
                .reqMethod(MethodEnum.GET).syncRequest();
        // mIsSucess is set as soon as the API reports success, so a null output object leaves it
        // true with code 8000; only a conversion or parse exception resets it to false with 8001.
        if (response.isApiSuccess()) {
            mIsSucess = true;
            try {
                BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(response, NameSpaceMtopResponse.class);
                if (outDo != null) {
                    // The output data is cast to String before parsing, so a non-string payload
                    // throws and lands in the catch with code 8001.
                    configDO = JSON.parseObject((String) outDo.getData(), ConfigDO.class);
                    if(OLog.isPrintLog(OLog.Level.I)) OLog.i("ConfigRequest", "[syncRequest]", "configDO", configDO.toString());
                } else {
                    mErrorCode = 8000;
                    OLog.i("ConfigRequest", "[syncRequest] outputDo is empty");
                }
            } catch (Exception e) {
                mIsSucess = false;
                mErrorCode = 8001;
                mErrorMsg = e.toString();
                OLog.e("ConfigRequest", "[syncRequest] String value to ConfigDO failed", e);
            }
        } else {
            // On API failure the error code is the Mtop response code, and the message joins it
            // with the ret code and ret message, with no separators between the labelled parts.
            mErrorCode = response.getResponseCode();
            StringBuffer sb = new StringBuffer();
            sb.append("mtopResCode=").append(mErrorCode).append("retCode=").append(response.getRetCode()).append("retMsg=").append(response.getRetMsg());
            mErrorMsg = sb.toString();
            OLog.i("ConfigRequest", "[syncRequest] MtopResponse api do not success",
                    "error", mErrorMsg);
        }
        return configDO;
    }
}
