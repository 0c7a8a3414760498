/*
 * Static helpers that turn style strings from page descriptions into Android values: colors,
 * gravity, font sizes, four-value paddings and margins, and widths and heights given as pixels or
 * percentages. They also resolve image paths to drawable resource ids, save base64 images to
 * files, hand image loading to ImageLoader, build state-list selectors for buttons and checkboxes,
 * show info dialogs and control the soft keyboard. The public static fields WIN_WIDTH and
 * WIN_HEIGHT hold the dialog-window size, computed on first use, and every percentage-size method
 * depends on them. Methods that take no Context read it from MspContextHolder, so that holder must
 * be set before they run.
 */
package com.alipay.android.app.ui.quickpay.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.app.sys.MspContextHolder;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResourceIdHelper;
import com.alipay.android.app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * mini ui util class
 */
@SuppressLint("RtlHardcoded")
public final class QuickPayUiUtils {
    /**
     * window_width_factor
     */
    public static final float  WIN_WIDTH_FACTOR            = 0.875f;

    /**
     * window_height_factor
     */
    public static final float  WIN_HEIGHT_FACTOR           = (float) 0.4375;

    /**
     * window width
     */
    public static int          WIN_WIDTH                   = -1;

    /**
     * window height
     */
    public static int          WIN_HEIGHT                  = -1;

    /**
     * multiple type style 0
     */
    public static final int    MULTIPLE_ITEM_DIALOG_TYPE_WEBVIEW  = 0;

    /**
     * multiple type style 1
     */
    public static final int    MULTIPLE_ITEM_DIALOG_TYPE_IDENTITIFY = 1;

    /**
     * Maps named stage font sizes to text sizes; getTextSizeByStage reads it by name and
     * getDefaultFontSize reads its "medium" entry. It is filled only in the static initializer
     * below.
     */
    private static final HashMap<String, Float> fontSizes                 = new HashMap<String, Float>();

    /**
     * Maps short image names from page data to drawable resource ids. Ids are resolved once, when
     * the class loads, so every resource named here must exist in the package that
     * ResourceIdHelper searches. getImageResId checks this map before looking up a name directly.
     */
    private static final HashMap<String, Integer> drawableIds              = new HashMap<String, Integer>();

    static {
        // Named sizes run from 11 to 20. A numeric size not found in this table is divided by 1.5
        // in getTextSizeByStage.
        fontSizes.put("xx-small", 11f); //11
        fontSizes.put("x-small", 12f); //12
        fontSizes.put("small", 13f); //13
        fontSizes.put("medium", 15f);
        fontSizes.put("large", 16f); //16
        fontSizes.put("x-large", 19f); //19
        fontSizes.put("xx-large", 20f);

        // Several aliases share one drawable: "switch" and "skip", "title" and "logo_orange",
        // "footer_line" and "middle_line", and a few button states. Adding a key again replaces
        // the earlier id.
        drawableIds.put("switch", ResourceIdHelper
            .getDrawableId("mini_switch_selector"));
        drawableIds.put("skip", ResourceIdHelper.getDrawableId("mini_switch_selector"));
        drawableIds.put("white_content", ResourceIdHelper.getDrawableId("mini_bg_white"));
        drawableIds.put("gray_content", ResourceIdHelper.getDrawableId("mini_bg_gray"));
        drawableIds.put("detail", ResourceIdHelper.getDrawableId("mini_icon_info"));

        drawableIds.put("header_line", ResourceIdHelper.getDrawableId("mini_header_line"));
        drawableIds.put("title", ResourceIdHelper.getDrawableId("mini_logo"));
        drawableIds.put("logo_orange", ResourceIdHelper.getDrawableId("mini_logo"));

        drawableIds.put("small_logo", ResourceIdHelper.getDrawableId("mini_small_logo"));
        drawableIds.put("alipay_icon", ResourceIdHelper.getDrawableId("alipay_icon"));
        drawableIds.put("footer_line", ResourceIdHelper.getDrawableId("mini_footer_line"));
        drawableIds.put("middle_line", ResourceIdHelper.getDrawableId("mini_footer_line"));

        drawableIds.put("sure", ResourceIdHelper
            .getDrawableId("mini_icon_sure"));
        drawableIds.put("page_title", ResourceIdHelper
            .getDrawableId("mini_card_title_bg"));
        drawableIds.put("dash_line", ResourceIdHelper
            .getDrawableId("mini_dash_line_bg"));
        drawableIds.put("vertical_line", ResourceIdHelper
            .getDrawableId("mini_vertical_line"));

        drawableIds.put("mini_info", ResourceIdHelper
            .getDrawableId("mini_page_card_safecode_info"));
        drawableIds.put("result_ok", ResourceIdHelper
            .getDrawableId("mini_icon_ok"));

        drawableIds.put("normal", ResourceIdHelper
            .getDrawableId("mini_btn_confirm_bg"));
        drawableIds
            .put("hover", ResourceIdHelper.getDrawableId("mini_btn_confirm_hover"));
        drawableIds.put("normal_second", ResourceIdHelper
            .getDrawableId("mini_btn_cancel_bg"));
        drawableIds
            .put("hover_second", ResourceIdHelper.getDrawableId("mini_btn_cancel_hover"));
        drawableIds.put("disable_second", ResourceIdHelper
            .getDrawableId("mini_btn_disable"));

        drawableIds.put("disable_gray", ResourceIdHelper.getDrawableId("mini_btn_disable"));
        drawableIds
            .put("disable_blue", ResourceIdHelper.getDrawableId("mini_btn_confirm_bg"));

        drawableIds
            .put("sms_normal", ResourceIdHelper.getDrawableId("mini_btn_normal"));
        drawableIds.put("sms_hover", ResourceIdHelper
            .getDrawableId("mini_btn_push"));
        drawableIds.put("sms_disable", ResourceIdHelper
            .getDrawableId("mini_smsbtn_disable"));
        drawableIds.put("disable", ResourceIdHelper
            .getDrawableId("mini_btn_disable"));
        drawableIds.put("login_disable", ResourceIdHelper
            .getDrawableId("mini_btn_confirm_bg"));
        drawableIds.put("finger_print_info", ResourceIdHelper
            .getDrawableId("mini_btn_confirm_bg"));
        drawableIds.put("goto", ResourceIdHelper.getDrawableId("mini_arrow"));
        drawableIds.put("error", ResourceIdHelper.getDrawableId("msp_info"));

        drawableIds.put("back", ResourceIdHelper.getDrawableId("mini_back"));
        drawableIds.put("mini_fullscreen_switch", ResourceIdHelper
            .getDrawableId("mini_fullscreen_switch_selector"));
        drawableIds.put("inputGroup", ResourceIdHelper.getDrawableId("mini_input_bg"));
        drawableIds.put("help", ResourceIdHelper.getDrawableId("mini_help_icon"));

        drawableIds.put("help2", ResourceIdHelper.getDrawableId("mini_help_icon"));
        drawableIds.put("three_point", ResourceIdHelper.getDrawableId("alipay_msp_mini_three_point"));

        drawableIds.put("unfold", ResourceIdHelper.getDrawableId("mini_arrow_unfold"));
        drawableIds.put("success", ResourceIdHelper.getDrawableId("msp_success"));

        drawableIds.put("setpwd_logo",
            ResourceIdHelper.getDrawableId("mini_setpwd_logo"));
        drawableIds.put("insurance", ResourceIdHelper.getDrawableId("mini_insurance"));
        drawableIds.put("default_head", ResourceIdHelper.getDrawableId("mini_default_head"));

        drawableIds.put("default_bank_icon", ResourceIdHelper.getDrawableId("mini_bank_icon"));

        drawableIds.put("bindcard", ResourceIdHelper.getDrawableId("mini_bindcard"));
        drawableIds.put("small_close", ResourceIdHelper.getDrawableId("mini_small_close"));
        drawableIds.put("alipay_icon", ResourceIdHelper.getDrawableId("alipay_icon"));
        drawableIds.put("alipay_head_img", ResourceIdHelper.getDrawableId("mini_default_head"));

        drawableIds.put("change", ResourceIdHelper.getDrawableId("mini_change"));
        drawableIds.put("pwd_tips", ResourceIdHelper.getDrawableId("mini_pwd_tips"));
        drawableIds.put("check_channal", ResourceIdHelper.getDrawableId("mini_check_channal"));
        drawableIds.put("uncheck_channal", ResourceIdHelper.getDrawableId("mini_uncheck_channal"));

        drawableIds.put("black_back", ResourceIdHelper.getDrawableId("mini_black_back"));
        drawableIds.put("finger", ResourceIdHelper.getDrawableId("alipay_msp_mini_finger"));
        drawableIds.put("guide_contract", ResourceIdHelper.getDrawableId("mini_guide_contract"));
        drawableIds.put("guide_contract_nopwd", ResourceIdHelper.getDrawableId("mini_guide_contract_nopwd"));

        drawableIds.put("authorize_logo", ResourceIdHelper.getDrawableId("mini_authorize_logo"));
        drawableIds.put("bracelet", ResourceIdHelper.getDrawableId("mini_bracelet"));
    }

