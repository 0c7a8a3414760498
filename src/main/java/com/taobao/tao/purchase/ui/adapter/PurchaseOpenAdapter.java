/*
 * A PurchaseAdapter that shows nothing: zero rows, one view type, null views, and an exception
 * from setDataSource. Every MagicViewAdapter hook is overridden as final and returns null or zero.
 * Subclasses therefore cannot use the native/dynamic routing and can change behavior only through
 * the public adapter methods.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.adapter.MagicViewAdapter;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public class PurchaseOpenAdapter extends PurchaseAdapter {

    public PurchaseOpenAdapter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void setDataSource(List<Component> components) {
        // Unless a subclass overrides this method, supplying data always throws.
        throw new RuntimeException("must override this method");
    }

    @Override
    public Object getItem(int position) {
        // Returns null, which matches a count of zero.
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Reports one view type because ListView needs at least one.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Never reached from a list while getCount returns 0.
        return null;
    }

    @Override
    protected final MagicViewAdapter.MagicViewCategory getViewCategory(int position) {
        return null;
    }

    @Override
    protected final View getNativeView(int position, View contentView, ViewGroup parent) {
        return null;
    }

    @Override
    protected final int getDynamicViewTypeCount() {
        return 0;
    }

    @Override
    protected final TemplateDescriptor getDynamicTemplateDescriptor(int position) {
        return null;
    }

    @Override
    protected final NativeViewRestorer getNativeViewRestorer() {
        return null;
    }

    @Override
    protected final int getNativeViewType(int position) {
        return 0;
    }

    @Override
    protected final int getNativeViewTypeCount() {
        return 0;
    }

}
