package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pairs a view type id, a grid span size and a layout resource id with a factory for the matching
 * holder; all three values are fixed at construction.
 */
public abstract class ViewHolderType<VH extends AnimaViewHolder<T>, T> {
    private final int span;
    private final int type;
    private final int layoutId;

    public ViewHolderType(int type, int spanSize, int layoutId) {
        this.type = type;
        this.span = spanSize;
        this.layoutId = layoutId;
    }

    public int getType() {
        return type;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract VH createViewHolder(Context context, ViewGroup viewGroup, View view);

    public int getSpan() {
        return span;
    }
}
