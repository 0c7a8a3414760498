/*
 * Holds the frame index of a packed frame file: image size, a frame count, and a list of offset
 * and size entries that callers look up by position.
 */
package com.taobao.android.diva.player.model;

import java.util.ArrayList;
import java.util.List;

public class DivaFormat {

    private int mWidth;
    private int mHeight;
    private long mFrameCount = 0;
    private long mLastFrameOffset = 0;
    private List<FrameEntry> mFrameEntries = new ArrayList<>();
    public void setImageSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * Packs frames back to back, so each new entry starts where the previous one ended. For
     * example, sizes 100 then 50 give offsets 0 and 100 and leave the next offset at 150.
     */
    public void appendFrameEntry(int frameSize) {
        FrameEntry entry = new FrameEntry();
        entry.offset = mLastFrameOffset;
        entry.frameSize = frameSize;
        mFrameEntries.add(entry);
        mLastFrameOffset += frameSize;
        mFrameCount++;
    }

    /**
     * Takes an explicit offset, and any later appended entry starts right after this one;
     * mFrameCount is left unchanged here.
     */
    public void addFrameEntry(long offset, long frameSize) {
        FrameEntry entry = new FrameEntry();
        entry.offset = offset;
        entry.frameSize = frameSize;
        mFrameEntries.add(entry);
        mLastFrameOffset = offset + frameSize;
    }

    /**
     * Returns null instead of throwing for any index outside 0 to size-1.
     */
    public FrameEntry getFrameEntry(int index) {
        return mFrameEntries.size() <= index || index < 0
                ? null
                : mFrameEntries.get(index);
    }

    /**
     * Counts stored entries, which setFrameCount and addFrameEntry can make differ from
     * getFrameCount.
     */
    public int getFrameEntrySize() {
        return mFrameEntries.size();
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public long getFrameCount() {
        return mFrameCount;
    }

    public void setFrameCount(long frameCount) {
        this.mFrameCount = frameCount;
    }
    public static class FrameEntry {
        public long offset;
        public long frameSize;
    }
}
