/*
 * View holder that only passes context and view to AnimaViewHolder; bind ignores its data and
 * index.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ItemViewHolder extends AnimaViewHolder {

    public ItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

	@Override
	public void bind(Object data, int index) {
	}
}
