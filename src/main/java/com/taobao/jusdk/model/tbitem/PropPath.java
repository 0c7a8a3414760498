/*
 * Parses a SKU property path of pid:vid pairs separated by semicolons into a map from property id
 * to value id, and answers whether given pairs match it; SkuItem builds one in generatePath and
 * its contains methods delegate here.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PropPath implements Serializable {
    private static final long serialVersionUID = -1252568582085185382L;

    private Map<Long, Long> mItems;


    /**
     * "1:2;3:4" gives {1=2, 3=4}; a pair without a colon or with a non-numeric part throws, and a
     * repeated pid keeps its last value.
     */
    public PropPath(String ppath) {
        String[] key_values = ppath.split(";");
        mItems = new HashMap<Long, Long>();
        for (String key_value : key_values) {
            String[] key_value2 = key_value.split(":");
            mItems.put(Long.valueOf(key_value2[0]), Long.valueOf(key_value2[1]));
        }
    }

    public void addItem(Long pid, Long vid) {
        if (mItems == null) {
            mItems = new HashMap<Long, Long>();
        }
        mItems.put(pid, vid);
    }

    /**
     * A pair matches only when the stored value for its key equals its value; a null pair counts
     * as a match.
     */
    public boolean contains(Map.Entry<Long, Long> item) {
        if (item != null) {
            Long vid = mItems.get(item.getKey());
            if (vid != null && vid.equals(item.getValue())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Every pair must match, so a null or empty map matches any path; for example {1=2} matches
     * "1:2;3:4" but {1=5} does not.
     */
    public boolean contains(Map<Long, Long> props) {
        if (props != null) {
            Set<Map.Entry<Long, Long>> set = props.entrySet();
            for (Map.Entry<Long, Long> item : set) {
                if(!contains(item)){
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public Map<Long, Long> getmItems() {
        return mItems;
    }

    
}
