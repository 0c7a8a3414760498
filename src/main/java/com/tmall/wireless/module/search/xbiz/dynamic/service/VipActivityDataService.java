/*
 * Loads the items for one request through an mtop call built from param and reports them as a
 * single page. On success, every element of the response's "result" array goes into one styled
 * card, passed to pageLoadFinish as the only page. A missing or empty result, a system error or a
 * request error is reported through pageLoadFailed with the response's return code.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.AbstractPageManager;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.HandleAction;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.bean.CurrentPageDataInfo;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipActivityDataService extends AbstractPageManager<JSONObject> {

    public VipActivityRequestParam param = new VipActivityRequestParam();

    @Override
    public void sendRequest(final HandleAction action, int currentPage, int pageSize) {
        RemoteBusiness.build(param)
                .registeListener(new IRemoteBaseListener() {
                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        pageLoadFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        if (baseOutDo != null) {
                            // The card is built from the raw response JSON, not from the parsed
                            // VipActivityItemResponse; baseOutDo only has to be non-null.
                            JSONObject json = mtopResponse.getDataJsonObject();
                            JSONArray array = json.optJSONArray("result");
                            if (array != null && array.length() > 0) {
                                try {
                                    // all result items are wrapped into a single styled card
                                    CurrentPageDataInfo pageData = new CurrentPageDataInfo();
                                    List<JSONObject> objs = new ArrayList<>();
                                    // For a result of 10 items, dataList holds one card whose
                                    // "items" array contains those same 10 items.
                                    JSONObject card = new JSONObject();
                                    card.put("type", 2);
                                    card.put("style", new JSONObject("{\"bgColor\":\"#eeeeee\",\"margin\":[\"0\",\"0\",\"0\",\"0\"],\"hGap\":\"2\",\"vGap\":\"2\"}"));
                                    card.put("items", array);
                                    objs.add(card);
                                    pageData.dataList = objs;
                                    pageData.success = true;
                                    pageData.totalPage = 1;
                                    pageLoadFinish(action, pageData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // An empty result reaches the view as an error, so on the first
                                // page TangramController shows this message in its empty view.
                                pageLoadFailed(mtopResponse.getRetCode(), "抱歉，没有找到相关商品");
                            }

                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        pageLoadFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                    }
                }).startRequest(VipActivityItemResponse.class);
    }
}
