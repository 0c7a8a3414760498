// Stand-in for the older LuaView SDK's spannable-string userdata under its short name (com.taobao.luaview.userdata.c.q).
package com.taobao.luaview.userdata.c;

import com.taobao.luaview.userdata.ui.UDSpannableString;

public class q extends UDSpannableString {
}
