/*
 * Holds string keys and values used inside item JSON: NAME and ROLE are keys, and the other
 * constants are values stored under them, as JSONViewHolder.append does with APPEND_SELF.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

public interface Action {

    // 1.检测是否需要请求网络追加数据
    String CHECK_REQUEST = "checkRequest";
    // 2.支持删除自身
    String DELECT_SELF = "deleteSelf";
    // 3.支持替换自身成新的组件
    String REPLACE_SELF = "replaceSelf";

    // 4.支持追加内容进模块
    String APPEND_SELF = "appendSelf";

    //自动预取下一页面
    String AUTO_LOAD_PRE_FETCH = "autoLoadPreFetch";

    String NAME = "_action";

    String ROLE = "_role";

    String ROLE_FILTER = "filter";

    String ROLE_HOLDER = "holder";
}
