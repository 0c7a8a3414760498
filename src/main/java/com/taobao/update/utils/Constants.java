/*
 * Shared string keys and values for the update code, kept in an interface so any user can
 * reference them directly.
 */
package com.taobao.update.utils;

public interface Constants {

    String BUNDLE_UPDATE_URL = "testBundleUpdateUrl";

    String HAS_APk_UPDATE = "hasApkUpdate";

    String UPDATE_MESSAGE_NAME = "app_update_msg";

    String BACKGROUND = "background";

    String BIZ_ID = "update";

    String SUCCESS = "success";

    String ERROR_CODE = "errorCode";
    String ERROR_MSG = "errorMsg";
}
