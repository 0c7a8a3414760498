/*
 * A holder that binds nothing. Its view stays as inflated whatever item arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class EmptyHolder extends AnimaViewHolder {

    public EmptyHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindItem(Object item, int position) {

    }
}
