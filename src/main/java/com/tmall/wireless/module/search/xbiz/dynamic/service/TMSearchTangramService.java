/*
 * Sends an MTOP request built from param and turns the response's "result" array into a single
 * page for the paging framework. On success, the whole array becomes the items of one JSONObject
 * card with type 2 and a fixed style. That card is reported through pageLoadFinish as the only
 * page. A missing or empty array, a system error and a business error are each reported through
 * pageLoadFailed.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.DataBusiness;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.HandleAction;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.bean.CurrentPageDataInfo;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMSearchTangramService extends DataBusiness<JSONObject> {
  /**
   * Public and mutable; whatever it holds when sendRequest runs is what gets sent.
   */
  public VipActivityRequestParam param;

  public TMSearchTangramService() {
    param = new VipActivityRequestParam();
  }

  @Override
  public void sendRequest(final HandleAction action, int initPageIndex, int pageSize) {
    RemoteBusiness.build(param).registeListener(new IRemoteBaseListener() {
      @Override
      public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {
        pageLoadFailed(mtopResponse.retCode, mtopResponse.getRetMsg());
      }

      @Override
      public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        if (baseOutDo != null) {
          // The items are read from the raw response's data JSON under "result", not from the
          // parsed baseOutDo.
          JSONArray resultJSONArray = mtopResponse.getDataJsonObject().optJSONArray("result");
          if (resultJSONArray != null && resultJSONArray.length() > 0) {
            try {
              CurrentPageDataInfo<JSONObject> currentPageDataInfo = new CurrentPageDataInfo<>();
              List<JSONObject> datas = new ArrayList<>();
              // All results go into one container card, so 10 results become one entry in datas
              // holding 10 items rather than 10 entries.
              JSONObject data = new JSONObject();
              data.put("type", 2);
              JSONObject style = new JSONObject("{\"bgColor\":\"#eeeeee\",\"margin\":[\"0\",\"0\",\"0\",\"0\"],\"hGap\":\"2\",\"vGap\":\"2\"}");
              data.put("style", style);
              data.put("items", resultJSONArray);
              datas.add(data);
              currentPageDataInfo.dataList = datas;
              currentPageDataInfo.success = true;
              // With totalPage set to 1, the paging framework is told there is no further page.
              currentPageDataInfo.totalPage = 1;
              pageLoadFinish(action, currentPageDataInfo);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            // Reported as a failure with the response's retCode and a fixed message meaning
            // "Sorry, no related products found".
            pageLoadFailed(mtopResponse.retCode, "抱歉，没有找到相关商品");
          }
        }
      }

      @Override
      public void onError(int requestType, MtopResponse mtopResponse, Object requestContext) {
        // Business errors are handled the same way as system errors: the response's retCode and
        // message go to pageLoadFailed.
        pageLoadFailed(mtopResponse.retCode, mtopResponse.getRetMsg());
      }
    }).startRequest(VipActivityItemResponse.class);
  }
}
