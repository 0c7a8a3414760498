/*
 * Applies skin colors and backgrounds to search views through the SearchSkinAdapter registered
 * with AdapterProvider. Each method looks the adapter up again on every call and returns false
 * when none is registered; otherwise it returns whatever the adapter's matching method returns. No
 * state is kept here, so callers can use the boolean to decide whether to apply their own default
 * styling.
 */
package com.tmall.wireless.module.search.xutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.SearchSkinAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

public class TMSearchSkinUtil {
    
    public static boolean isValid() {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        // The && short-circuits, so a missing adapter gives false without any call on it.
        return (searchSkinAdapter != null && searchSkinAdapter.isValid());
    }
    
    public static boolean changeBarBackgroundDrawable(ViewGroup barParentView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeBarBackgroundDrawable(barParentView));
    }
    
    public static boolean changeIconColor(TextView iconTextView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeIconColor(iconTextView));
    }
    
    public static boolean changeInputPhotoIconColor(TextView iconTextView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        // Shares one adapter method with changeSrpPhotoIconColor; only the key string passed
        // differs, "inputPhotoIconColor" here and "srpPhotoIconColor" below.
        return (searchSkinAdapter != null && searchSkinAdapter.changePhotoIconColor(iconTextView, "inputPhotoIconColor"));
    }
    
    public static boolean changeSrpPhotoIconColor(TextView iconTextView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changePhotoIconColor(iconTextView, "srpPhotoIconColor"));
    }

    public static boolean changeImageIconColor(ImageView imageView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeImageIconColor(imageView));
    }

    public static boolean changeImageIconColor(ImageView imageView, int backupSrcResId) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        // backupSrcResId is forwarded unchanged to the adapter overload.
        return (searchSkinAdapter != null && searchSkinAdapter.changeImageIconColor(imageView, backupSrcResId));
    }
    
    public static boolean changeInputCursorColor(EditText editText) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeInputCursorColor(editText));
    }
    
    public static boolean changeInputHintColor(TextView textView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeInputHintColor(textView));
    }
    
    public static boolean changeInputBorderColor(View borderView,int radius) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        // radius is forwarded unchanged along with the view.
        return (searchSkinAdapter != null && searchSkinAdapter.changeInputBorderColor(borderView,radius));
    }

    public static boolean changeInputBgColor(View view) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeInputBgColor(view));
    }

    public static boolean changeInputFontColor(TextView textView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeInputFontColor(textView));
    }

    public static boolean changeTagBgColor(View view) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeTagBgColor(view));
    }

    public static boolean changeTagFontColor(TextView textView) {
        SearchSkinAdapter searchSkinAdapter = AdapterProvider.getAdapter(SearchSkinAdapter.class);
        return (searchSkinAdapter != null && searchSkinAdapter.changeTagFontColor(textView));
    }
    
}
