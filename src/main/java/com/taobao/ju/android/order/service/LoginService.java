package com.taobao.ju.android.order.service;

import com.taobao.tao.purchase.inject.Implementation;

/**
 * Joined with the order detail's services; the order kit asks for no service of this kind, so it
 * has no members.
 */
@Implementation
public class LoginService {
}
