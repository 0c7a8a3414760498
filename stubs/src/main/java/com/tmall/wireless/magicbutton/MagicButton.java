// Stand-in for the floating "magic button" SDK (com.tmall.wireless.magicbutton): no such button is shown here; the calls keep only its state.
package com.tmall.wireless.magicbutton;

public class MagicButton {
    private static final MagicButton INSTANCE = new MagicButton();
    private boolean shown;
    private MBEventListener listener;
    private Object recycleView;

    public static MagicButton getInstance() {
        return INSTANCE;
    }

    public void showMagicButton() {
        shown = true;
    }

    public void hideMagicButton() {
        shown = false;
    }

    public void registerEvent(MBEventListener listener) {
        this.listener = listener;
    }

    public void setRecycleView(Object recycleView) {
        this.recycleView = recycleView;
    }

    public interface MBEventListener {
    }
}
