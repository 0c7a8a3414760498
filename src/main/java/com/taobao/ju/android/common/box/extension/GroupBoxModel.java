/*
 * Parses a group box whose children are laid out by rectangles relative to the group. load runs
 * the list parent's loading first, then reads a background image and an extend mode.
 * createSubModel turns one item map into a child: it builds a model of the item's type, loads the
 * model from the same map, and reads its four-number position. toNumber makes position entries
 * tolerant of nulls and numeric strings.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.common.box.engine.EBoxExtend;
import com.taobao.ju.android.common.box.engine.ListBoxModel;
import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class GroupBoxModel extends ListBoxModel {
    

    protected EBoxExtend boxExtend;
    protected String bgImage;

    public class RelativeBoxModel extends ListBoxModel.SubBoxModel {
        /**
         * Relative to the parent container; no range is enforced, so negative or oversized values
         * pass through.
         */
        double x, y, width, height; // 相对父容器坐标
        BoxModel model;

        /**
         * Equality uses only the four geometry values and ignores model, so two children with
         * different content at the same rectangle compare equal.
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            do {
                if (!(o instanceof RelativeBoxModel))
                    break;
                RelativeBoxModel item = (RelativeBoxModel) o;
                if (x != item.x)
                    break;
                if (y != item.y)
                    break;
                if (width != item.width)
                    break;
                if (height != item.height)
                    break;
                result = true;
            } while (false);
            return result;
        }
    }

    @Override
    public boolean load(String xref, Map json) {
        boolean result = false;
        do {
            // If the base load fails, bgImage and boxExtend are left untouched and false is
            // returned.
            if (!super.load(xref, json))
                break;

            bgImage = BoxUtil.getStringFromMap(json, "bgImage");

            // Height extension is the default, so a missing or unrecognised value such as
            // "diagonal" keeps ExtendHeight; matching ignores case.
            boxExtend = EBoxExtend.ExtendHeight;
            String extend = BoxUtil.getStringFromMap(json, "extend");
            if (extend != null) {
                if (extend.equalsIgnoreCase("none"))
                    boxExtend = EBoxExtend.ExtendNone;
                else if (extend.equalsIgnoreCase("width"))
                    boxExtend = EBoxExtend.ExtendWidth;
                else if (extend.equalsIgnoreCase("height"))
                    boxExtend = EBoxExtend.ExtendHeight;
                else if (extend.equalsIgnoreCase("both"))
                    boxExtend = EBoxExtend.ExtendBoth;
            }

            result = true;
        } while (false);
        return result;
    }

    @Override
    protected RelativeBoxModel createSubModel(int index, Map itemdata) {
        RelativeBoxModel rel = new RelativeBoxModel();
        // Items without a type are built as "button".
        String type = BoxUtil.getStringFromMap(itemdata, "type", "button");
        BoxModel model = BoxSys.generateModel(type);
        // An unknown type or a failed child load yields null instead of a partial child.
        if (model == null)
            rel = null;
        else if (!model.load("temp", itemdata))
            rel = null;
        else {
            rel.model = model;
            List arr = BoxUtil.getListFromMap(itemdata, "position");
            do {
                if (arr == null) {
                    rel = null;
                    break;
                }
                // Position must be exactly [x, y, width, height]; any other length discards the
                // already loaded model and returns null.
                if (arr.size() != 4) {
                    rel = null;
                    break;
                }
                rel.x = toNumber(arr.get(0)).doubleValue();
                rel.y = toNumber(arr.get(1)).doubleValue();
                rel.width = toNumber(arr.get(2)).doubleValue();
                rel.height = toNumber(arr.get(3)).doubleValue();
            } while (false);
        }
        return rel;
    }

    /**
     * Null and unsupported types become 0. Strings use the default-locale parser, which reads a
     * leading number, so "12px" gives 12. An unparseable string is logged and also becomes 0.
     */
    private Number toNumber(Object object) {
        Number retNumber = null;
        do {
            if (object == null) {
                retNumber = 0;
                break;
            }

            if (object instanceof Number) {
                retNumber = (Number) object;
                break;
            }

            if (object instanceof String) {
                try {
                    retNumber = NumberFormat.getInstance().parse((String) object);
                    break;
                } catch (ParseException error) {
                    JuLog.e(TAG, error);
                }
            }
            retNumber = 0;
        } while (false);
        return retNumber;
    }

}
