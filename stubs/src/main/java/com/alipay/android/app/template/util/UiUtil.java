// Stand-in for the cashier's UI helper (a billing service's core, can't be had): a drawable of the app's
// resources by its name, or null; the system keyboard shown and hidden; the templates' CSS lengths (a number of dp, "px"
// or "%") as TemplateUnitSpec values and back to pixels; CSS colours, a text's colours by state (normal, active or
// checked, disabled) and alignments as gravities; the system keyboard as the fields' keyboard (the held
// KeyboardControl).
package com.alipay.android.app.template.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.template.view.AlignType;
import com.alipay.android.app.template.view.ViewType;

public class UiUtil {

    /** Pixels a dp on this phone. */
    public static float DP = Resources.getSystem().getDisplayMetrics().density;

    public static int convertUnit(String value) {
        return convertUnit(value, true);
    }

    /** A length as a unit spec: "12px", "50%" or a number of dp; percentages only where allowed, else invalid. */
    public static int convertUnit(String value, boolean percentAllowed) {
        if (value == null) {
            return TemplateUnitSpec.T_UNIT_INVALID;
        }
        String text = value.trim().toLowerCase();
        int mode = TemplateUnitSpec.T_UNIT_DP;
        if (text.endsWith("px")) {
            mode = TemplateUnitSpec.T_UNIT_PX;
            text = text.substring(0, text.length() - 2);
        } else if (text.endsWith("%")) {
            if (!percentAllowed) {
                return TemplateUnitSpec.T_UNIT_INVALID;
            }
            mode = TemplateUnitSpec.T_UNIT_PER;
            text = text.substring(0, text.length() - 1);
        } else if (text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2);
        }
        try {
            return TemplateUnitSpec.makeUnitSpec(Math.round(Float.parseFloat(text.trim())), mode);
        } catch (NumberFormatException e) {
            return TemplateUnitSpec.T_UNIT_INVALID;
        }
    }

    /** A unit spec's length in pixels (dp scaled by DP); percentages and invalid specs are 0. */
    public static int convertPxToDp(int unitSpec) {
        int mode = TemplateUnitSpec.getMode(unitSpec);
        int value = TemplateUnitSpec.getValue(unitSpec);
        if (mode == TemplateUnitSpec.T_UNIT_DP) {
            return Math.round(value * DP);
        }
        return mode == TemplateUnitSpec.T_UNIT_PX ? value : 0;
    }

    /** A CSS colour ("#rgb", "#rrggbb", "#aarrggbb" or a name) as an Android colour; black if unreadable. */
    public static int parseColor(String value) {
        try {
            return Color.parseColor(parseStandarColor(value));
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public static int getColorByValue(String value) {
        return parseColor(value);
    }

    /** The text colours of the normal, active (pressed or checked) and disabled states; a missing one is the normal. */
    public static ColorStateList genTextSelector(String[] colors) {
        int normal = getColorByValue(colors[0]);
        int active = colors[1] == null ? normal : getColorByValue(colors[1]);
        int disabled = colors[2] == null ? normal : getColorByValue(colors[2]);
        return new ColorStateList(new int[][] {
                new int[] { -android.R.attr.state_enabled },
                new int[] { android.R.attr.state_pressed },
                new int[] { android.R.attr.state_checked },
                new int[0] }, new int[] { disabled, active, active, normal });
    }

    public static int parseGravity(AlignType align) {
        switch (align) {
            case center:
                return Gravity.CENTER_HORIZONTAL;
            case right:
            case end:
                return Gravity.RIGHT;
            default:
                return Gravity.LEFT;
        }
    }

    public static TemplateKeyboardService newDefaultKeyboardService() {
        return new KeyboardControl();
    }

    /** The system keyboard serves every field here (no safe keyboard). */
    public static boolean isUseDefaultKeyboard(ViewType type, String keyboard) {
        return true;
    }

    /** The system keyboard stays down for a field that another keyboard serves. */
    public static void setSafeKeyboardSoftInput(Activity activity, EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public static KeyboardType getKeyboardType(ViewType type) {
        if (type == ViewType.num || type == ViewType.payword) {
            return KeyboardType.num;
        }
        return KeyboardType.none;
    }

    /** A drawable of the app's resources (0: none). */
    public static Drawable getPaddingDrawable(int color, int resId, Resources resources) {
        return resId == 0 ? null : resources.getDrawable(resId);
    }

    public static boolean isGTP8600() {
        return "GT-P8600".equals(Build.MODEL);
    }

    public static boolean isOppoDevice() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** "#rgb" written out as "#rrggbb"; other values as they are. */
    public static String parseStandarColor(String value) {
        if (value == null) {
            return null;
        }
        String color = value.trim();
        if (color.length() == 4 && color.charAt(0) == '#') {
            StringBuilder sb = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                sb.append(color.charAt(i)).append(color.charAt(i));
            }
            color = sb.toString();
        }
        return color;
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static Drawable getLocalDrawable(Context context, String name, int width, int height) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(id);
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    public static void showKeybroad(EditText editText, int keyboardGravity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeybroad(IBinder windowToken, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }
}
