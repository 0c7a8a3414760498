/*
 * Packs a signed size and a unit (dp, px or percent) into one int, in the manner of MeasureSpec:
 * the top three bits hold the mode and the low 29 bits hold the magnitude. A negative size is
 * stored as its absolute value under a separate mode for each unit. getMode and getValue map those
 * codes back to the plain unit and restore the sign. Values from makeUnitSpec should be read
 * through getMode and getValue, since the raw bits carry the signed mode codes.
 */
package com.alipay.android.app.template.util;

/**
 * @see android.view.View.MeasureSpec
 */
public class TemplateUnitSpec {
    /**
     * makeUnitSpec never produces this value. getMode returns it unchanged and getValue gives 0
     * for it, so toString prints the raw mode -1073741824.
     */
    public static final int T_UNIT_INVALID = 0xC0000000;

    public static final int T_UNIT_DP = 0x0;
    public static final int T_UNIT_PX = 0x20000000;
    public static final int T_UNIT_PER = 0x40000000;

    public static int makeUnitSpec(int size, int mode) {
        boolean isMinus = size < 0;

        // 负值按绝对值存储，并换用单独的模式位标记符号
        if (isMinus) {
            switch (mode) {
            case T_UNIT_DP:
                mode = 0x60000000;
                break;
            case T_UNIT_PX:
                mode = 0x80000000;
                break;
            case T_UNIT_PER:
                mode = 0xA0000000;
                break;
            }
            size = -size;
        }
        // The magnitude must stay below 0x20000000 or it spills into the mode bits. For example,
        // size -5 with T_UNIT_PX gives 0x80000005, and size 10 with T_UNIT_PER gives 0x4000000A. A
        // negative size with any other mode matches no case, so only its magnitude is stored.
        int result = size + mode;
        return result;
    }

    public static int getMode(int result) {
        int mode = result & 0xE0000000;
        switch (mode) {
        case 0x80000000:
            mode = T_UNIT_PX;
            break;
        case 0xA0000000:
            mode = T_UNIT_PER;
            break;
        case 0x60000000:
            mode = T_UNIT_DP;
            break;
        }
        return mode;
    }

    public static int getValue(int result) {
        int mode = result & 0xE0000000;
        boolean isMinus = mode == 0x60000000 || mode == 0xA0000000 || mode == 0x80000000;
        // ~0xE0000000 keeps the low 29 bits; for 0x80000005 the mode marks a negative value, so
        // the result is -5.
        return (((isMinus) ? -1 : 1) * (result & ~(0xE0000000)));
    }

    public static String toString(int measureSpec) {
        int mode = getMode(measureSpec);
        int size = getValue(measureSpec);

        StringBuilder sb = new StringBuilder("TemplateUnitSpec: ");
        if (mode == T_UNIT_DP) {
            sb.append("UNIT DP ");
        } else if (mode == T_UNIT_PX) {
            sb.append("UNIT PX ");
        } else if (mode == T_UNIT_PER) {
            sb.append("UNIT PERCENT ");
        } else {
            sb.append(mode).append(" ");
        }

        sb.append(size);

        return sb.toString();
    }

}
