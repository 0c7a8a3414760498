/*
 * Search list adapter that registers itself as the view-type selector. HeaderItem objects get the
 * footer layout with FooterViewHolder; every other object gets the item layout with
 * ItemViewHolder2. The extras bundle given at construction is returned unchanged by createExtras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.jubiz.common.R;

public class SearchAdapter extends AnimaAdapter implements ViewTypeResolver {

    public SearchAdapter(Context context, Bundle extras) {
        super(context);
        this.args = extras;
        // Field initializers run after super(context) and before this body, so both delegates are
        // already set when the selector is registered.
        setSelector(this);
    }

    ViewHolderType searchOptionDelegate = new ViewHolderType(4, 1, R.layout.jhs_li_item_search_option) {

        @Override
        public ItemViewHolder2 createItemHolder(Context context, ViewGroup parent, View view) {
            return new ItemViewHolder2(context, view);
        }
    };

    ViewHolderType footerDelegate = new ViewHolderType(11, 1, R.layout.jhs_search_recycler_item_footer_loading_more) {

        @Override
        public FooterViewHolder createItemHolder(Context context, ViewGroup parent, View view) {
            return new FooterViewHolder(context, view);
        }
    };

    @Override
    public ViewHolderType getViewType(Object object) {
        if (object instanceof HeaderItem) {
            return footerDelegate;
        } else {
            return searchOptionDelegate;
        }
    }

    private final Bundle args;

    @Override
    public Bundle createExtras() {
        // Returns the same Bundle instance passed to the constructor, not a copy.
        return args;
    }
}
