/*
 * Adapts the ACCS anti-brush check-code flow to ICheckCodeValidate: parseIntent stores the
 * CheckCodeDO carried under the "checkcode" extra, and the other methods pass it, with the
 * application context, to AntiBrush. parseIntent must run first; until then image parsing returns
 * null and validation reports true.
 */
package mtopsdk.extra.antiattack;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.antibrush.AntiBrush;
import com.taobao.accs.antibrush.CheckCodeDO;
import com.taobao.accs.utl.ALog;
import com.taobao.verify.Verifier;

public class AccsCheckCodeValidate implements ICheckCodeValidate {
    private CheckCodeDO checkCodeDO;
    private Context context;

    public AccsCheckCodeValidate(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Keeps the application context rather than the one passed in, so an activity is not held;
        // a null context throws here.
        this.context = context.getApplicationContext();
    }
    @Override
    public byte[] parseCheckCodeImageData() {
        if (checkCodeDO == null)
            return null;
        else
            return AntiBrush.parseCheckCodeImageData(context, checkCodeDO.imageUrl);
    }

    @Override
    public boolean parseCheckCodeValidateResult(String checkCode) {
        // With no check code loaded there is nothing to verify, so any input counts as valid.
        if (checkCodeDO == null)
            return true;
        else
            return AntiBrush.parseCheckCodeValidateResult(context, checkCode, checkCodeDO);
    }

    @Override
    public void parseIntent(Intent inputIntent) {
        if (inputIntent != null) {
            try {                
                // If reading or casting the extra throws, the error is logged and checkCodeDO
                // keeps its previous value.
                checkCodeDO = (CheckCodeDO)(inputIntent.getSerializableExtra("checkcode"));
            } catch (Exception e) {
                ALog.e("AccsCheckCodeValidate", "parseIntent fail", e);
            }
            
        }
    }
    @Override
    public void cancel() {
        // Cancelling reports a false result to AntiBrush.
        AntiBrush.onResult(context, false);
    }
}
