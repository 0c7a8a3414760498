/*
 * Type evaluator for a single packed unit spec: it splits start and end into mode and value with
 * TemplateUnitSpec, interpolates the value linearly, picks the mode from both ends and repacks
 * them.
 */
package com.alipay.android.app.template.anim;

import android.animation.TypeEvaluator;
import android.util.Log;

import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.taobao.verify.Verifier;

public class TemplateSpecEvaluator implements TypeEvaluator<Integer> {

    public TemplateSpecEvaluator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // A null start is treated as the packed spec 0.
        if (startValue == null) {
            startValue = 0;
        }
        // Logs every frame at error level.
        Log.e("TemplateSpecEvaluator", " evaluate  " + fraction + "  " + startValue + "  " + endValue);
        int mode1 = TemplateUnitSpec.getMode(startValue);
        int value1 = TemplateUnitSpec.getValue(startValue);
        int mode2 = TemplateUnitSpec.getMode(endValue);
        int value2 = TemplateUnitSpec.getValue(endValue);
        int mode;
        // 1073741824 wins over 0, which wins over the end value's mode
        if (mode1 == 1073741824 || mode2 == 1073741824) {
            mode = 1073741824;
        } else if (mode1 == 0 || mode2 == 0) {
            mode = 0;
        } else {
            mode = mode2;
        }
        // The value is truncated toward zero: from 0 to 10 at fraction 0.375 gives 3.75, stored as
        // 3.
        int value = (int) (value1 + (value2 - value1) * fraction);
        return TemplateUnitSpec.makeUnitSpec(value, mode);
    }
}
