/*
 * Passes each action raised by a weapp view, together with its data, to
 * ActionDispatcher.callNative, using the listener stored on the owning WeappComponent.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.wireless.module.search.component.ActionDispatcher;

class WeappActionForwarder implements IOreoWeappAction {
  final WeappComponent weapp;
  WeappActionForwarder(WeappComponent weapp) {
    this.weapp = weapp;
  }

  @Override
  public void onAction(String action, Object data) {
    // The listener field is read each time an action arrives, not when the forwarder is built.
    ActionDispatcher.callNative(weapp.mListener, action, data);
  }
}
