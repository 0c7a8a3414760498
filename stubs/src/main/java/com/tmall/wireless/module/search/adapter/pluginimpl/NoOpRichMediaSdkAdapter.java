// Stand-in for the search module's plug-in rich media adapter (com.tmall.wireless.module.search.adapter.pluginimpl.
// NoOpRichMediaSdkAdapter): like the module's other NoOp adapters, it does nothing.
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.RichMediaSdkAdapter;

public class NoOpRichMediaSdkAdapter implements RichMediaSdkAdapter {
    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
    }

    @Override
    public void create(Context context) {
    }
}
