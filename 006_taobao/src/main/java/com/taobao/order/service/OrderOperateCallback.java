package com.taobao.order.service;

import com.taobao.order.cell.CellGroup;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.widget.LabelComponent;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Receives the UI-side result of dispatching one template event. On every request failure path the
 * manager calls onMtopEnd before onMtopError or onMtopSystemError. On a parameter error it calls
 * onMtopEnd alone, with no error callback.
 */
public interface OrderOperateCallback {
    /**
     * 用于h5页面
     * @param current 是否跳到当前view的url
     */
    void onH5(TemplateItem info, String url, boolean current);

    /**
     * 用于需要跳转到native页面的跳转
     */
    void onNativeUrl(TemplateItem info, StorageComponent component, Map<String, String> map);

    /**
     * 用于可直接通过native交互实现的功能
     */
    void onNative(TemplateItem info, StorageComponent component, Map<String, Object> map);

    /**
     * mtop请求开始
     */
    void onMtopStart();

    /**
     * mtop请求结束
     */
    void onMtopEnd();

    /**
     * mtop系统级错误
     */
    void onMtopSystemError(TemplateItem info, MtopResponse response);

    /**
     * mtop接口错误
     */
    void onMtopError(TemplateItem info, MtopResponse response);

    /**
     * 解析数据
     */
    void onMtopParseOrderCell(final TemplateItem info, MtopResponse response, List<CellGroup> cellGroupList,
                              PageComponent page, LabelComponent label);
    /**
     * mtop接口调用成功
     */
    void onMtopSuccess(final TemplateItem info, MtopResponse response, List<CellGroup> cellGroupList,
                       PageComponent page, LabelComponent label, Map<String, String> params);

    /**
     * 展示alert消息
     */
    void onAlert(final TemplateItem info, StorageComponent component, String title, String msg);

    /**
     * 展示toast消息
     */
    void onToast(final TemplateItem info, StorageComponent component, String msg);

}
