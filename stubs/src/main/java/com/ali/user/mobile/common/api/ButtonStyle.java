// Stand-in for com.ali.user.mobile.common.api.ButtonStyle: a login page button's style.
package com.ali.user.mobile.common.api;

public class ButtonStyle {
}