    /**
     * get color value by hex,or rgb
     * 
     * @param colorValue
     * @return
     */
    public static int getColorByValue(String colorValue) {
        // There are three cases. An empty value gives the gray text color from resources. A value
        // containing "rgb" is read as decimal components between the parentheses. Any other value
        // goes to Color.parseColor, which throws IllegalArgumentException on text it cannot read.
        int color = 0;
        if (TextUtils.isEmpty(colorValue)) {
            color = MspContextHolder.getInstance().getContext().getResources()
                .getColor(ResourceIdHelper.getColorId("msp_text_color_gray"));
        } else if (colorValue.contains("rgb")) {
            // Components that are not given stay 0, so "rgb(10,20)" becomes Color.rgb(10, 20, 0).
            // "rgb(255, 128, 0)" is trimmed per part and becomes Color.rgb(255, 128, 0).
            int[] rgb = new int[3];
            String[] rgbStr = colorValue.substring(colorValue.indexOf("(") + 1, colorValue.indexOf(")")).split(
                ",");
            for (int i = 0; i < rgbStr.length; i++) {
                rgb[i] = Integer.parseInt(rgbStr[i].trim());
            }
            color = Color.rgb(rgb[0], rgb[1], rgb[2]);
        } else {
            color = Color.parseColor(colorValue);
        }
        return color;
    }

    /**
     * get gravity by align
     * 
     * @param align
     * @return
     */
    public static int getGravityByAlign(String align) {
        // Unknown values fall back to LEFT. A null align throws NullPointerException, because
        // equals is called on it.
        int gravity = Gravity.LEFT;
        if (align.equals("center")) {
            gravity = Gravity.CENTER;
        } else if (align.equals("left")) {
            gravity = Gravity.LEFT;
        } else if (align.equals("right")) {
            gravity = Gravity.RIGHT;
        }
        return gravity;
    }

    /**
     * set font size by web stage
     * 
     * @param fontSize
     * @return
     */
    public static float getTextSizeByStage(String fontSize) {
        // Named sizes win first. "large" gives 16. "24" is not a name, so it is parsed and divided
        // by 1.5, giving 16. Null or non-numeric text makes parseFloat throw, and the catch
        // returns the "medium" size of 15.
        if (fontSizes.containsKey(fontSize)) {
            return fontSizes.get(fontSize);
        }
        try {
            float temp = Float.parseFloat(fontSize);
            return temp / 1.5f;
        } catch (Exception e) {
            return getDefaultFontSize();
        }
    }

    /**
     * get default font size
     */
    public static float getDefaultFontSize() {
        return fontSizes.get("medium");
    }

