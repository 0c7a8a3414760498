// Stand-in for the order SDK's default event callback (not in the tree): the callback form of the order screens that
// take a BasicInfo; the engine's TemplateItem forms hand on to it. Loading shows while a request runs; a system error
// shows its toast, a message its toast.
package com.taobao.order.common;

import android.app.Activity;
import android.widget.Toast;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class AbsDefaultEventCallback implements OrderOperateCallback {
    protected Activity mAct;
    protected IActivityHelper mActHelper;

    public AbsDefaultEventCallback(Activity act, IActivityHelper actHelper) {
        mAct = act;
        mActHelper = actHelper;
    }

    public void onH5(BasicInfo info, String url, boolean current) {
    }

    public void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> map) {
    }

    public void onNative(BasicInfo info, StorageComponent component, Map<String, Object> map) {
    }

    @Override
    public void onMtopStart() {
        if (mActHelper != null) {
            mActHelper.setLoadingViewVisible(true);
        }
    }

    @Override
    public void onMtopEnd() {
        if (mActHelper != null) {
            mActHelper.setLoadingViewVisible(false);
        }
    }

    public void onMtopSystemError(BasicInfo info, MtopResponse response) {
        if (mAct != null) {
            MtopResponseHelper.showSystemErrorToast(response, mAct);
        }
    }

    public void onMtopError(BasicInfo info, MtopResponse response) {
    }

    public void onMtopSuccess(BasicInfo info, MtopResponse response, List<MainOrderCell> cells, PageComponent page,
                              LabelComponent label, Map<String, String> params) {
    }

    public void onAlert(BasicInfo info, StorageComponent component, String title, String msg) {
    }

    public void onToast(BasicInfo info, StorageComponent component, String msg) {
        if (mAct != null) {
            Toast.makeText(mAct, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private static BasicInfo basic(TemplateItem item) {
        if (item == null || item instanceof BasicInfo) {
            return (BasicInfo) item;
        }
        BasicInfo info = new BasicInfo();
        info.code = item.code;
        info.text = item.text;
        info.eventId = item.eventId;
        info.nextEventId = item.nextEventId;
        info.highlight = item.highlight;
        info.isDoAny = item.isDoAny;
        info.name = item.name;
        return info;
    }

    @Override
    public void onH5(TemplateItem info, String url, boolean current) {
        onH5(basic(info), url, current);
    }

    @Override
    public void onNativeUrl(TemplateItem info, StorageComponent component, Map<String, String> map) {
        onNativeUrl(basic(info), component, map);
    }

    @Override
    public void onNative(TemplateItem info, StorageComponent component, Map<String, Object> map) {
        onNative(basic(info), component, map);
    }

    @Override
    public void onMtopSystemError(TemplateItem info, MtopResponse response) {
        onMtopSystemError(basic(info), response);
    }

    @Override
    public void onMtopError(TemplateItem info, MtopResponse response) {
        onMtopError(basic(info), response);
    }

    @Override
    public void onMtopSuccess(TemplateItem info, MtopResponse response, List<MainOrderCell> cells, PageComponent page,
                              LabelComponent label, Map<String, String> params) {
        onMtopSuccess(basic(info), response, cells, page, label, params);
    }

    @Override
    public void onAlert(TemplateItem info, StorageComponent component, String title, String msg) {
        onAlert(basic(info), component, title, msg);
    }

    @Override
    public void onToast(TemplateItem info, StorageComponent component, String msg) {
        onToast(basic(info), component, msg);
    }
}
