/*
 * Forwards WeApp tracking callbacks to the TBS statistics API. clickEvent maps the event id to a
 * CT constant and sends the fields flattened into one comma-separated "key=value" string.
 * enterEvent copies non-null field values into page properties, keeping out the key that
 * isNeedEffectTrack matches. performanceTrack commits DOM timing strings under a fixed event id,
 * and appearEvent does nothing.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.weapp.utils.CollectionUtils;
import com.tmall.oreo.dysdk.weapp.CloneableUsertrackAdapter;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

public class TbOreoAdapterWeappUserTrack extends CloneableUsertrackAdapter {
    @Override
    public void clickEvent(Activity mContext, String eventId, String customArgs,
                           Map<String, Serializable> fields) {
        if (!TextUtils.isEmpty(eventId)) {
            CT ct;
            try {
                // Enum valueOf throws for a name that is not a CT constant, so unknown event ids
                // are dropped without sending anything.
                ct = CT.valueOf(eventId);
                if (ct == null)
                    return;
            } catch (Exception e) {
                return;
            }
            StringBuilder otherStr = new StringBuilder();

            if (fields != null && !fields.isEmpty()) {
                int idx = 0;
                // Each value is appended with StringBuilder.append(Object), so it is written
                // through toString and a null value appears as "null".
                for (String key : fields.keySet()) {

                    // The check's result is not used here, so a needEffectTrack entry is appended
                    // like any other field.
                    this.isNeedEffectTrack(key);

                    Object value = fields.get(key);
                    otherStr.append(key).append("=").append(value);
                    if (idx < fields.size() - 1) {
                        otherStr.append(",");
                    }
                }
            }
            String otherStrRet = otherStr.toString();
            // Any trailing separator is cut before sending, so {a=1, b=2} goes out as "a=1,b=2" in
            // the map's key order.
            if (otherStrRet.endsWith(",")) {
                otherStrRet = otherStrRet.substring(0, otherStrRet.length() - 1);
            }
            TBS.Adv.ctrlClicked(ct, customArgs, otherStrRet);
        }
    }

    @Override
    public void enterEvent(Activity mContext, String customPageName, Map<String, Serializable> fields) {
        // Nothing is sent for a null or empty field map or a null activity.
        if (null != fields && !fields.isEmpty() && null != mContext) {
            Properties lp = new Properties();
            for (String key : fields.keySet()) {
                if (this.isNeedEffectTrack(key)) {
                    // The needEffectTrack entry is only read as a boolean and is kept out of the
                    // page properties.
                    CollectionUtils.getBoolean(key, fields, false);
                } else {
                    Object value = fields.get(key);
                    if (null != value) {
                        lp.setProperty(key, value.toString());
                    }
                }
            }

            // Properties are pushed only if at least one was collected; a map holding just
            // needEffectTrack or only null values sends nothing.
            if (!lp.isEmpty()) {
                TBS.Page.updatePageProperties(customPageName, lp);
            }

        }
    }

    /**
     * Subclasses can override this to change which key is treated as the effect-track flag.
     */
    protected boolean isNeedEffectTrack(String key) {
        return "needEffectTrack".equals(key);
    }

    @Override
    public void performanceTrack(Activity mContext, String customPageName, String cDomID,
                                 String cDomAppear, String cDomRL, String cDomCreate) {
        // cDomCreate is wrapped as the single element of the trailing string-array argument.
        TBS.Ext.commitEvent(customPageName, 65001, cDomID, cDomAppear, cDomRL, new String[]{cDomCreate});

    }

    @Override
    public void appearEvent(Activity mContext, String customPageName, String eventId,
                            Map<String, Serializable> fields) {
    }
}
