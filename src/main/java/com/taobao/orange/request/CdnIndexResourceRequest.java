/*
 * Fetches the index document from a CDN URL and parses it into an IndexDO. syncRequest rejects a
 * blank URL, gets the decoded body from syncCDN, checks its MD5 digest against mMD5 when that is
 * non-empty, and hands the text to fastjson. The two methods share the inherited error fields:
 * syncCDN records HTTP and exception failures, and syncRequest replaces the initial 8002 only when
 * the body turns out blank.
 */
package com.taobao.orange.request;

import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.util.MD5Util;
import com.taobao.orange.util.OLog;
import com.taobao.orange.util.StringUtil;
import com.taobao.verify.Verifier;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * cdn请求
 */
public class CdnIndexResourceRequest extends ORequest<IndexDO> {

    public String mUrl;
    /**
     * Compared with the MD5 of the decoded body; a null or empty value accepts any non-blank body.
     */
    public String mMD5;

    /**
     * cdn请求
     * @param cdnurl cdn url
     * @param md5 expected md5 of the content, may be empty
     */
    public CdnIndexResourceRequest(String cdnurl, String md5){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mUrl = cdnurl;
        this.mMD5 = md5;
    }

    @Override
    public IndexDO syncRequest(){
        IndexDO indexDO = null;
        if(StringUtil.isBlank(this.mUrl)){
            mErrorCode = 8003;
            return indexDO;
        }
        try {
            String jsonConfigInfo = syncCDN(mUrl);
            if(StringUtil.isBlank(jsonConfigInfo)){
                // Only the untouched initial code is turned into 8000; a code syncCDN already set,
                // e.g. 503 from the server, stays so the caller sees that cause.
                if(mErrorCode == 8002){
                    mErrorCode = 8000;
                }
                OLog.e("CdnIndexResourceRequest", "[syncRequest]get content from cdn is null!");
                return indexDO;
            }
            // A mismatch returns null with 8004 and leaves mIsSucess false.
            if(!TextUtils.isEmpty(mMD5) && !MD5Util.md5(jsonConfigInfo).equals(mMD5)){
                mErrorCode = 8004;
                OLog.e("CdnIndexResourceRequest", "[syncRequest]get content from cdn MD5 error!");
                return indexDO;
            }
            // Reaching the next line means parsing did not throw; a malformed body is caught below
            // as 8001.
            indexDO = JSON.parseObject(jsonConfigInfo, IndexDO.class);
            mIsSucess = true;
            if(OLog.isPrintLog(OLog.Level.I))OLog.i("CdnIndexResourceRequest", "cdn syncRequest", "appindexDO", indexDO.toString());
        } catch(Exception e){
            mIsSucess = false;
            mErrorCode = 8001;
            mErrorMsg = e.toString();
            OLog.e("CdnIndexResourceRequest", "[syncRequest] String content to IndexDO failed", e);
        }
        return indexDO;
    }

    public String syncCDN(String url){
        if(StringUtil.isBlank(url)) {
            mErrorCode = 8003;
            return null;
        }
        try {
            if(OLog.isPrintLog(OLog.Level.I))OLog.i("CdnIndexResourceRequest", "[syncCDN] cdn url:" + url);

            RequestImpl request = new RequestImpl(mUrl);
            DegradableNetwork dn = new DegradableNetwork(GlobalOrange.getContext());
            Response response = dn.syncSend(request, null);
            if(response == null){
                OLog.e("CdnIndexResourceRequest", "[syncCDN]get content by http error,result is null!url:" + url);
                return null;
            }
            // Only HTTP 200 is accepted; other statuses are copied into mErrorCode and described
            // in mErrorMsg as 'cdn <status>::<desc>'.
            if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
                mErrorCode = response.getStatusCode();
                mErrorMsg = "cdn " + response.getStatusCode() + "::" + response.getDesc();
                OLog.e("CdnIndexResourceRequest", "[syncCDN]get content from cdn failed!", "url", url
                        , "detail", mErrorMsg);
                return null;
            }

            String jsonConfig = "";
            if (response.getBytedata() != null) {
                byte[] responseData = response.getBytedata();
                List<String> contentTypes = response.getConnHeadFields().get("Content-Type");
                String contentType = null;
                // The charset is taken from a single Content-Type value; no value or several
                // values fall back to GBK.
                if(contentTypes != null && contentTypes.size() == 1){
                    contentType = contentTypes.get(0);
                }
                String charSet = "GBK";
                if(contentType == null){
                    charSet = "GBK";
                }else if (contentType.toLowerCase().indexOf("utf-8") >= 0) {
                    charSet = "UTF-8";
                } else if(contentType.toLowerCase().indexOf("gb2312") >= 0){
                    charSet = "GBK";
                } else if(contentType.toLowerCase().indexOf("gbk") >= 0){
                    charSet = "GBK";
                }else{
                    charSet = "UTF-8";
                }
                jsonConfig = new String(responseData, charSet);
            }
            // Stays empty when the response carried no bytes.
            return jsonConfig;
        }catch(Exception e){
            // Any exception during the send or decoding yields null with 8001 and the exception's
            // text.
            mIsSucess = false;
            mErrorCode = 8001;
            mErrorMsg = e.toString();
            OLog.e("CdnIndexResourceRequest", "[syncCDN]get content from cdn exception,url:"+url+",detail:", e);
            return null;
        }
    }
}
