/*
 * Holds the requested permission names, a related text, and the callbacks for success and for
 * failure.
 */
package com.taobao.android.detail.sdk.event.basic;

public class PermissionParams {

    public String[] permissions;
    public String relatedStr;
    public Runnable onSuccess;
    public Runnable onFailure;
}
