// Stand-in for the UGC module's identity choice (com.taobao.ugc.component.domain, not in the tree): its title, icon,
// description, whether it is the anonymous one and whether it is the one chosen.
package com.taobao.ugc.component.domain;

import java.io.Serializable;

public class Anonymous implements Serializable {
    public String title;
    public String icon;
    public String desc;
    public boolean anonymous;
    public boolean isChecked;
}
