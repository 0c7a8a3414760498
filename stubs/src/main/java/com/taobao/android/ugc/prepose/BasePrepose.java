// Stand-in for the UGC engine's prepose base (com.taobao.android.ugc.prepose, not in the tree): a prepose step's
// page context and the component data that it fills.
package com.taobao.android.ugc.prepose;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.IComponentWrapper;

public abstract class BasePrepose implements ComponentPrepose {
    protected Context context;
    protected IComponentWrapper wrapper;

    public BasePrepose(Context context, IComponentWrapper wrapper) {
        this.context = context;
        this.wrapper = wrapper;
    }

    public Context getContext() {
        return context;
    }

    public void mergeDataJSONObject(JSONObject data) {
        wrapper.mergeDataJSONObject(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
