package com.taobao.order.service;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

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
    void onH5(BasicInfo info, String url, boolean current);

    /**
     * 用于需要跳转到native页面的跳转
     */
    void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> map);

    /**
     * 用于可直接通过native交互实现的功能
     */
    void onNative(BasicInfo info, StorageComponent component, Map<String, Object> map);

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
    void onMtopSystemError(BasicInfo info, MtopResponse response);

    /**
     * mtop接口错误
     */
    void onMtopError(BasicInfo info, MtopResponse response);

    /**
     * mtop接口调用成功
     */
    void onMtopSuccess(final BasicInfo info, MtopResponse response, List<MainOrderCell> cells, PageComponent page);

    /**
     * 展示alert消息
     */
    void onAlert(final BasicInfo info, StorageComponent component, String title, String msg);

    /**
     * 展示toast消息
     */
    void onToast(final BasicInfo info, StorageComponent component, String msg);

}
