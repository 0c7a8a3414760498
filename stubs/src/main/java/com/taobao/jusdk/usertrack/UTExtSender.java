// Stand-in for the old Ju SDK's analytics sender (in no part): analytics has nothing behind it.
package com.taobao.jusdk.usertrack;

import java.util.Map;

public class UTExtSender {

    public static void updateUserAccount(String nick) {
    }

    public static void click(Object view, Object params) {
    }

    public static void initClickStatusAndClick(Object status, Object view, Object params) {
    }

    public static void update(Object page, Map<String, String> properties) {
    }

    /** A custom event of a page: id, three arguments and the extra values. */
    public static void ext(String page, int eventId, String arg1, String arg2, String arg3, String args) {
    }

    public static void updateNextPage(String key, String value) {
    }

    public static void setIsH5(Object webView) {
    }

    public static void setH5Url(Object activity, Object webView, Object url) {
    }

    /** The pager param of a list load: page number and page size. */
    public static String getPager(int pageNo, int pageSize) {
        return pageNo + "_" + pageSize;
    }
}
