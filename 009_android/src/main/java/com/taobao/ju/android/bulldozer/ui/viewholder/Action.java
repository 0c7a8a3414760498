/*
 * String constants for an action key name and its possible values, for code that reads or writes
 * that key.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

public interface Action {
    public static final String NAME = "_action";
    public static final String REPLACE_SELF = "replaceSelf";
    public static final String DELECT_SELF = "deleteSelf";
    public static final String AUTO_LOAD_PRE_FETCH = "autoLoadPreFetch";
    public static final String CHECK_REQUEST = "checkRequest";

}
