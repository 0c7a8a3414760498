package com.taobao.ju.android.order.protocol;

import com.taobao.tao.purchase.inject.Implementation;

/**
 * Joined with the order list's protocols; the order kit asks for no service of this kind, so it has
 * no members.
 */
@Implementation
public class LoginProtocolImpl {
}
