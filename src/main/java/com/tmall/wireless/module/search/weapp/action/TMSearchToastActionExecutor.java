/*
 * Shows a short toast whose text is the action's type string, not any of its parameters, and
 * returns false.
 */
package com.tmall.wireless.module.search.weapp.action;

import android.widget.Toast;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

public class TMSearchToastActionExecutor extends WeAppActionExecutor {

    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO actionDO) {
        Toast.makeText(weAppComponent.context, actionDO.type, Toast.LENGTH_SHORT).show();
        return false;
    }
}
