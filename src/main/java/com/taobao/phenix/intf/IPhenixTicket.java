/*
 * Handle to a pending request: cancel it or compare its URL.
 */
package com.taobao.phenix.intf;

public interface IPhenixTicket {
    public boolean cancel();
    public boolean theSame(String url);
}
