/*
 * Fetches one page of item ratings through an Mtop GET request and turns the reply into a
 * RateResult. getRemoteData copies the filter and paging values from a PageParam into a JSON
 * request body and sends it with syncRequest, which blocks the calling thread until the reply
 * arrives. On an API success with a body, it passes the raw bytes to parseRateResponse; on any
 * other outcome it builds an error result itself. parseRateResponse decodes the bytes, lets
 * RateResponseParser split out the success flag, error fields and data object, then copies the
 * counts and each rate entry into InteractParams objects.
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.facade.LogFacade;
import com.taobao.ju.android.detail.model.comment.InteractParams;
import com.taobao.ju.android.detail.model.comment.PageParam;
import com.taobao.ju.android.detail.model.comment.RateResponseParser;
import com.taobao.ju.android.detail.model.comment.RateResult;
import com.taobao.wireless.detail.DetailSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONArray;
import org.json.JSONObject;

public class RateFetcher {
    /**
     * Keys read from the PageParam for paging; the values go out under PARAM_PAGENO and
     * PARAM_PAGESIZE instead.
     */
    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "n";

    public static final String PARAM_AUCTIONNUMID = "auctionNumId";
    public static final String PARAM_HASRATECONTENT = "hasRateContent";
    public static final String PARAM_HASPIC = "hasPic";
    public static final String PARAM_RATETYPE = "rateType";
    public static final String PARAM_COMMENTTAG = "expression";

    public static final String PAGEEX = "timestamp";
    public static final String NEXTINDEX = "nextIndex";

    /**
     * Request-body names for paging, filled from the values stored under PAGE and PAGE_SIZE.
     */
    public static final String PARAM_PAGESIZE = "pageSize";
    public static final String PARAM_PAGENO = "pageNo";


    /**
     * Returns null when condition is null, because no request is sent then; otherwise it always
     * returns a non-null RateResult.
     */
    public static RateResult getRemoteData(final Context context, final PageParam condition) {
        final MtopRequest request = new MtopRequest();
        RateResult result = null;
        request.apiName = "mtop.wdetail.getItemRates";
        request.version = "3.0";

        if (condition != null) {
            // A key is put even when getValue returns nothing; under fastjson's default settings a
            // null map value is left out of the JSON string.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(PARAM_HASRATECONTENT, condition.getValue(PARAM_HASRATECONTENT));
            params.put(PARAM_AUCTIONNUMID, condition.getValue(PARAM_AUCTIONNUMID));
            params.put(PARAM_RATETYPE, condition.getValue(PARAM_RATETYPE));
            params.put(PARAM_COMMENTTAG, condition.getValue(PARAM_COMMENTTAG));
            params.put(PARAM_HASPIC, condition.getValue(PARAM_HASPIC));
            // Renames the paging keys: a PageParam holding page=2 and n=20 produces "pageNo":2 and
            // "pageSize":20 in the body.
            params.put(PARAM_PAGENO, condition.getValue(PAGE));
            params.put(PARAM_PAGESIZE, condition.getValue(PAGE_SIZE));

            request.data = JSON.toJSONString(params);

            // Built with DetailSettings.ttid and sent as GET.
            MtopResponse response = Mtop.instance(context)
                    .build(request, DetailSettings.ttid)
                    .reqMethod(MethodEnum.GET)
                    .syncRequest();
            // All three checks must pass. An API success with null bytedata still falls into the
            // error branch below.
            if (response != null && response.isApiSuccess() && response.bytedata != null) {
                result = parseRateResponse(response.bytedata);
            } else {
                result = new RateResult();
                result.errorCode = "1";
                // The null test comes first, so the later method calls on response never run on
                // null.
                if (response == null || response.isSystemError() || response.is41XResult()) {
                    result.errStr = "\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                } else {
                    if (response.isApiLockedResult()) {
                        result.errStr = "\u54ce\u54df\u5582\uff0c\u88ab\u6324\u7206\u5566\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                    } else if (response.isNetworkError()) {
                        result.errStr = "\u4eb2\uff0c\u60a8\u7684\u624b\u673a\u7f51\u7edc\u4e0d\u592a\u987a\u7545\u5594~";
                    } else {
                        // For other failures the server's own return message is shown.
                        result.errStr = response.getRetMsg();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Never returns null and never throws; every failure is reported through errorCode "1".
     */
    private static RateResult parseRateResponse(byte[] byteArray) {
        final RateResult ret = new RateResult();
        try {
            RateResponseParser parser = new RateResponseParser();
            // Decodes as UTF-8; any exception from here on is caught at the end.
            String parseStr = new String(byteArray, "UTF-8");
            LogFacade.Logd("Taobao", "detail comment url-resp:" + parseStr);
            // Fills parser.success, errCode, errInfo and data, which are read below.
            parser.parseResult(parseStr);
            if (parser.success) {
                ret.errorCode = parser.errCode;
                ret.errStr = parser.errInfo;

                if (parser.data.has("total")) {
                    // Parses total as an int after trimming spaces, so " 35 " gives 35. A
                    // non-numeric value throws; the catch then sets errorCode to "1", but the
                    // fields already copied are kept.
                    ret.totalnum = Integer.parseInt(parser.data.getString("total").trim());
                }
                if (parser.data.has("feedAllCount")) {
                    // The feed counts are kept as the strings the server sent.
                    ret.feedAllCount = parser.data.getString("feedAllCount");
                }
                if (parser.data.has("feedGoodCount")) {
                    ret.feedGoodCount = parser.data.getString("feedGoodCount");
                }
                if (parser.data.has("feedNormalCount")) {
                    ret.feedNormalCount = parser.data.getString("feedNormalCount");
                }
                if (parser.data.has("feedBadCount")) {
                    ret.feedBadCount = parser.data.getString("feedBadCount");
                }
                if (parser.data.has("feedPicCount")) {
                    ret.feedPicCount = parser.data.getString("feedPicCount");
                }
                if (parser.data.has("feedAppendCount")) {
                    ret.feedAppendCount = parser.data.getString("feedAppendCount");
                }

                if (parser.data.has("allowInteract")) {
                    // Only the exact string "true" gives true; a missing key leaves the default.
                    ret.allowInteract = "true".equals(parser.data.getString("allowInteract"));
                }

                List<String> ratIds = new ArrayList<String>();
                if (parser.data.has("rateList")) {
                    JSONArray rateList = parser.data.getJSONArray("rateList");
                    // An empty or missing rateList leaves ret.data null rather than an empty
                    // array.
                    if (rateList.length() > 0) {
                        ret.data = new InteractParams[rateList.length()];
                        for (int index = 0; index < rateList.length(); index++) {
                            JSONObject rate = rateList.getJSONObject(index);
                            InteractParams rateInfo = new InteractParams();
                            // These eight keys are read without a has() check. If any one is
                            // missing, getString throws and the whole parse ends in the catch,
                            // leaving ret.data only partly filled.
                            rateInfo.userId = rate.getString("userId");
                            rateInfo.userNick = rate.getString("userNick");
                            rateInfo.userStar = rate.getString("userStar");
                            rateInfo.userHeadPicUrl = rate.getString("headPicUrl");
                            rateInfo.annoy = rate.getString("annoy");
                            rateInfo.rateType = rate.getString("rateType");
                            rateInfo.feedback = rate.getString("feedback");
                            rateInfo.feedbackDate = rate.getString("feedbackDate");

                            if (rate.has("id")) {
                                rateInfo.id = rate.getString("id");
                            }

                            if (rate.has("userMark")) {
                                rateInfo.userMark = rate.getString("userMark");
                            }

                            // Per-rate allowInteract and hasDetail are read only when the
                            // top-level allowInteract is true. When the top-level flag is false,
                            // both keep their defaults. A rate without "id" adds a null to ratIds.
                            if (ret.allowInteract && rate.has("allowInteract")) {
                                rateInfo.allowInteract = "true".equals(rate.getString("allowInteract"));
                                if (rateInfo.allowInteract) {
                                    ratIds.add(rateInfo.id);
                                }
                            }

                            if (ret.allowInteract && rate.has("hasDetail")) {
                                rateInfo.hasDetail = "true".equals(rate.getString("hasDetail"));
                            }

                            if (rate.has("userProfile")) {
                                rateInfo.userProfile = rate.getString("userProfile");
                            }

                            if (rate.has("reply")) {
                                rateInfo.reply = rate.getString("reply");
                            }

                            if (rate.has("skuMap")) {
                                JSONObject skuMap = rate.getJSONObject("skuMap");
                                Iterator<String> skuMapKeys = skuMap.keys();
                                // Joins the SKU entries as "key:value" followed by two spaces, in
                                // the order the iterator returns them. For example,
                                // {"color":"red","size":"M"} becomes "color:red  size:M  ".
                                String rateSkuMap = "";
                                while (skuMapKeys.hasNext()) {
                                    String key = skuMapKeys.next();
                                    rateSkuMap += key + ":" + skuMap.getString(key) + "  ";
                                }
                                // Strips the trailing two-space separator, giving "color:red
                                // size:M". An empty skuMap gives "", so sku stays unset.
                                if (rateSkuMap.length() > 2) {
                                    rateInfo.sku = rateSkuMap.substring(0, rateSkuMap.length() - 2);
                                }
                            }

                            if (rate.has("feedPicPathList")) {
                                JSONArray picPathList = rate.getJSONArray("feedPicPathList");
                                int len = picPathList.length();
                                if (len > 0) {
                                    // An empty picture list leaves feedPicPathList null.
                                    rateInfo.feedPicPathList = new String[len];
                                    for (int k = 0; k < len; k++) {
                                        rateInfo.feedPicPathList[k] = picPathList.getString(k);
                                    }
                                }
                            }

                            if (rate.has("appendedFeed")) {
                                JSONObject appendedFeed = rate.getJSONObject("appendedFeed");
                                // An empty appendedFeed object is skipped. A non-empty one must
                                // contain appendedFeedback and intervalDay, or the parse fails in
                                // the catch.
                                if (appendedFeed.length() > 0) {
                                    rateInfo.appendedFeedback = appendedFeed.getString("appendedFeedback");
                                    rateInfo.intervalDay = appendedFeed.getString("intervalDay");
                                    if (appendedFeed.has("reply")) {
                                        rateInfo.nextreply = appendedFeed.getString("reply");
                                    }

                                    if (appendedFeed.has("appendFeedPicPathList")) {
                                        JSONArray appendPicPathList = appendedFeed.getJSONArray("appendFeedPicPathList");
                                        int len = appendPicPathList.length();
                                        if (len > 0) {
                                            rateInfo.appendedfeedPicPathList = new String[len];
                                            for (int i = 0; i < len; i++) {
                                                rateInfo.appendedfeedPicPathList[i] = appendPicPathList.getString(i);
                                            }
                                        }
                                    }

                                }
                            }

                            // Each slot matches the position of its rate in the response.
                            ret.data[index] = rateInfo;
                        }
                    }
                }
            } else {
                // On parser failure, errStr receives the error code rather than errInfo.
                ret.errorCode = "1";
                ret.errStr = parser.errCode;
                // Any error code containing NO_RATES counts as an empty success: errorCode becomes
                // "SUCCESS", total becomes 0 and data stays null. A null errCode throws here and
                // lands in the catch.
                if (parser.errCode.contains("NO_RATES")) {
                    ret.errorCode = "SUCCESS";
                    ret.errStr = parser.errInfo;
                    ret.totalnum = 0;
                }

            }
        } catch (Exception e) {
            // Only errorCode is reset. errStr and any fields set before the exception stay as they
            // were.
            ret.errorCode = "1";
            LogFacade.printStackTrace(e);
        }
        return ret;
    }

}
