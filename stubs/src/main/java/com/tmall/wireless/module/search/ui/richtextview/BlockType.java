package com.tmall.wireless.module.search.ui.richtextview;

/**
 * Stand-in for the rich text view's block kind (not in the first commit): a run of text or an image.
 */
public enum BlockType {
    TXT,
    IMG
}
