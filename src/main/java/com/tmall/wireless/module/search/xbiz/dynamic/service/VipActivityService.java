/*
 * Loads VIP activity items through one remote call built from param and reports them through the
 * BasePageManager page callbacks. sendRequest registers a listener and starts the request. On
 * success, the response's "result" array is wrapped in a single layout object of type 2 with a
 * fixed style, and reported as a successful one-page CurrentPageDataInfo. System errors, errors
 * and a missing or empty result array go to pageLoadFailed with the response's return code.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.BasePageManager;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.HandleAction;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.bean.CurrentPageDataInfo;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipActivityService extends BasePageManager<JSONObject> {

    /**
     * Built once in the constructor and reused for every request, so a change such as subjectId
     * applies to the next sendRequest.
     */
    public VipActivityRequestParam param ;

    public VipActivityService() {
        param = new VipActivityRequestParam();
    }

    @Override
    public void sendRequest(final HandleAction handleAction, int pageNo, int pageCount) {
        RemoteBusiness.build(param)
                .registeListener(new IRemoteBaseListener() {
                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        pageLoadFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // A null baseOutDo ends the callback with neither pageLoadFinish nor
                        // pageLoadFailed called.
                        if (baseOutDo != null) {
                            // Items are read from the raw response data, not from baseOutDo; a
                            // missing or empty "result" array takes the failure branch.
                            JSONArray array = mtopResponse.getDataJsonObject().optJSONArray("result");
                            if (array != null && array.length() > 0) {
                                try {
                                    CurrentPageDataInfo<JSONObject> currentPageDataInfo = new CurrentPageDataInfo<>();
                                    List dataList = new ArrayList();
                                    // All items go inside one container object, so dataList holds
                                    // exactly one element whatever the item count.
                                    JSONObject obj = new JSONObject();
                                    obj.put("type",2);
                                    // Fixed style with a grey background, zero margins and a gap
                                    // of 2 both ways; the literal must stay valid JSON or the
                                    // constructor throws into the catch below.
                                    obj.put("style",new JSONObject("{\"bgColor\":\"#eeeeee\",\"margin\":[\"0\",\"0\",\"0\",\"0\"],\"hGap\":\"2\",\"vGap\":\"2\"}"));
                                    obj.put("items",array);
                                    dataList.add(obj);
                                    currentPageDataInfo.dataList = dataList;
                                    currentPageDataInfo.success = true;
                                    // Everything arrives in one response, so a single page is
                                    // reported.
                                    currentPageDataInfo.totalPage = 1;
                                    pageLoadFinish(handleAction, currentPageDataInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Keeps the server's return code but replaces its message with a
                                // fixed no-items text.
                                pageLoadFailed(mtopResponse.getRetCode(), "抱歉，没有找到相关商品");
                            }
                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        pageLoadFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                    }
                })
                .startRequest(VipActivityItemResponse.class);
    }
}
