package com.taobao.android.favsdk.favinterface;

/**
 * Result of a favorite-status query. Server error codes and local system errors arrive through
 * separate methods.
 */
public interface ITBCheckCallback {

    /**
     * 收藏成功的方法
     * @param isFavorite 是否选中
     */
    void onFavSuccess(boolean isFavorite);

    /**
     * 收藏失败的方法
     * 服务器返回错误码时调用
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     */
    void onFavError(String errorCode, String errorMessage);

    /**
     * 系统错误,即非服务器返回的错误码
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     */
    void onFavSystemError(String errorCode, String errorMessage);
}
