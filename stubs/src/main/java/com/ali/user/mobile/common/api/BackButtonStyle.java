// Stand-in for com.ali.user.mobile.common.api.BackButtonStyle: the login page back button's style.
package com.ali.user.mobile.common.api;

public class BackButtonStyle {
}
