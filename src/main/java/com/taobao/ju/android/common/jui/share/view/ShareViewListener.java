/*
 * Callback pair: one action carries a share target type, one carries none.
 */
package com.taobao.ju.android.common.jui.share.view;

public interface ShareViewListener
{
    void doAction(String type);

    void doAction();
}
