// Stand-in for the order SDK's parse task (not in the tree): parses a successful order answer into the
// main order cells and the page component off the main thread, then reports them to the operation's callback.
package com.taobao.order.utils;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.processor.OrderProcessor;
import com.taobao.order.service.OrderEventOperation;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class ParseCellAsyncTask extends AsyncTask<MtopResponse, Void, Boolean> {

    private final OrderEventOperation operation;
    private final Map<BasicInfo, OrderEventOperation> operations;
    private MtopResponse response;
    private List<MainOrderCell> cells;
    private PageComponent page;

    public ParseCellAsyncTask(OrderEventOperation operation, Map<BasicInfo, OrderEventOperation> operations) {
        this.operation = operation;
        this.operations = operations;
    }

    @Override
    protected Boolean doInBackground(MtopResponse... responses) {
        response = responses[0];
        try {
            JSONObject json = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
            cells = OrderProcessor.parseOrderCell(json);
            // Each main order's storage says which kind of query listed it (the operation's tag, e.g. "list").
            for (MainOrderCell cell : cells == null ? java.util.Collections.<MainOrderCell>emptyList() : cells) {
                if (cell.getStorageComponent() != null && cell.getStorageComponent().getFields() != null) {
                    cell.getStorageComponent().getFields().put("apiTag", operation.getTag());
                }
            }
            page = OrderProcessor.parsePageComponent(json);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.w("ParseCellAsyncTask", "unreadable order answer", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean parsed) {
        operations.remove(operation.getInfo());
        OrderOperateCallback callback = operation.getOperateCallback();
        if (callback == null) {
            return;
        }
        callback.onMtopEnd();
        if (parsed) {
            callback.onMtopSuccess(operation.getInfo(), response, cells, page);
        } else {
            callback.onMtopError(operation.getInfo(), response);
        }
    }
}
