/*
 * Builds a sectioned text report of the page's performance figures and protocol details, then
 * shows it in a dialog through the shared debug manager. On click it goes from the manager's weApp
 * to its performance record. It appends labelled lines under headers for basic info, strategy,
 * load time and memory, and passes the finished string to the manager's dialog helper.
 */
package com.taobao.weapp.debug;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.WeAppPerformance;
import com.taobao.weapp.utils.JsonUtils;

class BasicInfoClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    BasicInfoClickListener(WeAppDebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        // Each link in the chain may be null, so all three are checked. If any is null the report
        // stays empty.
        if (manager.weApp != null && manager.weApp.getPerformanceManager() != null
                && manager.weApp.getPerformanceManager().getPerformance() != null) {
            WeAppPerformance performance = manager.weApp.getPerformanceManager().getPerformance();
            sb.append("---------------------基本信息---------------------\n");
            sb.append("渲染引擎版本:").append(performance.renderEngineVersion).append("\n");
            sb.append("SDK版本:").append(performance.sdkVersion).append("\n");
            sb.append("业务类型:").append(WeAppDebugManager.formatText(performance.bizType)).append("\n");
            sb.append("pageName:").append(WeAppDebugManager.formatText(performance.pageName)).append("\n");
            sb.append("moduleName:").append(WeAppDebugManager.formatText(performance.moduleName)).append("\n");
            // The title and the tracking parameters come from the protocol, not from the
            // performance record.
            sb.append("标题:").append(manager.weApp.getProtocol().title).append("\n");
            sb.append("view数量:").append(performance.viewCount).append("\n");
            sb.append("view树深度:").append(performance.viewDeep).append("\n");
            // Units such as kb and ms are appended as literal text, and the stored values are
            // printed as they are without conversion.
            sb.append("协议json大小:").append(performance.protocolSize).append("kb").append("\n");
            // The tracking parameters are turned into JSON with fastjson and then re-indented with
            // a tab string by JsonUtils.formatJson, so the nested data stays readable in the
            // dialog.
            sb.append("打点:").append(JsonUtils.formatJson(JSON.toJSONString(manager.weApp.getProtocol().utParam), "\t")).append("\n");
            sb.append("---------------------策略---------------------\n");
            sb.append("渲染类型:").append(performance.renderType).append("\n");
            sb.append("是否使用懒加载:").append(performance.isLazyLoad).append("\n");
            sb.append("是否使用组件库:").append(performance.isUseComLib).append("\n");
            sb.append("---------------------加载时间---------------------\n");
            sb.append("请求协议时间:").append(performance.requestTime).append("ms").append("\n");
            sb.append("解析协议时间:").append(performance.parseTime).append("ms").append("\n");
            sb.append("渲染时间:").append(performance.renderTime).append("ms").append("\n");
            sb.append("总时间:").append(performance.totalTime).append("ms").append("\n");
            sb.append("---------------------内存消耗---------------------\n");
            sb.append("请求结束时内存快照:").append(performance.requestEndMemory).append("kb").append("\n");
            sb.append("解析结束时内存快照:").append(performance.parseEndMemory).append("kb").append("\n");
            sb.append("渲染结束时内存快照:").append(performance.renderEndMemory).append("kb").append("\n");
            sb.append("总内存消耗:").append(performance.totalMemory).append("kb").append("\n");
        }
        // This runs even when the guard above failed, so an empty report still opens a titled
        // dialog. The text passes through formatText before it is shown.
        manager.showDialog("基本信息", WeAppDebugManager.formatText(sb.toString()));
    }
}
