/*
 * Builds the signed request URL for one page of item reviews and parses the reply into a
 * CommentPageResult holding DetailCommentItem entries. setParam must come before getApiUrl, which
 * reads the shared Parameter and returns null without it. Each getApiUrl call also re-runs the SDK
 * setup and installs a CommentSignProvider as the signer on TaoApiRequest. syncPaser never throws:
 * every outcome, including a parse failure, is reported through errorCode and errStr on the
 * returned result.
 */
package com.taobao.tao.detail.business;

import android.taobao.apirequest.ApiResponse;
import android.taobao.apirequest.TaoApiRequest;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.common.i.DLConnectorHelper;
import android.taobao.util.Parameter;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.NumberUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentConnector implements DLConnectorHelper{

    public static final String PARAM_HASRATECONTENT="hasRateContent";
    public static final String PARAM_AUCTIONNUMID="auctionNumId";
    public static final String PARAM_RATETYPE="rateType";
    public static final String PARAM_COMMENTTAG="expression";
	public static final String PARAM_HASPIC = "hasPic";
    public static final String PARAM_PAGENO = "pageNo";
    public static final String PARAM_PAGESIZE = "pageSize";
    /**
     * Null until setParam is called; getApiUrl builds no URL while it is null.
     */
    private Parameter params;

    /**
     * Read once in the constructor, so a later change to the global base URL does not reach this
     * instance.
     */
    public String   baseUrl   ;
    /**
     * 取得请求的基础地址.
     */
    public CommentConnector() {
        baseUrl =SDKConfig.getInstance().getGlobalBaseUrl();
    }

    /**
     * The SDK, TTID, app key and security setup run again on every call, before the request is
     * built, so signing works even if nothing else initialised them first.
     */
    @Override
    public String getApiUrl() {
        // 初始化SDK与签名
        TaoSDK.init(JuApp.getApp(), null,
		EnvConfig.getAppKey());
        SDKConfig.getInstance().setGlobalTTID(EnvConfig.TTID);

		SDKConfig.getInstance().setGlobalAppkey(EnvConfig.getAppKey());
		android.taobao.apirequest.SecurityManager.getInstance().init(JuApp.getApp());

        // setISign is called on the class rather than on the request, so this signer applies to
        // later TaoApiRequest instances too, not only the one built below.
        TaoApiRequest.setISign(new CommentSignProvider(this));

        String url = null;
        final TaoApiRequest request = new TaoApiRequest();
        request.addParams("api", "mtop.wdetail.getItemRates");
        request.addParams("v", "3.0");

        // With no parameters the method skips building and returns null.
        if (params != null) {
            request.addDataParam(PARAM_HASRATECONTENT, params.getValue(PARAM_HASRATECONTENT));
            request.addDataParam(PARAM_AUCTIONNUMID, params.getValue(PARAM_AUCTIONNUMID));
            request.addDataParam(PARAM_RATETYPE, params.getValue(PARAM_RATETYPE));
            request.addDataParam(PARAM_COMMENTTAG, params.getValue(PARAM_COMMENTTAG));
			request.addDataParam(PARAM_HASPIC, params.getValue(PARAM_HASPIC));
            // Page number and page size come from the keys "page" and "n", not from PARAM_PAGENO
            // and PARAM_PAGESIZE, so whoever fills the Parameter must use those two keys.
            request.addDataParam(PARAM_PAGENO, params.getValue("page"));
            request.addDataParam(PARAM_PAGESIZE, params.getValue("n"));
            url = request.generalRequestUrl(baseUrl);
		String logMsg = "detail comment url:" + url;
        }
        return url;
    }

    @Override
    public Object syncPaser(byte[] responseData)  {
        CommentPageResult result = new CommentPageResult();
        try
        {
	    ApiResponse res = new ApiResponse();
	    String content = new String(responseData, "UTF-8");
	    String logMsg  = "detail comment url-resp:" + content;
	    res.parseResult(content);

            if(res.success)
            {
                result.errorCode = res.errCode;
                result.errStr = res.errInfo;
                if(res.data.has("total")){
                    // total is trimmed before parsing; the feed counts below stay as the server's
                    // strings and are set only when present.
                    result.totalnum = NumberUtil.parseInt(res.data.getString("total").trim());
                }

                if(res.data.has("feedAllCount")){
                    result.feedAllCount = res.data.getString("feedAllCount");
                }

                if(res.data.has("feedGoodCount")){
                    result.feedGoodCount = res.data.getString("feedGoodCount");
                }

                if(res.data.has("feedNormalCount")){
                    result.feedNormalCount = res.data.getString("feedNormalCount");
                }

                if(res.data.has("feedBadCount")){
                    result.feedBadCount = res.data.getString("feedBadCount");
                }

                if(res.data.has("feedPicCount")){
                    result.feedPicCount = res.data.getString("feedPicCount");
                }

                if(res.data.has("feedAppendCount")){
                    result.feedAppendCount = res.data.getString("feedAppendCount");
                }

                if (res.data.has("rateList")) {
                    JSONArray array = res.data.getJSONArray("rateList");
                    // An empty or missing rateList leaves result.data null rather than a
                    // zero-length array.
                    if(array.length() > 0) {
                        result.data = new DetailCommentItem[array.length()];

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            DetailCommentItem item = new DetailCommentItem();

                            // These eight fields are read with getString, which throws when a key
                            // is missing; one incomplete entry therefore drops the whole page into
                            // the catch block.
                            item.userId = obj.getString("userId");

                            item.userNick = obj.getString("userNick");

                            item.userStar = obj.getString("userStar");

                            item.userHeadPicUrl = obj.getString("headPicUrl");

                            item.annoy = obj.getString("annoy");

                            item.rateType = obj.getString("rateType");

                            item.feedback = obj.getString("feedback");

                            item.feedbackDate = obj.getString("feedbackDate");

                            if(obj.has("reply"))
                            {
                                item.reply= obj.getString("reply");
                            }

                            if(obj.has("skuMap"))
                            {
                                JSONObject skuMap = obj.getJSONObject("skuMap");
                                Iterator<String> sit = skuMap.keys();
                                // Each key:value pair is followed by two spaces and the trailing
                                // two are cut off. For example {"color":"red","size":"L"} gives
                                // "color:red  size:L  " and then "color:red  size:L", in the order
                                // keys() yields them.
                                String skuText = "";
                                while(sit.hasNext())
                                {
                                    String sk = sit.next();
                                    skuText += sk+":"+skuMap.getString(sk)+"  ";
                                }
                                // An empty skuMap leaves the text empty, so sku stays null instead
                                // of going through substring.
                                if(skuText.length()>2) {
                                    item.sku = skuText.substring(0, skuText.length() - 2);
                                }
                            }

                            if(obj.has("feedPicPathList"))
                            {
                                JSONArray picarr = obj.getJSONArray("feedPicPathList");
                                int len = picarr.length();
                                if(len > 0)
                                {
                                    item.feedPicPathList = new String[len];
                                    for(int ci=0;ci<len; ci++)
                                    {
                                        item.feedPicPathList[ci] = picarr.getString(ci);
                                    }
                                }
                            }
                            //追评字段
                            if(obj.has("appendedFeed")){
                                JSONObject appendObj =  obj.getJSONObject("appendedFeed");
                                // An empty appendedFeed object is skipped. A non-empty one must
                                // carry appendedFeedback and intervalDay or the page fails.
                                if(appendObj.length() > 0)
                                {
                                    item.appendedFeedback = appendObj.getString("appendedFeedback");
                                    item.intervalDay = appendObj.getString("intervalDay");
                                    if(appendObj.has("reply")){
                                        item.nextreply = appendObj.getString("reply");
                                    }

                                    if(appendObj.has("appendFeedPicPathList"))
                                    {
                                        JSONArray picarr = appendObj.getJSONArray("appendFeedPicPathList");
                                        int len = picarr.length();
                                        if(len > 0)
                                        {
                                            item.appendedfeedPicPathList = new String[len];
                                            for(int ci=0;ci<len; ci++)
                                            {
                                                item.appendedfeedPicPathList[ci] = picarr.getString(ci);
                                            }
                                        }
                                    }
                                }
                            }
                            // Items keep the index of their rateList entry, so every slot of
                            // result.data is filled.
                            result.data[i] = item;
                        }
                    }
                }
            } else {
                // On failure the server's error code is moved into errStr and errorCode becomes
                // "1".
                result.errorCode = "1";
                result.errStr = res.errCode;

                // An error code containing NO_RATES is reported as a successful empty page:
                // errorCode "SUCCESS", total 0 and data left null.
                if (res.errCode.contains("NO_RATES")) {
                    result.errorCode = "SUCCESS";
                    result.errStr = res.errInfo;
                    result.totalnum = 0;
                }
            }
        } catch(Exception e)
        {
            result.errorCode = "1";
		Logger2.e("DetailCommentConnHelper", e);
        }

        return result;
    }

    @Override
    public void setParam(Parameter para) {
        this.params=para;
    }

}
