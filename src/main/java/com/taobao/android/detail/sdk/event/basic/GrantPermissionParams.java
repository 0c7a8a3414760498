/*
 * Plain holder for a permission request: the permission names, a related string, and the callbacks
 * for success and failure.
 */
package com.taobao.android.detail.sdk.event.basic;

public class GrantPermissionParams {

    public String[] permissions;
    public String relatedStr;
    public Runnable onSuccess;
    public Runnable onFailure;


}
