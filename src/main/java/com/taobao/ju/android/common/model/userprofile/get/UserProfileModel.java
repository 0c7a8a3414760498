/*
 * Profile wrapper whose nested static Model carries the user's tags as one string.
 */
package com.taobao.ju.android.common.model.userprofile.get;

/**
 * 用户偏好的MO
 *
 */
public class UserProfileModel {
    public Model model;

    public static class Model {
        public String tags;
    }
}
