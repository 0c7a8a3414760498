/*
 * Adapts callers that pass BasicInfo to implementations written against TemplateItem. Each
 * BasicInfo default casts info and forwards to the matching TemplateItem overload, whose default
 * does nothing. Implementations must supply onMtopStart and onMtopEnd, the only abstract methods,
 * and can override just the TemplateItem forms they need. A BasicInfo that is not a TemplateItem
 * makes the cast throw ClassCastException.
 */
package com.taobao.order.service;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.template.BasicInfo;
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
    default void onH5(BasicInfo info, String url, boolean current) {
        // The cast is what selects the TemplateItem overload. Without it the call would resolve
        // back to this method and recurse without end.
        onH5((TemplateItem) info, url, current);
    }

    /**
     * 用于需要跳转到native页面的跳转
     */
    default void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> map) {
        onNativeUrl((TemplateItem) info, component, map);
    }

    /**
     * 用于可直接通过native交互实现的功能
     */
    default void onNative(BasicInfo info, StorageComponent component, Map<String, Object> map) {
        onNative((TemplateItem) info, component, map);
    }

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
    default void onMtopSystemError(BasicInfo info, MtopResponse response) {
        onMtopSystemError((TemplateItem) info, response);
    }

    /**
     * mtop接口错误
     */
    default void onMtopError(BasicInfo info, MtopResponse response) {
        onMtopError((TemplateItem) info, response);
    }

    /**
     * mtop接口调用成功
     */
    default void onMtopSuccess(final BasicInfo info, MtopResponse response, List<MainOrderCell> cells, PageComponent page) {
        // The parse hook runs before the success hook, so an override of it sees the cells first.
        // No label is available on this path.
        onMtopParseOrderCell(info, response, cells, page, null);
        // Label and params are passed as null here, so overrides of this form must accept them
        // missing.
        onMtopSuccess((TemplateItem) info, response, cells, page, null, null);
    }

    /**
     * 展示alert消息
     */
    default void onAlert(final BasicInfo info, StorageComponent component, String title, String msg) {
        onAlert((TemplateItem) info, component, title, msg);
    }

    /**
     * 展示toast消息
     */
    default void onToast(final BasicInfo info, StorageComponent component, String msg) {
        onToast((TemplateItem) info, component, msg);
    }

    // The newer order screens (QueryDetailClient, AbsOrderCallback) implement these forms; the forms above hand on to them.
    default void onH5(TemplateItem info, String url, boolean current) {
    }

    default void onNativeUrl(TemplateItem info, StorageComponent component, Map<String, String> map) {
    }

    /**
     * When dispatched by the manager, map is the event's native response merged with the assembled
     * params. Assembled values replace entries with the same key.
     */
    default void onNative(TemplateItem info, StorageComponent component, Map<String, Object> map) {
    }

    default void onMtopSystemError(TemplateItem info, MtopResponse response) {
    }

    default void onMtopError(TemplateItem info, MtopResponse response) {
    }

    default void onMtopParseOrderCell(TemplateItem info, MtopResponse response, List<MainOrderCell> cells,
                                      PageComponent page, LabelComponent label) {
    }

    default void onMtopSuccess(TemplateItem info, MtopResponse response, List<MainOrderCell> cells,
                               PageComponent page, LabelComponent label, Map<String, String> params) {
    }

    default void onAlert(TemplateItem info, StorageComponent component, String title, String msg) {
    }

    default void onToast(TemplateItem info, StorageComponent component, String msg) {
    }

}
