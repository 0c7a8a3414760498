package com.taobao.weapp.action.defaults;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.utils.JsonUtils;
import java.util.List;

/** Stand-in for the WeApp SDK's SendRequestActionExecutor (not in the first commit): the action that sends an API request and keeps its answer in the data pool under its alias. */
public class SendRequestActionExecutor extends WeAppActionExecutor {
    /** What the answer of a sent request is kept under, and the actions that run on success. */
    public static class SendRequestActionContext {
        public String apiAlias;
        public List<WeAppActionDO> onSuccessActions;
    }

    @Override
    public boolean execute(WeAppComponent component, WeAppActionDO action) {
        if (component == null || component.getDataManager() == null || action == null || action.param == null) {
            return false;
        }
        Object apiName = action.getParam("apiName", component);
        if (apiName == null) {
            return false;
        }
        WeAppRequest request = new WeAppRequest();
        request.apiName = apiName.toString();
        Object version = action.getParam("apiVersion", component);
        request.apiVersion = version == null ? "1.0" : version.toString();
        Object alias = action.getParam("apiAlias", component);
        request.apiAlias = alias == null ? request.apiName : alias.toString();
        request.needLogin = "true".equals(String.valueOf(action.getParam("needLogin", component)));
        java.util.Map<String, java.io.Serializable> params = getParams("params", component, action);
        if (params != null) {
            request.paramMap = params;
        }
        SendRequestActionContext context = new SendRequestActionContext();
        context.apiAlias = request.apiAlias;
        Object onSuccess = action.param.get("onSuccess");
        if (onSuccess != null) {
            context.onSuccessActions = JsonUtils.getList(com.alibaba.fastjson.JSON.toJSONString(onSuccess), WeAppActionDO.class);
        }
        request.requestContext = context;
        return component.getDataManager().sendRequest(component, request) >= 0;
    }
}
