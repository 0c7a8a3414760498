/*
 * Holds the DWContext given at construction and a public DWComponent field that stays null until
 * something assigns it; it has no behaviour of its own.
 */
package com.taobao.avplayer.component.client;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.IDWComponentInstance;

public class ClientComponentInstance implements IDWComponentInstance {
    public DWComponent mComponent;
    public DWContext mDWContext;

    public ClientComponentInstance(DWContext dwContext) {
        mDWContext = dwContext;
    }
}
