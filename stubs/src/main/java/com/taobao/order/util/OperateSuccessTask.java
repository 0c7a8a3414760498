// Stand-in for the order SDK's success task of the OrderOperate generation (not in the tree): parses a successful order
// answer into the main order cells and the page component off the main thread, then reports them to the operate's
// callback (with the request's params) and drops the operate from the pending ones (as ParseCellAsyncTask does for OrderEventOperation).
package com.taobao.order.util;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.processor.OrderProcessor;
import com.taobao.order.service.OrderOperate;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OperateSuccessTask extends AsyncTask<MtopResponse, Void, Boolean> {

    private final OrderOperate operate;
    private final Map<TemplateItem, OrderOperate> pendingOperates;
    private final Map<String, String> context;
    private MtopResponse response;
    private List<MainOrderCell> cells;
    private PageComponent page;

    public OperateSuccessTask(OrderOperate operate, Map<TemplateItem, OrderOperate> pendingOperates, Map<String, String> context) {
        this.operate = operate;
        this.pendingOperates = pendingOperates;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(MtopResponse... responses) {
        response = responses[0];
        try {
            JSONObject json = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
            cells = OrderProcessor.parseOrderCell(json);
            page = OrderProcessor.parsePageComponent(json);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.w("OperateSuccessTask", "unreadable order answer", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean parsed) {
        pendingOperates.remove(operate.getInfo());
        OrderOperateCallback callback = operate.getOperateCallback();
        if (callback == null) {
            return;
        }
        callback.onMtopEnd();
        TemplateItem info = operate.getInfo();
        // The engine's items are BasicInfos: their form of the callback hands on to the TemplateItem one.
        if (parsed && info instanceof BasicInfo) {
            callback.onMtopSuccess((BasicInfo) info, response, cells, page);
        } else if (parsed) {
            callback.onMtopSuccess(info, response, cells, page, null, context);
        } else if (info instanceof BasicInfo) {
            callback.onMtopError((BasicInfo) info, response);
        } else {
            callback.onMtopError(info, response);
        }
    }
}
