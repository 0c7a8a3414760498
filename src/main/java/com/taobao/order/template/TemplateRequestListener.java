/*
 * Handles the reply to a template query. The body is decoded as UTF-8 and checked for changes;
 * only changed JSON is loaded into the in-memory template map. The template source is notified and
 * the JSON is written to the file cache only after that update succeeds, so the stored file
 * matches what is in memory. Start, error and parameter callbacks do nothing, so a failed query
 * leaves the current templates in use.
 */
package com.taobao.order.template;

import com.taobao.order.OrderSdk;
import com.taobao.order.network.RequestClientListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class TemplateRequestListener implements RequestClientListener {
    private static String className = TemplateRequestListener.class.getSimpleName();

    @Override
    public void onStart(Map<String, String> initParam) {

    }

    @Override
    public void onSuccess(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, Map<String, String> initParam) {
        // An empty response or body is ignored.
        if (null != mtopResponse && null != mtopResponse.getBytedata()) {
            try {
                String jsonString = new String(mtopResponse.getBytedata(), "utf-8");
                TemplateManager templateManager = TemplateManager.getTemplateManager();
                boolean isModified = TemplateManager.isModifiedFile(jsonString);
                if (isModified) {//判断json是否有更新
					OrderSdk.getLog().d(TemplateManager.TAG, "modified is true");
                    //更新内存
                    boolean isUpdateMapSuccess = TemplateManager.updateTemplateMapByJson2(jsonString);
                    if (isUpdateMapSuccess) {//判断是否更新内存成功
						OrderSdk.getLog().d(TemplateManager.TAG, "update map is success");
                        //更新缓存
                        templateManager.templateSource.notifyChangeData();
                        templateManager.fileManager.writeTemplateJson(jsonString);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(MtopResponse mtopResponse, Object o, Map<String, String> initParam) {

    }

    @Override
    public void onSystemError(MtopResponse mtopResponse, Object o, Map<String, String> initParam) {

    }

    @Override
    public void parseParamError(String s, String s1, Map<String, String> initParam) {

    }
}
