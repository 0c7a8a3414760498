/*
 * Supplies the action-bar view for a message/more menu item and forwards its taps to a
 * PublicMenuWrapper. onCreateActionView builds an ExpandableActionItemView with a vertical-more
 * icon and immediately calls onUpdate, so PublicMenuWrapper can refresh its state. Until that view
 * exists, onUpdate does nothing; until setWrapper is called, clicks are ignored.
 */
package android.support.v7.taobao.util;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.taobao.ExpandableActionItemView;
import android.support.v7.taobao.PublicMenuWrapper;
import android.view.View;

import com.taobao.ju.android.R;

public class MessageActionProvider extends ActionProvider
implements View.OnClickListener {

    public ExpandableActionItemView mActionItemView;
    private PublicMenuWrapper mWrapper;

    public MessageActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        mActionItemView = new ExpandableActionItemView(getContext());
        mActionItemView.setOnClickListener(this);
        mActionItemView.setIcon(getContext().getString(R.string.compat_uik_icon_more_vertical));
        onUpdate();
        return mActionItemView;
    }


    public void onUpdate() {
        if (mActionItemView != null) {
            PublicMenuWrapper.updateExpandableActionItemView(mActionItemView);
        }
    }

    public void setWrapper(PublicMenuWrapper wrapper) {
        mWrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        if (mWrapper != null) {
            // The cast holds because this provider registers itself only as the listener of its
            // own ExpandableActionItemView.
            mWrapper.onMessageActionItemClicked((ExpandableActionItemView) v);
        }
    }

}
