/*
 * Lists the native library states from undefined through download to initialized, or not
 * supported.
 */
package com.taobao.android.diva.ext.model;

//DIVA效果的so库的下载状态，初始化状态：是否加载了so库
public enum SoLibLoadStatus {
    STATUS_UNDEFINED,
    STATUS_SO_TO_BE_DOWNLOAD,
    STATUS_SO_DOWNLOADING,
    STATUS_SO_DOWNLOADED,
    STATUS_INITIALIZED,
    STATUS_NOT_SUPPORTED,
}
