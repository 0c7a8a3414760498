// Stand-in for the LuaView SDK's SimpleTask1: an AsyncTask whose work takes Object params.
package com.taobao.luaview.scriptbundle.asynctask;

import android.os.AsyncTask;

public abstract class SimpleTask1<Result> extends AsyncTask<Object, Void, Result> {
}
