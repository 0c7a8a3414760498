/*
 * Fetches one page of item reviews over MTOP and turns the JSON reply into a CommentFeedData.
 * getRemoteData copies filter and paging values from a RateQuery into the request data and hands
 * the response bytes to parseResponse only when the API call succeeded with a body. Problems are
 * reported through errorCode "1" with an errStr rather than by throwing. A parser error code
 * containing NO_RATES becomes errorCode "SUCCESS" with totalnum 0.
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.DetailErrorReporter;
import com.taobao.ju.android.detail.model.comment.CommentDetail;
import com.taobao.ju.android.detail.model.comment.CommentFeedData;
import com.taobao.ju.android.detail.model.comment.RateParser;
import com.taobao.ju.android.detail.model.comment.RateQuery;
import com.taobao.wireless.detail.TtidConfig;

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

public class ItemCommentHelper {
	/**
	 * 默认请求评论数据参数
	 */
	public static final String PARAM_HASRATECONTENT = "hasRateContent";
	/**
	 * Keys sent in the request data map; each is also used to read its value from the RateQuery,
	 * except page number and page size.
	 */
	public static final String PARAM_AUCTIONNUMID = "auctionNumId";
	public static final String PARAM_RATETYPE = "rateType";
	public static final String PARAM_COMMENTTAG = "expression";
	public static final String PARAM_HASPIC = "hasPic";
	public static final String PARAM_PAGENO = "pageNo";
	public static final String PARAM_PAGESIZE = "pageSize";
	
	/**
	 * Keys read from the RateQuery: the PAGE value is sent as pageNo and the PAGE_SIZE value as
	 * pageSize.
	 */
	public static final String PAGE = "page";
	public static final String PAGEEX = "timestamp";
	public static final String NEXTINDEX = "nextIndex";
	public static final String PAGE_SIZE = "n";
	
	
	/**
	 * Returns null only for a null query, before any request is made; otherwise it always returns
	 * a CommentFeedData, possibly carrying an error.
	 */
	public static CommentFeedData getRemoteData(Context context, RateQuery query) {
		MtopRequest request = new MtopRequest();
		request.setApiName("mtop.wdetail.getItemRates");
		request.setVersion("3.0");
		if (query == null)
			return null;

		// 当前排序的值和页码
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put(PARAM_HASRATECONTENT, query.getValue(PARAM_HASRATECONTENT));
		dataMap.put(PARAM_AUCTIONNUMID, query.getValue(PARAM_AUCTIONNUMID));
		dataMap.put(PARAM_RATETYPE, query.getValue(PARAM_RATETYPE));
		dataMap.put(PARAM_COMMENTTAG, query.getValue(PARAM_COMMENTTAG));
		dataMap.put(PARAM_HASPIC, query.getValue(PARAM_HASPIC));
		// The query's "page" entry is renamed here, e.g. page 2 goes out as pageNo 2, and "n"
		// becomes pageSize below.
		dataMap.put(PARAM_PAGENO, query.getValue(PAGE));
		dataMap.put(PARAM_PAGESIZE, query.getValue(PAGE_SIZE));
		
		// The whole map is serialized with fastjson into the request's data string.
		request.setData(JSON.toJSONString(dataMap));

		MtopResponse mtopResponse = null;
		mtopResponse = Mtop.instance(context)
				.build(request, TtidConfig.ttid)
				.reqMethod(MethodEnum.GET).syncRequest();
		CommentFeedData commentFeedData = null;
		// Parsing needs all three: a response, an API success and a non-null body. Anything else
		// produces an error result with errorCode "1".
		if (mtopResponse != null && mtopResponse.isApiSuccess() && mtopResponse.getBytedata() != null) {
		    commentFeedData = parseResponse(mtopResponse.getBytedata());
		} else {
		    commentFeedData = new CommentFeedData();
            commentFeedData.errorCode = "1";
            // The checks run in order: null, system or 41X result first, then locked API, then
            // network error, and finally the server's own retMsg.
            if (mtopResponse == null || mtopResponse.isSystemError() || mtopResponse.is41XResult()) {
                commentFeedData.errStr = "小二很忙，系统很累，请稍后重试";
            } else if (mtopResponse.isApiLockedResult()) {
                commentFeedData.errStr = "哎哟喂，被挤爆啦，请稍后重试";
            } else if (mtopResponse.isNetworkError()) {
                commentFeedData.errStr = "亲，您的手机网络不太顺畅喔~";
            } else {
                commentFeedData.errStr = mtopResponse.getRetMsg();
            }
        }
		return commentFeedData;
	}

	/**
	 * Decodes the body as UTF-8, logs it and lets RateParser fill success, errCode, errInfo and
	 * data. Any exception is caught at the end: errorCode becomes "1", and fields already set stay
	 * in place.
	 */
	private static CommentFeedData parseResponse(byte[] data) {
		RateParser rateParser;

		CommentFeedData commentFeedData = new CommentFeedData();
		try {
			rateParser = new RateParser();
			String strData = new String(data, "UTF-8");
			DetailErrorReporter.Logd("Taobao", "detail comment url-resp:" + strData);
			rateParser.parseResult(strData);
			if (rateParser.success == true) {
				// 解析成功返回数据
				commentFeedData.errorCode = rateParser.errCode;
				commentFeedData.errStr = rateParser.errInfo;
				// 1.获取评价列表展示评价总数
				if (rateParser.data.has("total")) {
					// The value is trimmed and parsed as an int; non-numeric text throws and is
					// caught below, which sets errorCode to "1".
					commentFeedData.totalnum = Integer.parseInt(rateParser.data
							.getString("total").trim());
				}

				if (rateParser.data.has("feedAllCount")) {
					commentFeedData.feedAllCount = rateParser.data
							.getString("feedAllCount");
				}

				if (rateParser.data.has("feedGoodCount")) {
					commentFeedData.feedGoodCount = rateParser.data
							.getString("feedGoodCount");
				}
				if (rateParser.data.has("feedNormalCount")) {
					commentFeedData.feedNormalCount = rateParser.data
							.getString("feedNormalCount");
				}
				if (rateParser.data.has("feedBadCount")) {
					commentFeedData.feedBadCount = rateParser.data
							.getString("feedBadCount");
				}
				if (rateParser.data.has("feedPicCount")) {
					commentFeedData.feedPicCount = rateParser.data
							.getString("feedPicCount");
				}
				if (rateParser.data.has("feedAppendCount")) {
					commentFeedData.feedAppendCount = rateParser.data
							.getString("feedAppendCount");
				}
				// This top-level flag gates the per-comment allowInteract and hasDetail reads
				// below; while it is false, those fields are never read.
				if (rateParser.data.has("allowInteract")) {
					commentFeedData.allowInteract = "true"
							.equals(rateParser.data.getString("allowInteract"));
				}
				ArrayList<String> addInteractId = new ArrayList<String>();
				if (rateParser.data.has("rateList")) {
					// 2.返回评价列表全部评价
					JSONArray jsonArray = rateParser.data
							.getJSONArray("rateList");
					int mapSize = jsonArray.length();
					// The array is allocated only for a non-empty rateList, sized to its length.
					if (mapSize > 0) {
						commentFeedData.data = new CommentDetail[mapSize];
						for (int i = 0; i < mapSize; i++) {
							JSONObject structJo = jsonArray.getJSONObject(i);

							CommentDetail commentDetail = new CommentDetail();
							// 评论对象所需数据
							commentDetail.userId = structJo
									.getString("userId");
							commentDetail.userNick = structJo
									.getString("userNick");
							commentDetail.userStar = structJo
									.getString("userStar");
							commentDetail.userHeadPicUrl = structJo
									.getString("headPicUrl");
							commentDetail.annoy = structJo
									.getString("annoy");
							commentDetail.rateType = structJo
									.getString("rateType");
							commentDetail.feedback = structJo
									.getString("feedback");
							commentDetail.feedbackDate = structJo
									.getString("feedbackDate");
							if (structJo.has("id")) {
								commentDetail.id = structJo.getString("id");
							}
							if (structJo.has("userMark")) {
								commentDetail.userMark = structJo.getString("userMark");
							}
							if (commentFeedData.allowInteract && structJo.has("allowInteract")) {
								commentDetail.allowInteract = "true".equals(structJo.getString("allowInteract"));
								if (commentDetail.allowInteract) {
									addInteractId.add(commentDetail.id);
								}
							}
							if (commentFeedData.allowInteract && structJo.has("hasDetail")) {
								commentDetail.hasDetail = "true".equals(structJo.getString("hasDetail"));
							}
							if (structJo.has("userProfile")) {
								commentDetail.userProfile = structJo.getString("userProfile");
							}
							if (structJo.has("reply")) {
								commentDetail.reply = structJo.getString("reply");
							}
							// 用户拍的产品sku
							if (structJo.has("skuMap")) {
								// Joins the entries as key:value with two spaces after each, then
								// strips the final two. For example {"color":"red","size":"M"}
								// yields "color:red  size:M", in the JSONObject's key order. An
								// empty map leaves sku unset.
								JSONObject sku = structJo.getJSONObject("skuMap");
								String skuStr = "";
								for (Iterator it = sku.keys(); it.hasNext();) {
									String key = (String) it.next();
									String value = sku.getString(key);
									skuStr += key + ":" + value + "  ";
								}
								if (skuStr.length() > 2) {
									commentDetail.sku = skuStr.substring(0,skuStr.length() - 2);
								}
							}
							// 如果评论是图评，则解析图片地址
							if (structJo.has("feedPicPathList")) {
								JSONArray ajo = structJo.getJSONArray("feedPicPathList");
								int picCount = ajo.length();
								if (picCount > 0) {
									commentDetail.feedPicPathList = new String[picCount];
									for (int j = 0; j < picCount; j++) {
										commentDetail.feedPicPathList[j] = ajo
												.getString(j);
									}
								}
							}
							// 如果评论是追评则解析追评内容
							if (structJo.has("appendedFeed")) {
								JSONObject bjo = structJo.getJSONObject("appendedFeed");
								// An empty appendedFeed object is skipped. Otherwise
								// appendedFeedback and intervalDay are required, and reply and
								// pictures are optional.
								if (bjo.length() > 0) {
									commentDetail.appendedFeedback = bjo.getString("appendedFeedback");
									commentDetail.intervalDay = bjo.getString("intervalDay");
									if(bjo.has("reply")){
                                        commentDetail.nextreply = bjo.getString("reply");
                                    }
									// 如果追评是图评则解析追评的图片地址
									if (bjo.has("appendFeedPicPathList")) {
										JSONArray cjo = bjo.getJSONArray("appendFeedPicPathList");
										int picCount = cjo.length();
										if (picCount > 0) {
											commentDetail.appendedfeedPicPathList = new String[picCount];
											for (int k = 0; k < picCount; k++) {
												commentDetail.appendedfeedPicPathList[k] = cjo.getString(k);
											}
										}
									}
								}
							}
							// Stored at index i, so the order matches rateList.
							commentFeedData.data[i] = commentDetail;
						}
					}
				}
			} else {
				// 处理错误码errCode,errInfo信息
				commentFeedData.errorCode = "1";
				// On failure errStr receives the error code, not errInfo. An errCode containing
				// NO_RATES instead yields errorCode "SUCCESS", errInfo as the message and totalnum
				// 0.
				commentFeedData.errStr = rateParser.errCode;
				if (rateParser.errCode.contains("NO_RATES")) {
					commentFeedData.errorCode = "SUCCESS";
					commentFeedData.errStr = rateParser.errInfo;
					commentFeedData.totalnum = 0;
				}
			}

		} catch (Exception e) {
			// 解析过程中错误当请求失败处理
			commentFeedData.errorCode = "1";
			// errStr keeps whatever was set before the exception.
			DetailErrorReporter.printStackTrace(e);
		}
		return commentFeedData;
	}
}
