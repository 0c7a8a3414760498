/*
 * Callback for named actions with an untyped parameter; the engine forwards these calls to one
 * registered listener.
 */
package com.tmall.oreo.dysdk.weapp;

public interface IOreoWeappAction {
    void onAction(String actionName, Object param);
}
