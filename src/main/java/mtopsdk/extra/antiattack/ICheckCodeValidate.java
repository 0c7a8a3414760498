package mtopsdk.extra.antiattack;

import android.content.Intent;

import com.taobao.verify.Verifier;

/**
 * Each validator keeps the check code from parseIntent, and the image and validate calls read it.
 */
public abstract interface ICheckCodeValidate {

    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * parse Intent, get check code
     */
    void parseIntent(Intent intent);

    /**
     * get check code image data
     */
    byte[] parseCheckCodeImageData();

    /**
     * validate the user input
     */
    boolean parseCheckCodeValidateResult(String userInput);

    /**
     * user cancel validate
     */
    void cancel();
}
