/*
 * Attaches and detaches IResourceUpdate observers and notifies them of resource updates.
 */
package com.tmall.stylekit.listener;

public interface IResourceLoader {

    void notifyResourceUpdate();

    void attach(IResourceUpdate updateCall);

    void detach(IResourceUpdate updateCall);

}
