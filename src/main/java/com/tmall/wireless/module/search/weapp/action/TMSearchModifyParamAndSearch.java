/*
 * Forwards a modify-and-search request from a WeApp action to the hosting engine. The action's
 * "url" parameter is only a data-pool key; the string stored under that key becomes the URL in a
 * TMSearchWeAppActionParam with msgId 2, sent as "action_modify_and_search". The call is made only
 * when the engine implements IOreoWeappAction.
 */
package com.tmall.wireless.module.search.weapp.action;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.wireless.module.search.weapp.TMSearchWeAppActionParam;

public class TMSearchModifyParamAndSearch extends WeAppActionExecutor {

    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO actionDO) {
        // A missing param map or a non-string "url" skips all work. The method still returns
        // false, as it does on every path.
        if (actionDO.param != null && actionDO.param.get("url") instanceof String) {
            String urlEleStr = (String) actionDO.param.get("url");
            // For example, if "url" holds "list.query", the URL sent is whatever string the data
            // pool stores under "list.query". A non-string entry sends nothing.
            Object objKeyStr = weAppComponent.getDataManager().getObjectFromDataPool(urlEleStr);
            if (objKeyStr instanceof String) {
                String keyStr = (String) objKeyStr;
                WeAppEngine engine = weAppComponent.engine;
                if (engine instanceof IOreoWeappAction) {
                    TMSearchWeAppActionParam param = new TMSearchWeAppActionParam();
                    param.msgId = 2;
                    param.url = keyStr;
                    ((IOreoWeappAction) engine).onAction("action_modify_and_search", param);
                }
            }
        }
        return false;
    }
}
