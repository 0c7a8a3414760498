/*
 * Sets the class loader of each instantiated fragment's saved-state Bundle before the fragment is
 * returned, reading the support Fragment's private mSavedFragmentState field by reflection.
 */
package com.taobao.ju.android.common.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.LogUtil;

import java.lang.reflect.Field;

public abstract class FixedFragmentStatePagerAdapter extends JuFragmentStatePagerAdapter {
    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object object = super.instantiateItem(container, position);
        try {
            final Field declaredField = android.support.v4.app.Fragment.class.getDeclaredField("mSavedFragmentState");
            declaredField.setAccessible(true);
            // The superclass result is read as a support Fragment, and a null bundle means there
            // is no saved state to adjust.
            final Bundle bundle = (Bundle)declaredField.get(object);
            if (bundle != null) {
                bundle.setClassLoader(android.support.v4.app.Fragment.class.getClassLoader());
            }
        } catch (Exception e) {
            // Any reflection failure is only logged, and the item is still returned unchanged.
            LogUtil.w("CustomFragmentStatePagerAdapter", "Could not get mSavedFragmentState field: " + e);
        }
        return object;
    }
}
