/*
 * Downloads a configuration document from a CDN URL and turns it into a ConfigDO. syncRequest
 * checks the URL, calls syncCDN to fetch and decode the body, compares the body's MD5 digest with
 * mMD5 when one is given, then parses the JSON with fastjson. Both methods write the inherited
 * success and error fields, and syncRequest reads the code left by syncCDN to pick the final one.
 */
package com.taobao.orange.request;

import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.util.MD5Util;
import com.taobao.orange.util.OLog;
import com.taobao.orange.util.StringUtil;
import com.taobao.verify.Verifier;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * cdn请求
 */
public class CdnConfigResourceRequest extends ORequest<ConfigDO> {
    public String mUrl;
    /**
     * Null or empty skips the digest check in syncRequest.
     */
    public String mMD5;

    /**
     * cdn请求
     * @param url cdn url
     * @param md5 expected md5 of the content, may be empty
     */
    public CdnConfigResourceRequest(String url, String md5){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mUrl = url;
        this.mMD5 = md5;
    }

    @Override
    public ConfigDO syncRequest(){
        ConfigDO configDO = null;
        // A blank URL fails with 8003 before any network call.
        if(StringUtil.isBlank(this.mUrl)){
            mErrorCode = 8003;
            return configDO;
        }
        try {
            String jsonConfigInfo = syncCDN(this.mUrl);
            if(StringUtil.isBlank(jsonConfigInfo)){
                // If 8002 is still set, syncCDN recorded nothing, as with a null response or a
                // body without bytes, so 8000 is reported; an HTTP status or 8001 from syncCDN is
                // kept.
                if(mErrorCode == 8002){
                    mErrorCode = 8000;
                }
                OLog.e("CdnConfigResourceRequest", "[syncRequest]get content from cdn is null!");
                return configDO;
            }
            // The digest covers the decoded string, so the charset chosen in syncCDN decides
            // whether it can match.
            String md5 = MD5Util.md5(jsonConfigInfo);
            if(!TextUtils.isEmpty(mMD5) && !md5.equals(mMD5)) {
                mErrorCode = 8004;
                OLog.e("CdnConfigResourceRequest", "[syncRequest]get content from cdn MD5 error!", "mMD5", mMD5, "md5", md5);
                return configDO;
            }
            // Success is marked only after parsing returns; a parse exception goes to the catch
            // with 8001.
            configDO = JSON.parseObject(jsonConfigInfo, ConfigDO.class);
            mIsSucess = true;
            if(OLog.isPrintLog(OLog.Level.I)) OLog.i("CdnConfigResourceRequest", "[syncRequest]", "configDO", configDO.toString());
        } catch(Exception e){
            mIsSucess = false;
            mErrorCode = 8001;
            mErrorMsg = e.toString();
            OLog.e("CdnConfigResourceRequest", "[syncRequest] String content to IndexDO failed", e);
        }
        return configDO;
    }

    /**
     * 获取CDN配置
     */
    public String syncCDN(String cdnUrl) {
        if (StringUtil.isBlank(cdnUrl)) {
            mErrorCode = 8003;
            return null;
        }
        try {
            if(OLog.isPrintLog(OLog.Level.I))OLog.i("CdnConfigResourceRequest", "[syncCDN] cdn url:" + cdnUrl);
            RequestImpl request = new RequestImpl(mUrl);
            DegradableNetwork dn = new DegradableNetwork(GlobalOrange.getContext());
            Response response = dn.syncSend(request, null);
            if (response == null) {
                OLog.e("CdnConfigResourceRequest", "[syncCDN]get content by http error,result is null!url:" + cdnUrl);
                return null;
            }
            // Any non-200 status, such as 404, becomes the error code itself, with status and
            // description in the message.
            if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
                mErrorCode = response.getStatusCode();
                mErrorMsg = "cdn " + response.getStatusCode() + "::" + response.getDesc();
                OLog.e("CdnConfigResourceRequest", "[syncCDN]get content from cdn failed!", "url", cdnUrl, "detail", mErrorMsg);
                return null;
            }
            String jsonConfig = "";
            if (response.getBytedata() != null) {
                byte[] responseData = response.getBytedata();
                List<String> contentTypes = response.getConnHeadFields().get("Content-Type");
                String contentType = null;
                if (contentTypes != null && contentTypes.size() == 1) {
                    contentType = contentTypes.get(0);
                }
                String charSet = "GBK";
                // The lower-cased Content-Type is searched by substring: 'application/json;
                // charset=UTF-8' gives UTF-8, one containing gb2312 or gbk gives GBK, one naming
                // none, such as 'application/json', gives UTF-8, and a missing or repeated header
                // gives GBK.
                if (contentType == null) {
                    charSet = "GBK";
                } else if (contentType.toLowerCase().indexOf("utf-8") >= 0) {
                    charSet = "UTF-8";
                } else if (contentType.toLowerCase().indexOf("gb2312") >= 0) {
                    charSet = "GBK";
                } else if (contentType.toLowerCase().indexOf("gbk") >= 0) {
                    charSet = "GBK";
                } else {
                    charSet = "UTF-8";
                }
                jsonConfig = new String(responseData, charSet);
            }
            // When there were no body bytes this is an empty string, which syncRequest treats as
            // blank.
            return jsonConfig;
        } catch (Exception e) {
            // Network errors and an unsupported charset end here with 8001 and the exception text
            // as the message.
            mIsSucess = false;
            mErrorCode = 8001;
            mErrorMsg = e.toString();
            OLog.e("CdnConfigResourceRequest", "[syncCDN]get content from cdn exception,url:" + cdnUrl + ",detail:", e);
            return null;
        }
    }
}