    /**
     * parse padding string,default (0,0,0,0)
     * 
     * @param padding
     * @return array of four paddings
     */
    public static float[] getPaddingByString(String padding) {
        // Parsing stops at the first bad token. A NumberFormatException is logged, and entries
        // parsed before it keep their values while the rest stay 0.
        float paddings[] = new float[] { 0, 0, 0, 0 };
        if (TextUtils.isEmpty(padding)) {
            return paddings;
        }
        try {
            Context context = MspContextHolder.getInstance().getContext();
            // A single number is applied to all four slots, scaled by density / 1.5. For "30" at
            // density 2.0, each slot becomes 40.
            if (StringUtils.isDigitsOnly(padding)) {
                float temp = Integer.valueOf(padding);
                float tempPadding = temp * context.getResources().getDisplayMetrics().density / 1.5f;
                for (int i = 0; i < paddings.length; i++) {
                    paddings[i] = tempPadding;
                }
            } else {
                // A space-separated list fills the slots in order, scaled the same way. Only the
                // first four tokens are read, and missing slots stay 0. A double space gives an
                // empty token, which stops parsing.
                String[] sPaddings = padding.split(" ");
                if (sPaddings != null) {
                    int length = Math.min(sPaddings.length, 4);
                    for (int i = 0; i < length; i++) {
                        paddings[i] = Integer.valueOf(sPaddings[i])
                            * context.getResources().getDisplayMetrics().density / 1.5f;
                    }
                }
            }
        } catch (NumberFormatException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        return paddings;
    }

    /**
     * parse margin string,default (0,0,0,0)
     * 
     * @param margin
     * @return array of four margins
     */
    public static float[] getMarginByString(String margin) {
        // Same parsing and scaling as getPaddingByString. The array starts as four zeros, so an
        // empty input gives (0,0,0,0).
        float paddings[] = new float[4];
        if (TextUtils.isEmpty(margin)) {
            return paddings;
        }
        try {
            Context context = MspContextHolder.getInstance().getContext();
            if (StringUtils.isDigitsOnly(margin)) {
                float temp = Integer.valueOf(margin);
                float tempPadding = temp * context.getResources().getDisplayMetrics().density / 1.5f;
                for (int i = 0; i < paddings.length; i++) {
                    paddings[i] = tempPadding;
                }
            } else {
                String[] sPaddings = margin.split(" ");
                if (sPaddings != null) {
                    int length = Math.min(sPaddings.length, 4);
                    for (int i = 0; i < length; i++) {
                        paddings[i] = Integer.valueOf(sPaddings[i])
                            * context.getResources().getDisplayMetrics().density / 1.5f;
                    }
                }
            }
        } catch (NumberFormatException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        return paddings;
    }

    /**
     * is local image
     * 
     * @param realPath
     * @return
     */
    public static boolean isLocalImage(String realPath) {
        // Paths prefixed "local:" name a packaged drawable, which getImageResId resolves.
        return !TextUtils.isEmpty(realPath) && realPath.startsWith("local:");
    }

    /**
     * is net image
     * 
     * @param realPath
     * @return
     */
    public static boolean isNetImage(String realPath) {
        // Paths prefixed "net:" are remote images. loadImage strips this prefix only when the new
        // engine is used.
        return !TextUtils.isEmpty(realPath) && realPath.startsWith("net:");
    }

    /**
     * get local res name
     * 
     * @param realPath
     * @return
     */
    public static String getLocalResName(String realPath) {
        // Returns the text after the last colon, or the whole string when there is no colon. Empty
        // input gives "".
        if (TextUtils.isEmpty(realPath)) {
            return "";
        }
        String name = realPath.substring(realPath.lastIndexOf(":") + 1);
        return name;
    }

    /**
     * get drawable id by path
     * 
     * @param realPath
     * @return
     */
    public static int getImageResId(Context context, String realPath) {
        // Empty paths return 0. Otherwise the name is the text after the last colon, so
        // "local:title" yields "title", which the alias map turns into the mini_logo id.
        int iconId = 0;
        if (TextUtils.isEmpty(realPath)) {
            return iconId;
        }
        String iconName = realPath.substring(realPath.lastIndexOf(":") + 1);
        try {
            // "pkg/icon" splits at the first slash and resolves "icon" as a drawable of package
            // "pkg". When the part before the slash is empty, only the text after the slash goes
            // on to the lookups below.
            if (iconName.contains("/")) {
                String pkg = context.getPackageName();
                int stationNum = iconName.indexOf("/");
                pkg = iconName.substring(0, stationNum);
                iconName = iconName.substring(stationNum + 1);
                if (!TextUtils.isEmpty(pkg)) {
                    return ResourceIdHelper.getResourceId(context, iconName, "drawable",
                        pkg);
                }
            }

            // Alias names take priority over a direct lookup of a drawable with the same name.
            if (drawableIds.containsKey(iconName)) {
                iconId = drawableIds.get(iconName);
            } else {
                iconId = ResourceIdHelper.getDrawableId(iconName);
            }
        } catch (Exception e) {
            // Any exception during lookup falls back to the alipay_icon drawable instead of
            // returning 0.
            iconId = ResourceIdHelper.getDrawableId("alipay_icon");
        }
        return iconId;
    }

    /**
     * get win window bg id
     * 
     * @param realPath
     * @return
     */
    public static int getUIFormWindowBgId(String realPath) {
        // Returns the "red_content" alias when the path mentions it and the alias map has that
        // key. In every other case it resolves mini_bg.
        int iconId = 0;
        if (realPath != null && realPath.contains("red_content")
            && drawableIds.containsKey("red_content")) {
            return drawableIds.get("red_content");
        } else {
            iconId = ResourceIdHelper.getDrawableId("mini_bg");
        }
        return iconId;
    }

    /**
     * Lowercase hex digits, indexed by nibble value. saveImage uses them to spell the MD5 digest
     * as the file name.
     */
    private static char[] hexChar = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f' };

    /**
     * save base64 image to file
     * 
     * @param imagestr
     * @return file path
     */
    public static String saveImage(String imagestr) {
        // Values that already point to a local resource or an http(s) URL are returned unchanged
        // and nothing is written.
        if (TextUtils.isEmpty(imagestr)) {
            return null;
        }

        if (isLocalImage(imagestr) || imagestr.startsWith("http://")
            || imagestr.startsWith("https://")) {
            return imagestr;
        }

        // A data-URI header such as "data:image/png;base64," is skipped by cutting after its first
        // "base64,". Text without that marker is decoded as it stands.
        String flag = "base64,";
        int index = imagestr.indexOf(flag);
        String image = index >= 0 ? imagestr.substring(index + flag.length()) : imagestr;
        FileOutputStream fos = null;
        try {
            byte[] bitmapArray = Base64.decode(image, Base64.DEFAULT);
            if (bitmapArray == null) {
                return null;
            }
            // The file name is the 32-character lowercase hex MD5 of the decoded bytes. Identical
            // images therefore map to the same path, and a second save overwrites the first.
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(bitmapArray);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each digest byte gives two characters: the high nibble, masked after the
                // unsigned shift, then the low nibble.
                str[k++] = hexChar[byte0 >>> 4 & 0xf];
                str[k++] = hexChar[byte0 & 0xf];
            }
            Context context = MspContextHolder.getInstance().getContext();
            String block_id = context.getFilesDir().getAbsolutePath() + File.separator
                + "images" + File.separator + new String(str) + ".img";
            File tempFile = new File(block_id);
            // An existing file is removed and then recreated. mkdir creates only the last
            // directory, so files/images is created on first use under the app's files directory.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.getParentFile().mkdir();
            tempFile.getAbsoluteFile().createNewFile();
            fos = new FileOutputStream(tempFile);
            fos.write(bitmapArray);
            fos.flush();
            return block_id;
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        } finally {
            // Closing is attempted on every exit. Any error from it is ignored, including the case
            // where no stream was opened.
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * load image
     * 
     * @param imgView
     * @param url
     * @param isBackground
     * @param params
     */
    public static void loadImage(View imgView, String url, boolean isBackground,
            ImageLoader.ImageLoaderOptions params, String userAgent) {
        // Loads with the application context from MspContextHolder rather than the view's context.
        // isBackground chooses whether the image becomes the view background or its image content.
        Context context = MspContextHolder.getInstance().getContext();
        ImageLoader.ImageLoaderOptions options = params;
        ImageLoader.getInstance().loadImage(imgView,
            url,
            isBackground ? ImageLoader.LoadAction.Background : ImageLoader.LoadAction.Image,
            options,
            context);
    }

    /**
     * load image
     * 
     * @param imgView
     * @param url
     * @param w
     * @param h
     * @param clipsStyle
     * @param context
     * @param needScale
     * @param isBackground
     */
    public static void loadImage(View imgView, String url, int w, int h,
            String clipsStyle, Context context, boolean needScale, boolean isBackground,
            boolean isNewEngine) {
        // Delegates to the full overload with no user agent.
        loadImage(imgView, url, w, h, clipsStyle, context, needScale, isBackground,
            null, isNewEngine);
    }

    /**
     * load image
     * 
     * @param imgView
     * @param url
     * @param w
     * @param h
     * @param clipsStyle
     * @param context
     * @param needScale
     * @param isBackground
     */
    public static void loadImage(View imgView, String url, int w, int h,
            String clipsStyle, Context context, boolean needScale, boolean isBackground,
            String userAgent, boolean isNewEngine) {
        // An empty url does nothing. Otherwise the requested size always goes into the options,
        // and a clip style may add corner or round clipping.
        if (!TextUtils.isEmpty(url)) {
            int[] wh = new int[] { w, h };
            ImageLoader.ImageLoaderOptions options = new ImageLoader.ImageLoaderOptions();
            options.setWh(wh);
            if (!TextUtils.isEmpty(clipsStyle)) {
                if (clipsStyle.startsWith("corner")) {
                    // "corner(8)" sets an 8 px corner radius; non-numeric text between the
                    // parentheses throws NumberFormatException. needScale is applied only with
                    // corner clipping.
                    options.setCorner(Integer.parseInt(clipsStyle.substring(clipsStyle.indexOf("(") + 1,
                        clipsStyle.indexOf(")"))));
                    options.setNeedScale(needScale);
                    options.setClipsType(ImageLoader.ClipsType.Corner);
                } else if (clipsStyle.startsWith("round")) {
                    options.setClipsType(ImageLoader.ClipsType.Round);
                }
            }
            // With the new engine, "net:" is removed once and the request goes through the
            // five-argument overload, which uses the holder's context. Every other url reaches
            // ImageLoader unchanged, with the context passed in.
            if (isNetImage(url) && isNewEngine) {
                loadImage(imgView, url.replaceFirst("net:", ""), isBackground,
                    options, userAgent);
            } else {
                ImageLoader.getInstance().loadImage(imgView,
                    url,
                    isBackground ? ImageLoader.LoadAction.Background : ImageLoader.LoadAction.Image,
                    options,
                    context);
            }
        }
    }

    /**
     * get height by persent
     * 
     * @param heightStr
     * @param act
     * @return y
     */
    public static int getHeightByPersent(String heightStr, Activity act, int WIN_HEIGHT) {
        // The WIN_HEIGHT parameter hides the static field here. The result defaults to
        // WRAP_CONTENT (-2).
        int y = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!TextUtils.isEmpty(heightStr)) {
            if (heightStr.contains("%")) {
                // Percentages scale the given window height. "50%" of 800 gives 400.
                y = Math.round(WIN_HEIGHT * getPersentFromString(heightStr));
            } else {
                // -2 marks an unparseable value, which leaves WRAP_CONTENT in place. Positive
                // values are stage units: "300" at density 2.0 gives round(300 / 1.5 * 2) = 400.
                // Negative values such as MATCH_PARENT (-1) pass through, and 0 keeps
                // WRAP_CONTENT.
                int x = -2;
                try {
                    x = Integer.parseInt(heightStr);
                } catch (NumberFormatException e) {
                }
                if (x > 0) {
                    y = Math.round(Integer.parseInt(heightStr) / 1.5f * getDp(act));
                } else if (x != 0) {
                    y = x;
                }
            }
        }
        return y;
    }

    /**
     * get height by persent
     * 
     * @param heightStr
     * @param act
     * @return y
     */
    public static int getHeightByPersent(String heightStr, Activity act) {
        // Uses the cached window height, which is computed on the first call.
        return getHeightByPersent(heightStr, act, getCurrentWinHeight(act));
    }

    /**
     * get width by persent
     * 
     * @param widthStr
     * @param act
     * @return x
     */
    public static int getWidthByPersent(String widthStr, Activity act, float[] paddings) {
        // The two padding values are taken off the window width before a percentage is applied.
        // With a width of 600, paddings of 20 and 20, and "50%", the result is round(560 * 0.5) =
        // 280. paddings must have at least two entries.
        int x = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!TextUtils.isEmpty(widthStr)) {
            if (widthStr.contains("%")) {
                int maxWith = getCurrentWinWidth(act) - (int) (paddings[0] + paddings[1]);
                x = Math.round(maxWith * getPersentFromString(widthStr));
            } else {
                // Non-percentage values follow the same rules as getHeightByPersent: an
                // unparseable value gives WRAP_CONTENT, a positive one is scaled by density / 1.5,
                // a negative one is kept, and 0 gives WRAP_CONTENT.
                int w = -2;
                try {
                    w = Integer.parseInt(widthStr);
                } catch (NumberFormatException e) {
                }
                if (w > 0) {
                    x = Math.round(Integer.parseInt(widthStr) / 1.5f * getDp(act));
                } else if (w != 0) {
                    x = w;
                }
            }
        }

        return x;
    }

    /**
     * get width by persent
     * 
     * @param widthStr
     * @param act
     * @return x
     */
    public static int getWidthByPersent(String widthStr, Activity act) {
        // Percentages here scale the full cached window width, with no padding taken off.
        return getWidthByPersent(widthStr, act, getCurrentWinWidth(act));
    }

    /**
     * get width by persent
     * 
     * @param widthStr
     * @param act
     * @return x
     */
    public static int getWidthByPersent(String widthStr, Activity act, int maxWith) {
        // Percentages scale maxWith directly. Unlike the padding overload, a non-numeric value is
        // not caught here, so the NumberFormatException reaches the caller.
        int x = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!TextUtils.isEmpty(widthStr)) {
            if (widthStr.contains("%")) {
                x = Math.round(maxWith * getPersentFromString(widthStr));
            } else {
                int w = Integer.parseInt(widthStr);
                if (w > 0) {
                    // Positive values are scaled, negative ones such as MATCH_PARENT pass through
                    // unchanged, and 0 leaves WRAP_CONTENT.
                    w = Math.round(w / 1.5f * getDp(act));
                }
                if (w != 0) {
                    x = w;
                }
            }
        }
        return x;
    }

