// Stand-in for the LuaView SDK's UDSpannableString: styled text built from Lua.
package com.taobao.luaview.userdata.ui;

import android.text.SpannableStringBuilder;

public class UDSpannableString {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SpannableStringBuilder getSpannableStringBuilder() {
        return mBuilder;
    }
}
