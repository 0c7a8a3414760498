// Stand-in for the mtop SDK's anti-attack helpers (mtopsdk.mtop.antiattack.AntiAttackUtil, in no part): the
// picture comes from the server stand-in's files; the gateway's check-code service can't be had, so no answer is
// confirmed.
package mtopsdk.mtop.antiattack;

import localserver.LocalServer;
import mtopsdk.mtop.util.Result;

public class AntiAttackUtil {

    private static volatile boolean loaded;

    public static Result<byte[]> parseCheckCodeImageData(String imageUrl) {
        byte[] data = LocalServer.get().fetch(imageUrl);
        loaded = data != null;
        return new Result<byte[]>(data != null, data);
    }

    public static Result<Boolean> parseCheckCodeValidateResult(String checkCode, CheckCodeDO checkCodeDO) {
        return new Result<Boolean>(false, Boolean.FALSE);
    }

    /** The check-code screen is gone: the next check code may open it again. */
    public static void removeLoadedFlag() {
        loaded = false;
    }
}
