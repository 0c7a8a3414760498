// Stand-in for the vivo push SDK's callback type com.vivo.push.IPushActionListener (the vendor's push SDK is not here,
// so push is never turned on or off through it).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
