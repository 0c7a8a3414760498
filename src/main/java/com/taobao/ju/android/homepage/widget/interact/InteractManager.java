/*
 * Owns one InteractBoxsysBlock bound to a given layout: it writes the default location and version
 * into the arguments when they are missing, creates and initialises the block, and registers
 * itself for completion events. Pull-down, invalidation and lifecycle calls are forwarded to the
 * block with exceptions printed and swallowed, and after onDestroy every call does nothing.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;

import java.util.Map;

public class InteractManager implements PageBlock.OnPageBlockEventListener {
    private ViewGroup layout;
    private Bundle arguments;
    private InteractBoxsysBlock boxsysBlock;
    /**
     * Null at construction, so the block created here always starts with a network fetch; onDone
     * fills it later.
     */
    private Map data;

    public InteractManager(ViewGroup layout, Bundle arguments) {
        this.layout = layout;
        this.arguments = arguments;
        if (boxsysBlock == null) {
            if(layout != null) {
                // A non-null bundle is modified in place, so the fragment's own arguments receive
                // the defaults.
                if (this.arguments == null) {
                    this.arguments = new Bundle();
                }
                if (TextUtils.isEmpty(this.arguments.getString(InteractBoxsysBlock.BUNDLE_KEY_BOX_VERSION))) {
                    this.arguments.putString(InteractBoxsysBlock.BUNDLE_KEY_BOX_VERSION,InteractBoxsysBlock.DEFAULT_VERSION);
                }
                if (TextUtils.isEmpty(this.arguments.getString(InteractBoxsysBlock.BUNDLE_KEY_BOX_LOCATION))) {
                    this.arguments.putString(InteractBoxsysBlock.BUNDLE_KEY_BOX_LOCATION, InteractBoxsysBlock.LOCATION_INTERACT);
                }
                boxsysBlock = new InteractBoxsysBlock();
                // Initialisation runs before this manager is set as the event listener.
                boxsysBlock.initInteractBlock(this.layout.getContext(), this.layout, this.arguments, this.data);
                boxsysBlock.setOnPageBlockEventListener(this);
            }
        }
    }

    public void onPullDown() {
        if (boxsysBlock != null) {
            boxsysBlock.onPullDown();
        }
    }

    public void invalidateBlocks(JuFragment fragment) {
        try {
            if (boxsysBlock != null) {
                boxsysBlock.invalidate(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate() {

    }

    public void onStart() {

    }

    public void onResume() {
        try {
            if (boxsysBlock != null) {
                boxsysBlock.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        try {
            if (boxsysBlock != null) {
                boxsysBlock.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStop() {
        try {
            if (boxsysBlock != null) {
                boxsysBlock.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        try {
            if (boxsysBlock != null) {
                boxsysBlock.onDestroy();
                // Both references are cleared only after the block is destroyed, so later calls
                // find nothing to forward to.
                this.layout = null;
                boxsysBlock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDone(PageBlock pageBlock, boolean success) {
        if (pageBlock instanceof BoxsysBlock) {
            data = ((BoxsysBlock) pageBlock).getData();
        }

    }
}
