/*
 * Shows a list of albums in a full-width popup window whose rows come from a loader. Showing the
 * window starts the loader. The loader's callbacks then swap the cursor behind the adapter, so
 * rows appear once loading finishes and are cleared on reset. Callers set the height, the
 * item-click listener and the dismiss listener on this wrapper, which passes them to the popup or
 * its list.
 */
package com.taobao.android.pissarro.album.view;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taobao.android.pissarro.album.adapter.AlbumAdapter;
import com.taobao.android.pissarro.album.loader.AlbumLoaderHelper;
import com.taobao.ju.android.R;

public class AlbumPopupWindow implements AlbumLoaderHelper.LoaderCallback {

    private PopupWindow popupWindow;
    private View contentView;
    private ListView listView;
    private AlbumAdapter adapter;
    AlbumLoaderHelper loaderHelper;
    PopupWindow.OnDismissListener dismissListener;

    public AlbumPopupWindow(FragmentActivity activity) {
        popupWindow = new AnimationPopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.pissarro_album_popup_window, null);
        popupWindow.setContentView(contentView);
        listView = (ListView) contentView.findViewById(R.id.list);
        // Starts with no cursor, so the list stays empty until onLoadFinished supplies one.
        adapter = new AlbumAdapter(activity, null, false);
        listView.setAdapter(adapter);
        loaderHelper = new AlbumLoaderHelper(activity);
        // A background drawable, outside-touchable and focusable together let a touch outside the
        // popup or the Back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup's own dismiss listener is an AlbumDismissListener built around this wrapper;
        // setOnDismissListener only stores the caller's listener in a field.
        popupWindow.setOnDismissListener(new AlbumDismissListener(this));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }


    public void showAsDropDown(View anchor) {
        // The loader starts on every show, before the popup appears; its results arrive later
        // through onLoadFinished.
        loaderHelper.start(this);
        popupWindow.showAsDropDown(anchor, 0, 0);
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onLoadFinished(Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset() {
        // Drops the adapter's cursor so the list stops reading from data the loader has reset.
        adapter.swapCursor(null);
    }

    public AlbumAdapter getAdapter() {
        return adapter;
    }
}
