/*
 * Binds the views of the jhs_ac_about layout to typed public fields, so callers can reach them
 * without findViewById. A static table gives each view id a slot in the array that mapBindings
 * fills, and the constructor casts each slot into its field. The bind factory checks the root tag
 * before it constructs. The binding has no variables or expressions, so its dirty flags only
 * record that a rebind was asked for, and executeBindings clears them.
 */
package com.taobao.ju.android.about;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.widget.JuImageView;

public class AboutBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // nine ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toutu_iv, 1);
        sViewsWithIds.put(R.id.version_tv, 2);
        sViewsWithIds.put(R.id.copyright_layout, 3);
        sViewsWithIds.put(R.id.copyright_arrow_iv, 4);
        sViewsWithIds.put(R.id.privacy_layout, 5);
        sViewsWithIds.put(R.id.privacy_arrow_iv, 6);
        sViewsWithIds.put(R.id.license_layout, 7);
        sViewsWithIds.put(R.id.licence_arrow_iv, 8);
        sViewsWithIds.put(R.id.qudao_tv, 9);
    }
    @NonNull
    public final JuImageView copyrightArrowIv;
    @NonNull
    public final RelativeLayout copyrightLayout;
    @NonNull
    public final JuImageView licenceArrowIv;
    @NonNull
    public final RelativeLayout licenseLayout;
    /**
     * Shared between invalidateAll, hasPendingBindings and executeBindings, which all touch it
     * only while holding this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final JuImageView privacyArrowIv;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final AppCompatTextView qudaoTv;
    @NonNull
    public final JuImageView toutuIv;
    @NonNull
    public final AppCompatTextView versionTv;
    public AboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks everything dirty before any view is mapped; invalidateAll at the end then narrows
        // it to the single bit 1.
        this.mDirtyFlags = -1L;
        // Ten slots: the root at 0 plus the nine ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.copyrightArrowIv = (JuImageView) bindings[4];
        this.copyrightLayout = (RelativeLayout) bindings[3];
        this.licenceArrowIv = (JuImageView) bindings[8];
        this.licenseLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that the bind factory checked, now that the root is mapped.
        this.rootLayout.setTag(null);
        this.privacyArrowIv = (JuImageView) bindings[6];
        this.privacyLayout = (RelativeLayout) bindings[5];
        this.qudaoTv = (AppCompatTextView) bindings[9];
        this.toutuIv = (JuImageView) bindings[1];
        this.versionTv = (AppCompatTextView) bindings[2];
        // Attaches this binding to the root view so the data binding library can look it up from
        // the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit the class uses; setting it and asking for a rebind makes
            // hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields to react to, so a change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Nothing is bound to the views, so a rebind only takes and resets the flags under the
        // lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AboutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflate variants that take a parent leave creating the binding to DataBindingUtil.
        return (AboutBinding)DataBindingUtil.inflate(inflater, R.layout.jhs_ac_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return AboutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the same tag check as bind.
        return AboutBinding.bind(inflater.inflate(R.layout.jhs_ac_about, null, false), bindingComponent);
    }
    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        return AboutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example a view inflated from
        // a different layout.
        if (!"layout/jhs_ac_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new AboutBinding(bindingComponent, view);
    }
}
