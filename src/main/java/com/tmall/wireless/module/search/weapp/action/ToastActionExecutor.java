/*
 * Shows the action's type string in a short toast on the component's context and always returns
 * false.
 */
package com.tmall.wireless.module.search.weapp.action;

import android.widget.Toast;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

public class ToastActionExecutor extends WeAppActionExecutor
{

  @Override
  public boolean execute(WeAppComponent paramWeAppComponent, WeAppActionDO paramWeAppActionDO)
  {
    // The literal 0 is the value of Toast.LENGTH_SHORT.
    Toast.makeText(paramWeAppComponent.getContext(), paramWeAppActionDO.type, 0).show();
    return false;
  }
}
