/*
 * Defines the contract for a self-contained section of a list page. A block attaches itself to a
 * parent ViewGroup using a Bundle of arguments, follows the resume, stop and destroy calls,
 * reloads on invalidate and reports completion through OnPageBlockEventListener. The PAGEBLOCK_
 * constants are distinct single-bit flags, so several block types can be combined in one int.
 */
package com.taobao.ju.android.compat.ui.block;

import android.os.Bundle;
import android.view.ViewGroup;

import com.taobao.ju.android.compat.fragment.base.JuFragment;

public interface PageBlock {

    public static final String EXTRA_BLOCK_FLAGS = "extra_block_flags";

    public static final String EXTRA_BLOCK_TITLE = "extra_block_title";

    public static final String BLOCK_SOURCE = "source";

    public static final String BLOCK_SOURCE_TODAY = "today";

    /**
     * Together with the other flags this uses bits 0 to 6, one each. For example, PAGEBLOCK_BANNER
     * | PAGEBLOCK_SORT = 0x1 | 0x8 = 9.
     */
    public static final int PAGEBLOCK_TITLE   = 0x1 << 2;

    public static final int PAGEBLOCK_SORT    = 0x1 << 3;

    public static final int PAGEBLOCK_FOOTER  = 0x1 << 4;

    public static final int PAGEBLOCK_BANNER        = 0x1;

    public static final int PAGEBLOCK_BOXSYS        = 0x1 << 1;


    public static final int PAGEBLOCK_CHANNEL = 0x1 << 5;

    public static final int PAGEBLOCK_CUSTOM_HEADER = 0x1 << 6;



    void addToPage(ViewGroup parent, Bundle params);

    void onResume();

    void onStop();

    void onDestroy();

    void invalidate(final JuFragment fragment);

    void setOnPageBlockEventListener(PageBlock.OnPageBlockEventListener listener);


    public interface OnPageBlockEventListener {

        /**
         * success tells whether the block got its content; the blocks here pass false after a
         * failed or empty load.
         */
        void onDone(PageBlock pageBlock, boolean success);

    }
}