    /**
     * get persent
     * 
     * @param persentStr
     * @return
     */
    public static float getPersentFromString(String persentStr) {
        // Every "%" is removed, and the rest is read as a percentage. "37.5%" gives 0.375, and a
        // bare "%" gives 0. Non-numeric text throws NumberFormatException, and null throws
        // NullPointerException.
        String value = persentStr.replace("%", "");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Float.valueOf(value) / 100;
    }

    public static String getUrlByAction(String action) {
        // Returns null for every action.
        return null;
    }

    /**
     * set text shadow offset and radius
     */
    public static void setTextShadow(TextView txt, float shadowRadius,
            float shadowDx, float shadowDy, int shadowColor) {
        txt.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * show safety info dialog
     * 
     * @param context
     */
    public static void showSaftyCodeInfoDialog(Context context) {
        // The dialog uses the mini_safty_dialog theme. The "iKnow" view in the inflated layout
        // gets a DismissDialogClickListener built around this dialog.
        final Dialog dialog = new Dialog(context,
            ResourceIdHelper.getStyleId("mini_safty_dialog"));
        LayoutInflater inflater = LayoutInflater.from(context);
        View saftyDialogView = inflater.inflate(
            ResourceIdHelper.getLayoutId("mini_safty_code_info_layout"),
            null);
        saftyDialogView.findViewById(ResourceIdHelper.getId("iKnow"))
            .setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.setContentView(saftyDialogView);
        dialog.show();
    }

    public static void showExpiryDateDialog(Context context) {
        // Reuses the safety-code info layout, but replaces its title, body text and picture with
        // the expiry-date strings and the alipay_msp_validate drawable. The layout must contain
        // all four looked-up ids, or a NullPointerException follows.
        final Dialog dialog = new Dialog(context, ResourceIdHelper.getStyleId("mini_safty_dialog"));
        LayoutInflater inflater = LayoutInflater.from(context);
        View saftyDialogView = inflater.inflate(
                ResourceIdHelper.getLayoutId("mini_safty_code_info_layout"),
                null);
        View iKnowBtn = saftyDialogView.findViewById(ResourceIdHelper.getId("iKnow"));

        TextView titleTxt = (TextView) saftyDialogView.findViewById(ResourceIdHelper.getId("msp_mini_code_title"));
        titleTxt.setText(ResourceIdHelper.getStringId("mini_expiry_date_title"));

        TextView tittleInfo = (TextView) saftyDialogView.findViewById(ResourceIdHelper.getId("msp_mini_code_info"));
        tittleInfo.setText(ResourceIdHelper.getStringId("mini_expiry_date_content"));

        ImageView tipsImageView = (ImageView) saftyDialogView.findViewById(ResourceIdHelper.getId("msp_mini_code_drawable"));
        tipsImageView.setImageResource(ResourceIdHelper.getDrawableId("alipay_msp_validate"));

        iKnowBtn.setOnClickListener(new DismissDialogOnClickListener(dialog));

        dialog.setContentView(saftyDialogView);
        dialog.show();
    }

    /***
     * 显示键盘
     * 
     * @param editText
     */
    public static void showKeybroad(EditText editText) {
        // A null field is ignored. Otherwise a ShowKeyboardRunnable is posted on the view's queue
        // to run after 300 ms, so the call returns before the keyboard is shown.
        if (editText == null) {
            return;
        }
        editText.postDelayed(new ShowKeyboardRunnable(editText), 300);
    }

    /**
     * 隐藏键盘
     * 
     * @param token
     * @param context
     */
    public static void hideKeybroad(IBinder token, Context context) {
        // HIDE_NOT_ALWAYS asks the input method to hide the keyboard unless it was shown
        // explicitly. A token from a window that is not attached has no effect.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     * 
     * @param editText
     */
    public static void hideKeybroad(EditText editText) {
        // A null field is ignored. The field supplies both the window token and the context for
        // the InputMethodManager.
        if (editText == null) {
            return;
        }
        hideKeybroad(editText.getWindowToken(), editText.getContext());
    }

    /**
     * 显示键盘HIDE_NOT_ALWAYS
     * 
     * @param editText
     */
    public static void showKeybroadHideNotAlways(EditText editText) {
        // Posts a HideKeyboardRunnable for the field after 300 ms. Unlike showKeybroad there is no
        // null check, so a null field throws NullPointerException.
        editText.postDelayed(new HideKeyboardRunnable(editText), 300);
    }

    /**
     * generate checkbox selector
     * 
     * @param context
     * @param states
     * @return
     */
    public static StateListDrawable genCheckBoxSelector(Context context,
            String... states) {
        // Every entry must contain one of the four checkbox image names. A single null or
        // unrecognised entry makes the whole method return null, even when earlier entries were
        // already added.
        if (states == null || states.length <= 0) {
            return null;
        }
        StateListDrawable sld = new StateListDrawable();
        boolean hasParam = true;
        for (int i = 0; i < states.length; i++) {
            String tempState = states[i];
            if (tempState == null
                || !(tempState.contains("check_channal")
                    || tempState.contains("uncheck_channal")
                    || tempState.contains("check_red") || tempState.contains("check_selected_red"))) {
                return null;
            }

            // "uncheck_channal" also contains "check_channal", so the negated test keeps unchecked
            // images out of the checked state.
            if (tempState.contains("check_channal")
                && !tempState.contains("uncheck_channal")) {
                sld.addState(new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_checked },
                    createDrawableFromString(context, tempState));
            } else if (tempState.contains("uncheck_channal")) {
                // An unchecked image is also used for the disabled state. StateListDrawable
                // matches state sets in the order they were added, so passing unchecked images
                // first gives them priority for disabled views.
                sld.addState(new int[] { android.R.attr.state_enabled,
                        -android.R.attr.state_checked },
                    createDrawableFromString(context, tempState));
                sld.addState(new int[] { -android.R.attr.state_enabled },
                    createDrawableFromString(context, tempState));
            }

            // This test is separate from the chain above, so one entry can add states from both
            // chains. "check_selected_red" does not contain "check_red", so it reaches only the
            // checked branch.
            if (tempState.contains("check_red")) {
                sld.addState(new int[] { android.R.attr.state_enabled,
                        -android.R.attr.state_checked },
                    createDrawableFromString(context, tempState));
                sld.addState(new int[] { -android.R.attr.state_enabled },
                    createDrawableFromString(context, tempState));
            } else if (tempState.contains("check_selected_red")) {
                sld.addState(new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_checked },
                    createDrawableFromString(context, tempState));
            }
        }
        // hasParam starts true and nothing sets it false, so a selector is returned whenever the
        // validation above passes.
        if (!hasParam) {
            sld = null;
        }
        return sld;
    }

