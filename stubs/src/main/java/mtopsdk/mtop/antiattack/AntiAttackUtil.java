// Stand-in for the mtop SDK's anti-attack helpers (mtopsdk.mtop.antiattack.AntiAttackUtil, in no part): a request that
// the gateway (the server stand-in) refuses for a check code opens the check-code screen once (until it is gone); the
// picture and the check of the typed code are the gateway's urls, fetched from the server stand-in.
package mtopsdk.mtop.antiattack;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import localserver.LocalServer;
import mtopsdk.mtop.util.Result;

public class AntiAttackUtil {

    private static volatile boolean loaded;

    /** Opens the check-code screen (its action, this app only) with the check code, unless it is open already. */
    public static synchronized void showCheckCode(final Context context, CheckCodeDO checkCodeDO) {
        if (loaded || context == null) {
            return;
        }
        loaded = true;
        final Intent intent = new Intent("mtopsdk.mtop.antiattack.checkcode.validate.activity_action");
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("checkcode", checkCodeDO);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    public static Result<byte[]> parseCheckCodeImageData(String imageUrl) {
        byte[] data = LocalServer.get().fetch(imageUrl);
        return new Result<byte[]>(data != null, data);
    }

    /** Asks the check url about the typed code; a right code closes the screen, so the next check code opens it again. */
    public static Result<Boolean> parseCheckCodeValidateResult(String checkCode, CheckCodeDO checkCodeDO) {
        byte[] answer;
        try {
            answer = LocalServer.get().fetch(checkCodeDO.checkPath + "&code=" + java.net.URLEncoder.encode(checkCode, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            answer = null;
        }
        if (answer == null) {
            return new Result<Boolean>(false, Boolean.FALSE);
        }
        boolean right = Boolean.parseBoolean(new String(answer));
        if (right) {
            loaded = false;
        }
        return new Result<Boolean>(true, right);
    }

    /** The check-code screen is gone: the next check code may open it again. */
    public static void removeLoadedFlag() {
        loaded = false;
    }
}
