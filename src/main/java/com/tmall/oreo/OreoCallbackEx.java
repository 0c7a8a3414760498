/*
 * Gives the weapp action hook a no-op body, so subclasses need to implement only the OreoCallback
 * methods.
 */
package com.tmall.oreo;

import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;

public abstract class OreoCallbackEx implements OreoCallback, IOreoWeappAction {
    public void onAction(String actionType, Object callbackContext) {
    }
}
