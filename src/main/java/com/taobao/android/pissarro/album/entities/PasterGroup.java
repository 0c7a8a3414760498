/*
 * Serializable group of pasters with a name, an icon and a separate bar icon; the pasters are
 * exposed as getList and setList.
 */
package com.taobao.android.pissarro.album.entities;

import java.io.Serializable;
import java.util.List;

public class PasterGroup implements Serializable {
    private String name;
    private String icon;
    private String iconBar;
    /**
     * Stays null until setList is called, since the no-argument constructor leaves every field
     * unset.
     */
    private List<Paster> pasters;
    public PasterGroup(){}

    public String getIcon_bar() {
        return iconBar;
    }

    public void setIcon_bar(String iconBar) {
        this.iconBar = iconBar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Paster> getList() {
        return pasters;
    }

    public void setList(List<Paster> pasters) {
        this.pasters = pasters;
    }
}
