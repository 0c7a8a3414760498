/*
 * Holds the DWContext given at construction plus a public DWComponent back-reference that
 * DWH5Component fills in after creating it.
 */
package com.taobao.avplayer.component.h5;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.IDWComponentInstance;

public class H5ComponentInstance implements IDWComponentInstance {
    public DWComponent mComponent;
    public DWContext mDWContext;

    public H5ComponentInstance(DWContext dwContext) {
        mDWContext = dwContext;
    }
}
