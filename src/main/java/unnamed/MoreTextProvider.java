/*
 * Looks up two display strings by key through MiscDataUtils.getMessage, passing a built-in default
 * along with each key.
 */
package unnamed;

public class MoreTextProvider {
    private static String moreTextKey = "HOME_OPTION_MORE";
    private static String moreTextDefault = "明日好货抢先看";
    private static String allMoreKey = "HOME_OPTION_ALL_MORE";
    private static String allMoreDefault = "千款好货早知道";

    public static String formatMoreText(String time) {
        String text = MiscDataUtils.getMessage(moreTextKey, moreTextDefault);
        // The looked-up text is used as a format pattern with the time as its only argument, so a
        // configured value needs a placeholder such as %s; a pattern with none simply drops the
        // time.
        return String.format(text, time);
    }

    public static String getAllMoreText() {
        return MiscDataUtils.getMessage(allMoreKey, allMoreDefault);
    }
}
