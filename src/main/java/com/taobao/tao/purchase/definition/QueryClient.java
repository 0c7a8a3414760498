package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.network.QueryListener;

import java.util.Map;

/**
 * 网络通道定义
 */
public interface QueryClient extends Definition {

    /**
     * 发起网络请求，当请求结束时, 将会通过回调的方式将结果输出给{@link #initQuery(Context, String, String, String, Map, QueryListener)}中传入的回调实例
     */
    void executeQuery();

    /**
     * 取消网络请求
     */
    void cancelQuery();

    /**
     * 是否需要显示详细的错误码
     */
    boolean showErrorCode();

    /**
     * 初始化请求
     * @param aipName 接口名
     * @param version 版本号
     * @param method 请求方式
     * @param params 请求参数
     * @param listener 请求监听
     */
    QueryClient initQuery(Context context, String aipName, String version, String method, Map<String,String> params, QueryListener listener);
}
