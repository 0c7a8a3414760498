/*
 * Fetches item ratings with a synchronous Mtop GET to mtop.wdetail.getItemRates version 3.0 and
 * returns them as a RateStatistics. getRemoteData renames RequestParams values to the API's
 * parameter names and sends them as a JSON data string. It either parses the reply body or returns
 * errorCode "1" with a message chosen by the kind of failure. parseCommentResponse reads the
 * totals, feedback counts and per-rate details out of ApiResult.data. It turns any parse exception
 * into errorCode "1".
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.model.comment.ApiResult;
import com.taobao.ju.android.detail.model.comment.RateItem;
import com.taobao.ju.android.detail.model.comment.RateStatistics;
import com.taobao.ju.android.detail.model.comment.RequestParams;
import com.taobao.tao.detail.biz.DetailConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentApi {
    public static final String PARAM_PAGENO = "pageNo";
    public static final String PARAM_PAGESIZE = "pageSize";
    public static final String PARAM_HASRATECONTENT = "hasRateContent";
    public static final String PARAM_AUCTIONNUMID = "auctionNumId";
    public static final String PARAM_RATETYPE = "rateType";
    public static final String PARAM_COMMENTTAG = "expression";
    public static final String PARAM_HASPIC = "hasPic";
    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "n";
    public static final String PAGEEX = "timestamp";
    public static final String NEXTINDEX = "nextIndex";

    public static RateStatistics getRemoteData(Context context, RequestParams param) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.wdetail.getItemRates");
        request.setVersion("3.0");
        RateStatistics rateStatistics;

        // A null params object returns null without any request, so callers must handle null as
        // well as an error-filled result.
        if (param == null) {
            rateStatistics = null;
        } else {

            Map<String, Object> requestParam = new HashMap<>();
            requestParam.put(PARAM_HASRATECONTENT, param.getValue(PARAM_HASRATECONTENT));
            requestParam.put(PARAM_AUCTIONNUMID, param.getValue(PARAM_AUCTIONNUMID));
            requestParam.put(PARAM_RATETYPE, param.getValue(PARAM_RATETYPE));
            requestParam.put(PARAM_COMMENTTAG, param.getValue(PARAM_COMMENTTAG));
            requestParam.put(PARAM_HASPIC, param.getValue(PARAM_HASPIC));
            // Paging values are read from RequestParams under "page" and "n" but sent as pageNo
            // and pageSize; for example, page 2 and n 20 become pageNo 2 and pageSize 20.
            requestParam.put(PARAM_PAGENO, param.getValue(PAGE));
            requestParam.put(PARAM_PAGESIZE, param.getValue(PAGE_SIZE));
            request.setData(JSON.toJSONString(requestParam));

            MtopResponse response = Mtop.instance(context).build(request, DetailConfig.ttid)
                    .reqMethod(MethodEnum.GET).syncRequest();
            // The body is parsed only when the API call succeeded and bytes are present; every
            // other case returns a new RateStatistics with errorCode "1".
            if (response != null && response.isApiSuccess() &&
                    response.getBytedata() != null) {
                rateStatistics = parseCommentResponse(response.getBytedata());
            } else {
                rateStatistics = new RateStatistics();
                rateStatistics.errorCode = "1";
                // The message checks run in order: a null response, a system error or a 41X result
                // gets the busy fallback; then come the API-locked text, the network text, and
                // finally the server's retMsg.
                if (response == null || response.isSystemError() || response.is41XResult()) {
                    rateStatistics.errStr = "小二很忙，系统很累，请稍后重试";
                } else {
                    if (response.isApiLockedResult()) {
                        rateStatistics.errStr = "哎哟喂，被挤爆啦，请稍后重试";
                    } else if (response.isNetworkError()) {
                        rateStatistics.errStr = "亲，您的手机网络不太顺畅喔~";
                    } else {
                        rateStatistics.errStr = response.getRetMsg();
                    }
                }
            }
        }
        return rateStatistics;
    }

    private static RateStatistics parseCommentResponse(byte[] response) {
        RateStatistics ret = new RateStatistics();
        try {
            ApiResult result = new ApiResult();
            // The body is decoded as UTF-8 and logged in full before parsing.
            String rspData = new String(response, "UTF-8");
            LogUtil2.Logd("Taobao", "detail comment url-resp:" + rspData);
            result.parseResult(rspData);

            // On success errorCode and errStr are copied from the result rather than set to fixed
            // values.
            if (result.success) {
                ret.errorCode = result.errCode;
                ret.errStr = result.errInfo;
                if (result.data.has("total")) {
                    // The total is trimmed before Integer.parseInt; a non-numeric value throws,
                    // which the catch below turns into errorCode "1".
                    ret.totalnum = Integer.parseInt(result.data.getString("total").trim());
                }
                if (result.data.has("feedAllCount")) {
                    ret.feedAllCount = result.data.getString("feedAllCount");
                }
                if (result.data.has("feedGoodCount")) {
                    ret.feedGoodCount = result.data.getString("feedGoodCount");
                }
                if (result.data.has("feedNormalCount")) {
                    ret.feedNormalCount = result.data.getString("feedNormalCount");
                }
                if (result.data.has("feedBadCount")) {
                    ret.feedBadCount = result.data.getString("feedBadCount");
                }
                if (result.data.has("feedPicCount")) {
                    ret.feedPicCount = result.data.getString("feedPicCount");
                }
                if (result.data.has("feedAppendCount")) {
                    ret.feedAppendCount = result.data.getString("feedAppendCount");
                }
                if (result.data.has("allowInteract")) {
                    // allowInteract is true only for the exact string "true".
                    ret.allowInteract = "true".equals(result.data.getString("allowInteract"));
                }

                ArrayList<String> idArray = new ArrayList<>();

                if (result.data.has("rateList")) {
                    JSONArray rateList = result.data.getJSONArray("rateList");
                    if (rateList.length() > 0) {
                        // The array is allocated only for a non-empty list, so an absent or empty
                        // rateList leaves data unassigned.
                        ret.data = new RateItem[rateList.length()];
                        for (int i = 0; i < rateList.length(); i++) {
                            JSONObject rateItem = rateList.getJSONObject(i);
                            RateItem item = new RateItem();
                            // These eight keys are read without a has check; org.json's getString
                            // throws JSONException when one is missing, and the catch then marks
                            // the whole result as errorCode "1" with data only partly filled.
                            item.userId = rateItem.getString("userId");
                            item.userNick = rateItem.getString("userNick");
                            item.userStar = rateItem.getString("userStar");
                            item.userHeadPicUrl = rateItem.getString("headPicUrl");
                            item.annoy = rateItem.getString("annoy");
                            item.rateType = rateItem.getString("rateType");
                            item.feedback = rateItem.getString("feedback");
                            item.feedbackDate = rateItem.getString("feedbackDate");

                            if (rateItem.has("id")) {
                                item.id = rateItem.getString("id");
                            }
                            if (rateItem.has("userMark")) {
                                item.userMark = rateItem.getString("userMark");
                            }
                            // Per-rate allowInteract and hasDetail are read only when the
                            // top-level allowInteract is true; otherwise they keep their defaults.
                            if (ret.allowInteract && rateItem.has("allowInteract")) {
                                item.allowInteract = "true".equals(rateItem.getString("allowInteract"));
                                if (item.allowInteract) {
                                    idArray.add(item.id);
                                }
                            }
                            if (ret.allowInteract && rateItem.has("hasDetail")) {
                                item.hasDetail = "true".equals(rateItem.getString("hasDetail"));
                            }

                            if (rateItem.has("userProfile")) {
                                item.userProfile = rateItem.getString("userProfile");
                            }

                            if (rateItem.has("reply")) {
                                item.reply = rateItem.getString("reply");
                            }

                            if (rateItem.has("skuMap")) {
                                JSONObject skuMapObj = rateItem.getJSONObject("skuMap");
                                Iterator<String> iter = skuMapObj.keys();
                                // Pairs are joined as "key:value" followed by two spaces, and the
                                // final two spaces are cut; for example, color red and size L give
                                // "color:red  size:L" in the order keys() returns. An empty map
                                // leaves sku unset.
                                String sku = "";
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    String value = skuMapObj.getString(key);
                                    sku += key + ":" + value + "  ";
                                }
                                if (sku.length() > 2) {
                                    item.sku = sku.substring(0, sku.length() - 2);
                                }
                            }

                            if (rateItem.has("feedPicPathList")) {
                                JSONArray picArray = rateItem.getJSONArray("feedPicPathList");
                                int cntPic = picArray.length();
                                // An empty picture array leaves the field unassigned instead of
                                // holding a zero-length array.
                                if (cntPic > 0) {
                                    item.feedPicPathList = new String[cntPic];
                                    for (int j = 0; j < cntPic; j++) {
                                        item.feedPicPathList[j] = picArray.getString(j);
                                    }
                                }
                            }
                            if (rateItem.has("appendedFeed")) {
                                JSONObject appendedfeed = rateItem.getJSONObject("appendedFeed");
                                // An empty appendedFeed object is skipped; a non-empty one must
                                // contain appendedFeedback and intervalDay, or getString throws.
                                if (appendedfeed.length() > 0) {
                                    item.appendedFeedback = appendedfeed.getString("appendedFeedback");
                                    item.intervalDay = appendedfeed.getString("intervalDay");
                                    if (appendedfeed.has("reply")) {
                                        item.nextreply = appendedfeed.getString("reply");
                                    }
                                    if (appendedfeed.has("appendFeedPicPathList")) {
                                        JSONArray appendfeedPicPathArray = appendedfeed.getJSONArray("appendFeedPicPathList");
                                        int cntPic = appendfeedPicPathArray.length();
                                        if (cntPic > 0) {
                                            item.appendedfeedPicPathList = new String[cntPic];
                                            for (int j = 0; j < cntPic; j++) {
                                                item.appendedfeedPicPathList[j] = appendfeedPicPathArray.getString(j);
                                            }
                                        }
                                    }
                                }
                            }
                            ret.data[i] = item;
                        }
                    }
                }
            } else {
                // A failed result returns errorCode "1" with the errCode text as errStr. Any
                // errCode containing NO_RATES is instead treated as success with a total of 0 and
                // errInfo as the message.
                ret.errorCode = "1";
                ret.errStr = result.errCode;
                if (result.errCode.contains("NO_RATES")) {
                    ret.errorCode = "SUCCESS";
                    ret.errStr = result.errInfo;
                    ret.totalnum = 0;
                }
            }
        } catch (Exception e) {
            // The catch covers decoding, JSON and number errors alike; fields assigned before the
            // exception remain in ret.
            ret.errorCode = "1";
            LogUtil2.printStackTrace(e);
        }
        return ret;
    }

}