    /**
     * 计算drawable
     * 
     * @param desSize
     *            期望的宽度
     * @param resid
     * @return
     */
    public static Drawable getCheckboxDrawable(Context context, float desSize,
        int resid) {
        // A resource that cannot be decoded returns null.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resid);
        if (bitmap == null) {
            return null;
        }
        // The target size is capped at the bitmap's height, and both axes are scaled to it. The
        // result is square: a 60x40 image with desSize 48 is capped to 40 and becomes 40x40.
        float desret = desSize;
        if (desret > bitmap.getHeight()) {
            desret = bitmap.getHeight();
        }

        Matrix m = new Matrix();
        // 长和宽放大缩小的比例
        m.setScale(desret / bitmap.getWidth(), desret / bitmap.getHeight());
        Bitmap bmpReturn = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), m, false);
        BitmapDrawable drawable = new BitmapDrawable(bmpReturn);

        return drawable;
    }

    /**
     * generate button selector
     * 
     * @param context
     * @param states
     * @return
     */
    public static StateListDrawable genButtonSelector(Context context,
            String... states) {
        // Each entry picks a state by keyword or by position. "normal" or index 0 sets the idle
        // enabled state; "hover" or index 1 sets pressed and focused; "disable" or index 2 sets
        // disabled. The keyword tests run first, so "hover" at index 2 still becomes pressed.
        if (states == null || states.length <= 0) {
            return null;
        }
        StateListDrawable sld = new StateListDrawable();
        boolean hasParam = false;
        for (int i = 0; i < states.length; i++) {
            String tempState = states[i];
            // An empty entry adds nothing, but it keeps its position, so later entries keep their
            // index meaning. If every entry is empty, the method returns null.
            if (TextUtils.isEmpty(tempState)) {
                continue;
            }
            hasParam = true;
            if (tempState.contains("normal") || i == 0) {
                sld.addState(
                    new int[] { android.R.attr.state_enabled,
                            -android.R.attr.state_pressed,
                            -android.R.attr.state_focused },
                    createDrawableFromString(context, tempState));
            } else if (tempState.contains("hover") || i == 1) {
                sld.addState(
                    new int[] { android.R.attr.state_enabled,
                            android.R.attr.state_pressed },
                    createDrawableFromString(context, tempState));
                // A hovered image is added twice, once for pressed and once for focused, so
                // keyboard focus shows the same image as a touch.
                sld.addState(
                    new int[] { android.R.attr.state_enabled,
                            android.R.attr.state_focused },
                    createDrawableFromString(context, tempState));
            } else if (tempState.contains("disable") || i == 2) {
                sld.addState(new int[] { -android.R.attr.state_enabled },
                    createDrawableFromString(context, tempState));
            }
        }
        if (!hasParam) {
            sld = null;
        }
        return sld;
    }

    /**
     * generate text selector
     * 
     * @param context
     * @param states
     *            state_normal;state_hover;state_disable
     * @return
     */
    public static ColorStateList genTextSelector(Context context,
            String... states) {
        if (states == null || states.length <= 0) {
            return null;
        }

        // Rows are chosen only by position: 0 is normal, 1 is pressed and focused, 2 is disabled.
        // Entries past index 2 are ignored. Rows for missing or empty entries keep their initial
        // zero arrays and color 0.
        int[][] colorStates = new int[4][4];
        int[] colors = new int[4];
        boolean hasParam = false;
        for (int i = 0; i < states.length; i++) {
            String tempState = states[i];
            if (TextUtils.isEmpty(tempState)) {
                continue;
            }
            hasParam = true;
            switch (i) {
            case 0:
                colorStates[0] = new int[] { android.R.attr.state_enabled,
                        -android.R.attr.state_pressed,
                        -android.R.attr.state_focused };
                // Each color goes through getColorByValue, so "#rrggbb", "rgb(r,g,b)" and named
                // colors are all accepted. An empty value gives the gray text color, but empty
                // entries never reach this call.
                colors[0] = getColorByValue(tempState);
                break;
            case 1:
                colorStates[1] = new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_pressed };
                colors[1] = getColorByValue(tempState);
                colorStates[2] = new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_focused };
                colors[2] = getColorByValue(tempState);
                break;
            case 2:
                colorStates[3] = new int[] { -android.R.attr.state_enabled, };
                colors[3] = getColorByValue(tempState);
                break;
            }
        }
        if (hasParam) {
            ColorStateList sl = new ColorStateList(colorStates, colors);
            return sl;
        } else {
            return null;
        }
    }

    private static Drawable createDrawableFromString(Context context,
            String tempState) {
        // Values containing "local" resolve to a drawable resource, and values starting with "#"
        // become a solid ColorDrawable. Anything else gives null, which is then stored as the
        // drawable for that state.
        Drawable drawable = null;
        if (!TextUtils.isEmpty(tempState)) {
            if (tempState.contains("local")) {
                int resId = getImageResId(context, tempState);
                drawable = context.getResources().getDrawable(resId);
            } else if (tempState.startsWith("#")) {
                int color = Color.parseColor(tempState);
                drawable = new ColorDrawable(color);
            }
        }
        return drawable;
    }

    /**
     * init button style
     * 
     * @param context
     * @param styleParames
     *            normal;hover;disable backgrounds
     * @param colorParames
     *            normal;hover;disable text colors
     * @param button
     */
    public static void initButtonStyle(Context context,
            String[] styleParames, String[] colorParames, Button button) {
        // A background or text-color selector that builds to null leaves the button's current
        // background or color unchanged. A null array gives null from either builder.
        StateListDrawable sld = genButtonSelector(context, styleParames);
        if (sld != null) {
            button.setBackgroundDrawable(sld);
        }

        ColorStateList sl = genTextSelector(context, colorParames);
        if (sl != null) {
            button.setTextColor(sl);
        }
    }

    /**
     * 获取分辨率宽
     * 
     * @param act
     * @return
     */
    public static int getScreenWidth(Activity act) {
        // Reads the default display's metrics, so the value follows the current orientation at the
        // time of the call.
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * 获取分辨率高
     * 
     * @param act
     * @return
     */
    public static int getScreenHeight(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    /**
     * 获取屏幕密度
     * 
     * @param act
     * @return
     */
    public static float getDp(Activity act) {
        // Returns the density scale, 2.0 on an xhdpi display, not a dp count. The stage-unit
        // conversions above use it together with their division by 1.5.
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * 获取当前控件高
     * 
     * @param act
     * @return
     */
    public static int getCurrentWinHeight(Activity act) {
        // Computed only while WIN_HEIGHT is -1, then cached for the rest of the process, so later
        // orientation or font changes are not reflected. getRealCurrentHeight can raise the cached
        // value.
        if (WIN_HEIGHT == -1) {
            float screenHeight = getScreenHeight(act);
            WIN_HEIGHT = act.getResources().getDimensionPixelSize(
                ResourceIdHelper.getDimenId("mini_win_default_height"));
            // 根据字体大小增加高度
            float fontSize = act.getResources().getConfiguration().fontScale;
            // Only font scales above 1 enlarge the window, by a third of the excess: fontScale 1.3
            // gives 1.1 times the default height. The result is capped at the screen height.
            float fontSizeFactor = fontSize - 1;
            if (fontSizeFactor > 0) {
                WIN_HEIGHT = (int) ((1 + fontSizeFactor / 3) * WIN_HEIGHT);
                if (WIN_HEIGHT - screenHeight > 0) {
                    WIN_HEIGHT = (int) screenHeight;
                }
            }
        }
        return WIN_HEIGHT;
    }

    /**
     * 获取当前控件宽
     * 
     * @param act
     * @return
     */
    public static int getCurrentWinWidth(Activity act) {
        // Computed only while WIN_WIDTH is -1, then cached. The orientation at the first call does
        // not matter, because the sides are ordered by length first.
        if (WIN_WIDTH == -1) {
            float screenWidth = getScreenWidth(act);
            float screenHeight = getScreenHeight(act);
            // screenWidth 取较长边，screenHeight 取较短边
            if (!(screenWidth > screenHeight)) {
                float temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
            // This is the short side divided by the long side. At 1200x1920 it is 0.625, so the
            // width is 0.875 * 1200 = 1050.
            float trate = screenHeight / screenWidth;
            if (trate - 0.6f >= 0) {
                // 短边与长边之比不小于0.6
                WIN_WIDTH = (int) (WIN_WIDTH_FACTOR * screenHeight);
            } else {
                // 短边与长边之比小于0.6
                int rPadding = 5;
                int lPadding = 10;
                // For narrower screens the width grows with the short side: integer division by 5
                // of the short side minus 480, plus 10 px, plus 286 dp. A 1080x1920 screen at
                // density 3 gives 600 / 5 + 10 + 858 = 988.
                int widthPadding = (int) (screenHeight - 480);
                WIN_WIDTH = (int) (widthPadding / rPadding + lPadding + 286
                    * getDp(act));
            }
            // 根据字体大小增加宽度
            float fontSize = act.getResources().getConfiguration().fontScale;
            // The same font-scale growth as the height, capped at the short side.
            float fontSizeFactor = fontSize - 1;
            if (fontSizeFactor > 0) {
                WIN_WIDTH = (int) ((1 + fontSizeFactor / 3) * WIN_WIDTH);
                if (WIN_WIDTH - screenHeight > 0) {
                    WIN_WIDTH = (int) screenHeight;
                }
            }
        }
        return WIN_WIDTH;
    }

    public static boolean isContinuousDigit(String simplePwd) {
        if (TextUtils.isEmpty(simplePwd)) {
            return false;
        } else {
            // True for one digit repeated at least twice: "1111" is true, while "1" and "1121" are
            // false.
            return simplePwd.matches("^(\\d)\\1+$");
        }
    }

    public static boolean isContinuousIncrease(String simplePwd) {
        return matchesSequence(simplePwd, true);
    }

    public static boolean isContinuousDecrease(String simplePwd) {
        return matchesSequence(simplePwd, false);
    }

    /**
     * Shifts each character after the first back by its offset. An ascending run then turns into a
     * repeated digit, which the same regex checks.
     */
    private static boolean matchesSequence(String simplePwd, boolean isIncrease) {
        boolean matches = false;
        if (!TextUtils.isEmpty(simplePwd)) {
            int size = simplePwd.length();
            char[] charArray = simplePwd.toCharArray();
            for (int i = 0; i < size - 1; i++) {
                if (isIncrease) {
                    // Increasing: "1234" becomes "1111" and matches. There is no wrap-around, so
                    // "7890" turns its last character into a non-digit and fails. Decreasing adds
                    // instead, so "4321" becomes "4444".
                    charArray[i + 1] = (char) (charArray[i + 1] - (i + 1));
                } else {
                    charArray[i + 1] = (char) (charArray[i + 1] + (i + 1));
                }
            }
            String converStr = new String(charArray);
            // toCharArray gives a separate array, so the caller's string is untouched. A single
            // character is never shifted and fails the regex, which needs at least two characters.
            matches = converStr.matches("^(\\d)\\1+$");
        }
        return matches;
    }

    public static int getRealCurrentHeight(Activity act) {
        // This is the window width minus 14 dp on each side. One sixth of it, less 40 dp, is the
        // extra height added to the default window height.
        int width = (int) (getCurrentWinWidth(act) - 14 * getDp(act) * 2);
        int gva_gah = (int) (40 * getDp(act));
        int gva_height = width / (3 * 2) - gva_gah;
        int orgHeight = act.getResources().getDimensionPixelSize(
            ResourceIdHelper.getDimenId("mini_win_default_height"));
        // With width 988 at density 3, the inner width is 904; 904 / 6 = 150, minus 120 gives 30
        // px extra. The shared WIN_HEIGHT cache is raised only when the default height plus this
        // extra exceeds it, and later getCurrentWinHeight calls return the raised value.
        if (orgHeight + gva_height > QuickPayUiUtils.getCurrentWinHeight(act)) {
            QuickPayUiUtils.WIN_HEIGHT = orgHeight + gva_height;
        }
        return QuickPayUiUtils.WIN_HEIGHT;
    }

    public static ColorStateList getFullScreenSwitchTextSelector() {
        int[][] colorStates = new int[2][2];
        int[] colors = new int[2];
        // There are two states: enabled and idle shows solid white, enabled and pressed shows
        // translucent white. Because the idle set excludes pressed, the order of the two does not
        // change which color applies.
        colorStates[0] = new int[] { android.R.attr.state_enabled, -android.R.attr.state_pressed,
                -android.R.attr.state_focused };
        colors[0] = Color.parseColor("#ffffff");
        colors[1] = Color.parseColor("#59ffffff");
        colorStates[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed };
        ColorStateList sl = new ColorStateList(colorStates, colors);
        return sl;
    }

    public static Drawable getPaddingDrawable(int paddingPixs, int id,
			Resources res) {
		int pixs = paddingPixs;
		// -1 selects the mini_margin_6 dimension. Any other value is read as a dimension resource
		// id, not a pixel count, and a missing id throws Resources.NotFoundException.
		if (paddingPixs == -1) {
			pixs = res.getDimensionPixelSize(ResourceIdHelper
					.getDimenId("mini_margin_6"));
		} else {
			pixs = res.getDimensionPixelSize(paddingPixs);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The source is decoded as if it were an xhdpi asset, so it is scaled to the device
		// density. A null result from decodeResource makes the next line throw.
		opts.inDensity = DisplayMetrics.DENSITY_XHIGH;
		Bitmap orgBitmap = BitmapFactory.decodeResource(res, id, opts);
		// The new ARGB bitmap starts transparent and is pixs wider. The source is drawn at the
		// left edge, leaving a transparent strip on the right.
		Bitmap newBitmap = Bitmap.createBitmap(orgBitmap.getWidth() + pixs,
				orgBitmap.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		Rect grect = new Rect(0, 0, orgBitmap.getWidth(), orgBitmap.getHeight());
		canvas.drawBitmap(orgBitmap, grect, grect, null);
		Drawable drawable = new BitmapDrawable(res, newBitmap);
		return drawable;
	}

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius,
            int w, int h) {//图片圆形裁剪
        // 将该图片的长宽缩放为需要的大小
        float scaleX = w / (bitmap.getWidth() * 1.0f);
        float scaleY = h / (bitmap.getHeight() * 1.0f);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0,
            bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // 新建一个和传入参数一样大小的矩形图片。
        Bitmap output = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect1 = new Rect((bitmap2.getWidth() - w) / 2,
            (bitmap2.getHeight() - h) / 2,
            (bitmap2.getWidth() + w) / 2,
            (bitmap2.getHeight() + h) / 2);
        final Rect rect2 = new Rect(0, 0, w, h);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);
        // diam is used as the circle's radius, half the shorter side. For w = 100 and h = 80, the
        // circle has radius 40 and is centred at (50, 40).
        int diam = w / 2;
        diam = diam > (h / 2) ? (h / 2) : diam;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
        canvas.drawCircle(w / 2, h / 2, diam, paint);
        // 以SRC_IN模式在圆形区域内绘制缩放后的图片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap2, rect1, rect2, paint);
        return output;
    }

}
