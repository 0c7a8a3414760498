/*
 * Defines three result layouts, each pairing an integer mode with a style string, and turns a mode
 * code back into its layout.
 */
package com.tmall.wireless.module.search.xconstants.enumMapping;

public enum TMSearchResultMode {
    MODE_LIST(0, "list"),
    MODE_GRID(1, "tile"),
    MODE_MULTI_COLUMN(2,"multiCol");

    private String style;
    int mode;
    public int getMode() {
        return mode;
    }
    public String getStyle() {
        return style;
    }

    private TMSearchResultMode(int mode, String style) {
        this.style = style;
        this.mode = mode;
    }

    public static TMSearchResultMode getSearchMode(int mode){
        if(mode == 0){
            return MODE_LIST;
        }else if(mode == 2) {
            return MODE_MULTI_COLUMN;
        }else {
            return MODE_GRID;
        }
    }

}
