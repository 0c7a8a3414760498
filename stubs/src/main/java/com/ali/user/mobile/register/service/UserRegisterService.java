// Stand-in for the sign-in SDK's account registration service com.ali.user.mobile.register.service.UserRegisterService
// (registration goes through the Alipay account gateway, which can't be had).
package com.ali.user.mobile.register.service;

public interface UserRegisterService {
}
