/*
 * Footer row holder; bindItem ignores its arguments, so the row always shows its inflated layout
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class FooterViewHolder extends BaseViewHolder<Object> {
    public FooterViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindItem(Object item, int position) {

    }

}
