/*
 * A Component that also hands out a ParentBaseAdapter via getAdapter.
 */
package com.taobao.ugc.component;

import com.taobao.android.ugc.component.Component;
import com.taobao.ugc.universal.ParentBaseAdapter;

public interface SubComponent extends Component {
    ParentBaseAdapter getAdapter();
}
