/*
 * Builds random alphanumeric strings with SecureRandom. SecuritySerializer uses a 24-character one
 * as the per-request key.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import com.taobao.verify.Verifier;

import java.security.SecureRandom;
import java.util.Random;

public class SecurityKey {

    public SecurityKey() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /** 生产随机数 */
    public static String getRandomString(int length) {
        

        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each character first picks one of three classes with equal chance: uppercase letter,
            // lowercase letter or digit.
            int number = random.nextInt(3);
            long result = 0;

            switch (number) {
            case 0:
                // Rounding nextDouble()*25+65 gives 65 to 90, which is 'A' to 'Z' as a char. The
                // end values occur half as often as the others, and the 97 branch likewise yields
                // 'a' to 'z'.
                result = Math.round(random.nextDouble() * 25 + 65);
                sb.append(String.valueOf((char) result));
                break;
            case 1:
                result = Math.round(random.nextDouble() * 25 + 97);
                sb.append(String.valueOf((char) result));
                break;
            case 2:
                sb.append(String.valueOf(random.nextInt(10)));
                break;
            }
        }
        return sb.toString();
    }
}
