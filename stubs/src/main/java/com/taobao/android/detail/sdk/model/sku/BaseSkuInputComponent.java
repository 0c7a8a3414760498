// Stand-in for the detail SDK's BaseSkuInputComponent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.sku;

public class BaseSkuInputComponent {
    public int type;
    public String key;
    public String text;

    /** The typed component (check box, radio box) that this data stands for. */
    public BaseSkuInputComponent parse() {
        return this;
    }

    public static class Element {
        public String value;
        public String text;
        public String subText;
        public String altText;
        public String altTitle;
        public String altTextClickAction;
        public String clickAltTextUT;
        public String clickTextUT;
        public boolean selected;
        public boolean changeable;
    }
}
