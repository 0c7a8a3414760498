/*
 * Callback that receives the "sceneId|page name" string for a known page.
 */
package com.taobao.android.hresource;

interface PageRunnable {
    void run(String pageInfo);
}
