/*
 * Callback for adding or removing favorites, with one method for success and separate methods for
 * system errors and interface errors.
 */
package com.taobao.android.favsdk.favinterface;

public interface ITBFavCallback {
    /**
     * 收藏/取消收藏成功
     */
    void onFavSuccess(final int result, final Object param);

    /**
     * 收藏系统错误
     */
    void onFavSystemError(final int result, final String bizArg, final String errorCode, final Object param);

    /**
     * 收藏/取消收藏接口错误
     */
    void onFavError(final int result, final String bizArg, final String errorCode, final Object param);
}
