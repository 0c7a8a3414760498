/*
 * Keeps a scan mode as an ordered, duplicate-free set of ScancodeType values and offers several
 * preset modes. Every instance, presets included, starts with QR, PRODUCT, MEDICINE and EXPRESS
 * from the constructor, and later putTypes calls add to that set. For example, MODE_FRIEND ends up
 * as QR, PRODUCT, MEDICINE, EXPRESS, GEN3, because the second QR is ignored.
 */
package com.taobao.ma.scanmode;

import com.taobao.android.scancode.common.object.ScancodeType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 扫码模式封装
 *
 */
public class ScancodeMode {

    public static ScancodeMode MODE_DEFAULT;

    /**
     * LinkedHashSet keeps insertion order and drops repeated types.
     */
    private Set<ScancodeType> types = new LinkedHashSet<>();

    static {
        MODE_DEFAULT = new ScancodeMode();
        MODE_DEFAULT.putTypes(new ScancodeType[]{ScancodeType.PRODUCT, ScancodeType.QR, ScancodeType.ANTI_FAKE, ScancodeType.EXPRESS, ScancodeType.MEDICINE, ScancodeType.IMAGE_SEARCH,
                ScancodeType.TB_4G, ScancodeType.GEN3});
    }

    /**
     * Presets below get their extra types in the second static block, which runs after these
     * fields are created.
     */
    public static ScancodeMode MODE_LOGO = new ScancodeMode();

    public static ScancodeMode MODE_FACE = new ScancodeMode();

    public static ScancodeMode MODE_FRIEND = new ScancodeMode();

    static {
        MODE_LOGO.putTypes(ScancodeType.LOGO);
        MODE_FACE.putTypes(ScancodeType.FACE);
        MODE_FRIEND.putTypes(new ScancodeType[]{ScancodeType.QR, ScancodeType.GEN3});
    }


    /**
     * Names are upper-cased before lookup, so "qr" maps to QR; names with no matching constant are
     * skipped.
     */
    public void putTypes(String... types) {
        if (types != null && types.length > 0) {
            for (String type : types) {
                ScancodeType sc = null;
                try {
                    sc = ScancodeType.valueOf(type.toUpperCase());
                } catch (IllegalArgumentException e) {
                    // unknown type names are skipped
                    continue;
                }
                this.types.add(sc);
            }
        }
    }

    public void removeTypes(ScancodeType... types) {
        if (types != null && types.length > 0) {
            Set<ScancodeType> scs = new LinkedHashSet<>();
            Collections.addAll(scs, types);
            this.types.removeAll(scs);
        }
    }

    public void putTypes(ScancodeType... types) {
        if (types != null && types.length > 0) {
            Collections.addAll(this.types, types);
        }
    }

    public boolean containsType(ScancodeType sc) {
        return sc != null && types.contains(sc);
    }

    /**
     * Checks only that every type in mode is also in this one, so extra types here still give
     * true.
     */
    public boolean equals(ScancodeMode mode) {
        if (mode != null) {
            Set<ScancodeType> types = mode.values();
            for (ScancodeType type : types) {
                if (!containsType(type)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the live set, so changes made through it change this mode.
     */
    public Set<ScancodeType> values() {
        return types;
    }

    public ScancodeMode() {
        putTypes(ScancodeType.QR, ScancodeType.PRODUCT, ScancodeType.MEDICINE, ScancodeType.EXPRESS);
    }
}
