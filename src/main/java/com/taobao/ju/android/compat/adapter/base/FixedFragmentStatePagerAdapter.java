package com.taobao.ju.android.compat.adapter.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.alibaba.akita.a.d;
import com.taobao.ju.android.common.widget.JuFragmentStatePagerAdapter;

import java.lang.reflect.Field;

/**
 * Sets the fragment class loader on the saved state bundle of each instantiated fragment,
 * so that parcelables in that bundle can be restored.
 */
public abstract class FixedFragmentStatePagerAdapter extends JuFragmentStatePagerAdapter {
    /**
     * Constructor.
     * 
     * @param fragmentManager FragmentManager
     */
    public FixedFragmentStatePagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Object fragment = super.instantiateItem(container, position);

        try {
            // Reads the fragment's private saved-state bundle through reflection. The field name
            // must match the support library's Fragment, or the lookup throws and the catch below
            // handles it.
            Field f = Fragment.class.getDeclaredField("mSavedFragmentState");
            f.setAccessible(true);
            Bundle savedFragmentState = (Bundle) f.get(fragment);
            if (savedFragmentState != null) {
                // Without the fragment's class loader, custom parcelables in this bundle may not
                // unmarshal when the fragment restores its state.
                savedFragmentState.setClassLoader(Fragment.class.getClassLoader());
            }
        }
        catch (Exception e) {
            // Any reflection failure is only logged, and the fragment is still returned.
            d.w("CustomFragmentStatePagerAdapter", "Could not get mSavedFragmentState field: " + e);
        }

        return fragment;
    }
}
