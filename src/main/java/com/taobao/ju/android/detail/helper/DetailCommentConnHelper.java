/*
 * Fetches one page of item ratings by a synchronous Mtop GET call to "mtop.wdetail.getItemRates"
 * version 3.0 and turns the reply into a CommentPageDataObj. getRemoteData copies chosen values
 * from a Parameter into a JSON request body and sends it. On a failed or empty response it builds
 * an error object itself; otherwise it passes the raw bytes to syncPaser. syncPaser decodes them,
 * lets ApiResponse split out the success flag, error fields and data object, then copies the
 * counts and each rateList entry into DetailCommentItem objects. An errorCode of "1" marks every
 * failure path in both methods.
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.ju.android.detail.model.comment.ApiResponse;
import com.taobao.ju.android.detail.model.comment.CommentPageDataObj;
import com.taobao.ju.android.detail.model.comment.DetailCommentItem;
import com.taobao.ju.android.detail.model.comment.Parameter;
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

public class DetailCommentConnHelper {

    /** 是否有评论内容 */
    public static final String PARAM_HASRATECONTENT = "hasRateContent";
    /** 商品id */
    public static final String PARAM_AUCTIONNUMID = "auctionNumId";
    /** 评论类型 */
    public static final String PARAM_RATETYPE = "rateType";
    /** 获取评论标签 */
    public static final String PARAM_COMMENTTAG = "expression";
    /** 商品是否有买家秀 */
    public static final String PARAM_HASPIC = "hasPic";
    /** 下一个索引 */
    public static final String NEXTINDEX = "nextIndex";

    /** 评论第几页 */
    public static final String PAGE = "page";
    /**
     * Server-side name for the page number; getRemoteData reads the value from Parameter under
     * PAGE and sends it under this key.
     */
    public static final String PARAM_PAGENO = "pageNo";
    /** 分页大小 */
    public static final String PAGE_SIZE = "n";
    /**
     * Server-side name for the page size; the value is read from Parameter under PAGE_SIZE ("n")
     * and sent under this key.
     */
    public static final String PARAM_PAGESIZE = "pageSize";
    public static final String PAGEEX = "timestamp";

    /**
     * Returns null only when param is null. Otherwise it returns an object with errorCode "1" on a
     * failed call, or whatever syncPaser produces from the body.
     */
    public static CommentPageDataObj getRemoteData(Context context, Parameter param) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.wdetail.getItemRates");
        mtopRequest.setVersion("3.0");

        CommentPageDataObj paser = null;
        if (param == null) {
            return null;
        }

        Map<String, String> datas = new HashMap<String, String>();
        datas.put(PARAM_HASRATECONTENT, param.getValue(PARAM_HASRATECONTENT));
        datas.put(PARAM_AUCTIONNUMID, param.getValue(PARAM_AUCTIONNUMID));

        datas.put(PARAM_RATETYPE, param.getValue(PARAM_RATETYPE));
        datas.put(PARAM_COMMENTTAG, param.getValue(PARAM_COMMENTTAG));
        datas.put(PARAM_HASPIC, param.getValue(PARAM_HASPIC));
        // The page number and size are stored under the short keys "page" and "n" but are sent as
        // "pageNo" and "pageSize".
        datas.put(PARAM_PAGENO, param.getValue(PAGE));
        datas.put(PARAM_PAGESIZE, param.getValue(PAGE_SIZE));
        mtopRequest.setData(JSON.toJSONString(datas));

        MtopResponse response = null;
        // syncRequest hands back the response directly rather than through a callback, so this
        // method holds its caller until the call completes.
        response = Mtop.instance(context).build(mtopRequest, DetailConfig.ttid).reqMethod(MethodEnum.GET)
                .syncRequest();
        // The null check comes first so the later flag checks never run on a null response. The
        // first matching branch picks the message: null, system or 41X errors, then a locked API,
        // then a network error, else the server's retMsg.
        if (response == null || !response.isApiSuccess() || response.getBytedata() == null) {
            paser = new CommentPageDataObj();
            paser.errorCode = "1";
            if (response == null || response.isSystemError() || response.is41XResult()) {
                paser.errStr = "小二很忙，系统很累，请稍后重试";
            } else if (response.isApiLockedResult()) {
                paser.errStr = "哎哟喂，被挤爆啦，请稍后重试";
            } else if (response.isNetworkError()) {
                paser.errStr = "亲，您的手机网络不太顺畅喔~";
            } else {
                paser.errStr = response.getRetMsg();
            }
        } else {
            byte[] data = response.getBytedata();
            // Only an API-success response that has a body reaches the parser.
            paser = syncPaser(data);
        }
        return paser;
    }

    /**
     * Any exception, such as a missing required field or a non-numeric total, falls into the
     * catch. The result then keeps the fields already filled, gets errorCode "1", and keeps any
     * errStr set earlier.
     */
    private static CommentPageDataObj syncPaser(byte[] s) {
        CommentPageDataObj result = new CommentPageDataObj();
        try {
            ApiResponse rs = new ApiResponse();
            String ret = new String(s, "UTF-8");
            LogUtils.Logd("Taobao", "detail comment url-resp:" + ret);
            rs.parseResult(ret);
            if (rs.success) {
                // On success errorCode is the server's errCode, not a fixed value, so callers
                // compare against what the server sends.
                result.errorCode = rs.errCode;
                result.errStr = rs.errInfo;
                if (rs.data.has("total")) {
                    // The value is trimmed first, so " 12 " gives 12. A non-numeric value throws
                    // NumberFormatException and the whole page ends with errorCode "1".
                    result.totalnum = Integer.parseInt(rs.data.getString("total").trim());
                }
                if (rs.data.has("feedAllCount")) {
                    // The per-type counts are kept as the strings the server sent, without
                    // parsing.
                    result.feedAllCount = rs.data.getString("feedAllCount");
                }
                if (rs.data.has("feedGoodCount")) {
                    result.feedGoodCount = rs.data.getString("feedGoodCount");
                }
                if (rs.data.has("feedNormalCount")) {
                    result.feedNormalCount = rs.data.getString("feedNormalCount");
                }
                if (rs.data.has("feedBadCount")) {
                    result.feedBadCount = rs.data.getString("feedBadCount");
                }
                if (rs.data.has("feedPicCount")) {
                    result.feedPicCount = rs.data.getString("feedPicCount");
                }
                if (rs.data.has("feedAppendCount")) {
                    result.feedAppendCount = rs.data.getString("feedAppendCount");
                }
                if (rs.data.has("allowInteract")) {
                    // Only the exact text "true" turns this on. Any other value, or a missing key,
                    // leaves the field as it was.
                    result.allowInteract = "true".equals(rs.data.getString("allowInteract"));
                }
                ArrayList<String> ids = new ArrayList<String>();
                if (rs.data.has("rateList")) {
                    JSONArray parray = rs.data.getJSONArray("rateList");
                    // An empty rateList leaves result.data unassigned, so callers must handle it
                    // as well as an empty array.
                    if (parray.length() > 0) {
                        result.data = new DetailCommentItem[parray.length()];
                        for (int i = 0; i < parray.length(); i++) {
                            JSONObject p = parray.getJSONObject(i);
                            DetailCommentItem item = new DetailCommentItem();
                            // These eight fields are read with getString, which throws when a key
                            // is missing, so one incomplete entry aborts the rest of the page.
                            item.userId = p.getString("userId");
                            item.userNick = p.getString("userNick");
                            item.userStar = p.getString("userStar");
                            item.userHeadPicUrl = p.getString("headPicUrl");
                            item.annoy = p.getString("annoy");
                            item.rateType = p.getString("rateType");
                            item.feedback = p.getString("feedback");
                            item.feedbackDate = p.getString("feedbackDate");

                            if (p.has("id")) {
                                item.id = p.getString("id");
                            }
                            if (p.has("userMark")) {
                                item.userMark = p.getString("userMark");
                            }
                            // Per-item allowInteract and hasDetail are read only when the
                            // page-level flag is true. With a page flag of false, every item keeps
                            // its default for both.
                            if (result.allowInteract && p.has("allowInteract")) {
                                item.allowInteract = "true".equals(p.getString("allowInteract"));
                                if (item.allowInteract) {
                                    // ids gathers the id of each item marked interactive. If an
                                    // entry had no "id", item.id is whatever DetailCommentItem
                                    // starts with.
                                    ids.add(item.id);
                                }
                            }
                            if (result.allowInteract && p.has("hasDetail")) {
                                item.hasDetail = "true".equals(p.getString("hasDetail"));
                            }
                            if (p.has("userProfile")) {
                                item.userProfile = p.getString("userProfile");
                            }
                            if (p.has("reply")) {
                                item.reply = p.getString("reply");
                            }
                            if (p.has("skuMap")) {
                                JSONObject jso = p.getJSONObject("skuMap");
                                Iterator<String> iter = jso.keys();
                                String key;
                                String value;
                                // Each pair is appended as "key:value" plus two spaces, and the
                                // last two spaces are cut off. {"color":"red","size":"L"} gives
                                // "color:red  size:L", in the order keys() returns them.
                                String sku = "";
                                while (iter.hasNext()) {
                                    key = iter.next();
                                    value = jso.getString(key);
                                    sku += new StringBuilder().append(key).append(":").append(value).append("  ")
                                            .toString();
                                }
                                // An empty skuMap leaves sku as "", which fails this check, so
                                // item.sku is not set.
                                if (sku.length() > 2) {
                                    item.sku = sku.substring(0, sku.length() - 2);
                                }
                            }
                            if (p.has("feedPicPathList")) {
                                JSONArray picArray = p.getJSONArray("feedPicPathList");
                                int size = picArray.length();
                                // An empty picture list leaves feedPicPathList unassigned rather
                                // than a zero-length array.
                                if (size > 0) {
                                    item.feedPicPathList = new String[size];
                                    for (int j = 0; j < size; j++) {
                                        item.feedPicPathList[j] = picArray.getString(j);
                                    }
                                }
                            }
                            if (p.has("appendedFeed")) {
                                JSONObject jso = p.getJSONObject("appendedFeed");
                                // An empty appendedFeed object is skipped. A non-empty one must
                                // carry appendedFeedback and intervalDay, or getString throws.
                                if (jso.length() > 0) {
                                    item.appendedFeedback = jso.getString("appendedFeedback");
                                    item.intervalDay = jso.getString("intervalDay");
                                    if (jso.has("reply")) {
                                        // The reply to the follow-up review goes into nextreply,
                                        // separate from the top-level reply read earlier.
                                        item.nextreply = jso.getString("reply");
                                    }
                                    if (jso.has("appendFeedPicPathList")) {
                                        JSONArray picArray = jso.getJSONArray("appendFeedPicPathList");
                                        int size = picArray.length();
                                        if (size > 0) {
                                            item.appendedfeedPicPathList = new String[size];
                                            for (int j = 0; j < size; j++) {
                                                item.appendedfeedPicPathList[j] = picArray.getString(j);
                                            }
                                        }
                                    }
                                }
                            }

                            // Slots are filled in order. If an entry throws, the earlier slots
                            // stay filled and the later ones stay null in the returned result.
                            result.data[i] = item;
                        }
                    }
                }
            } else {
                // On a failed API call, errStr holds the error code, not the human-readable
                // errInfo.
                result.errorCode = "1";
                result.errStr = rs.errCode;
                // An errCode that contains "NO_RATES" is reported as errorCode "SUCCESS" with
                // totalnum 0 and the server's errInfo. A null errCode throws here and ends in the
                // catch with errorCode "1".
                if (rs.errCode.contains("NO_RATES")) {
                    result.errorCode = "SUCCESS";
                    result.errStr = rs.errInfo;
                    result.totalnum = 0;
                }
            }
        } catch (Exception e) {
            // errStr is not touched here, so it may still hold a message copied before the
            // exception.
            result.errorCode = "1";
            LogUtils.printStackTrace(e);
        }
        return result;
    }
}
