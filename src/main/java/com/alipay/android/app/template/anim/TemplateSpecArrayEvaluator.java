/*
 * Type evaluator that interpolates arrays of packed unit specs entry by entry: each entry is split
 * into mode and value with TemplateUnitSpec, the value is interpolated linearly, and the result is
 * repacked with a mode chosen from both ends.
 */
package com.alipay.android.app.template.anim;

import android.animation.TypeEvaluator;

import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.taobao.verify.Verifier;

public class TemplateSpecArrayEvaluator implements TypeEvaluator<int[]> {

    public TemplateSpecArrayEvaluator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public int[] evaluate(float fraction, int[] startValue, int[] endValue) {
        // Only indexes 0 to 3 are computed, so both arrays need at least four entries; any result
        // entries past the fourth stay 0.
        int[] cache = new int[endValue.length];

        for (int i = 0; i < 4; i++) {
            int startAttr = startValue[i];
            int endAttr = endValue[i];
            int mode1 = TemplateUnitSpec.getMode(startAttr);
            int value1 = TemplateUnitSpec.getValue(startAttr);
            int mode2 = TemplateUnitSpec.getMode(endAttr);
            int value2 = TemplateUnitSpec.getValue(endAttr);
            int mode;
            // 1073741824 wins over 0, which wins over the end value's mode
            if (mode1 == 1073741824 || mode2 == 1073741824) {
                mode = 1073741824;
            } else if (mode1 == 0 || mode2 == 0) {
                mode = 0;
            } else {
                mode = mode2;
            }
            // The value is truncated toward zero: from 10 to 30 at fraction 0.33 gives 10 + 6.6,
            // stored as 16.
            int value = (int) (value1 + (value2 - value1) * fraction);
            cache[i] = TemplateUnitSpec.makeUnitSpec(value, mode);
        }

        return cache;
    }
}
