/*
 * Static string helpers for blank checks, URL matching, scheme prefixing, number parsing and
 * reading asset text files. Parse and read failures are logged instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.NumberParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlHelper {
    public static boolean isBlank(String str) {
        return (str == null) || (str.trim().length() == 0);
    }
    
    /**
     * Unlike isBlank this does not trim, so a whitespace-only string such as "  " counts as not
     * blank.
     */
    public static boolean isNotBlank(String str) {
        return (str != null) && (str.length() > 0);
    }
    
    /**
     * The whole string must match: an optional http or https scheme, then a host of word
     * characters, dots or hyphens ending in one of the listed suffixes, then anything.
     * "shop.example.com/x" matches; "localhost/x" does not.
     */
    public static boolean isUrl(String url) {
        if (url != null) {
            return url.matches("((http://)|(https://)){0,1}[\\w-\\.]+\\.(com|net|cn|gov\\.cn|org|name|com\\.cn|net\\.cn|org\\.cn|info|biz|cc|tv|hk|mobi)/{0,1}.*");
        } else {
            return false;
        }
    }

    /**
     * Returns null when there is no context or asset manager. Otherwise each line gets "\n", so
     * "\r\n" endings become "\n", and a read failure returns whatever was read before it.
     */
    public static String readAssetText(Context context, String path) {
        StringBuilder builder = new StringBuilder();

        if(context != null && context.getAssets() != null){
            BufferedReader bufferedReader = null;
            try {
                InputStream inputStream = context.getAssets().open(path);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
            }catch (IOException e){
                LogUtil2.logError("StringUtil",e);
            }finally {
                if(bufferedReader != null){
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        LogUtil2.logError("StringUtil",e);
                    }
                }
            }

            return builder.toString();
        }else{
            return null;
        }
    }

    public static String trimOrNull(String s) {
        return (s == null) ? null : s.trim();
    }

    /**
     * Returns 0 when the parser throws NumberFormatException, so that case cannot be told apart
     * from a parsed "0".
     */
    public static long toLongOrZero(String s) {
        long value = 0L;
        try {
            value = NumberParser.parseLong(s);
        } catch (NumberFormatException e) {
            LogUtil2.logError("StringUtil",e);
        }
        return value;
    }

    public static String ensureHttpScheme(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                String HTTP_URL_REGEX = "^[-a-zA-Z0-9]*://";
                Pattern pattern = Pattern.compile(HTTP_URL_REGEX);
                Matcher matcher = pattern.matcher(url);
                if (!matcher.lookingAt()) {
                    url = "http://" + url;
                }
            }
        }catch (Exception ignored){

        }
        return url;
    }

}
