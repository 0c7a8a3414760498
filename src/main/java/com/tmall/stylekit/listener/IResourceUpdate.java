/*
 * Observer callback invoked when a watched resource has been updated.
 */
package com.tmall.stylekit.listener;

public interface IResourceUpdate {

    void onResourceUpdate();

}
