/*
 * Makes sure a GEView's native display library is available before it is used. A static block
 * registers a JNI loader and the external library. Each constructor, and initSo, then runs
 * checkJniSupport. That check runs only while the shared flag is false. It tries to load the
 * library, requests its archive when nothing was loaded, and on success hands the library's file
 * path to BitmapProvider. initLogo places a density-scaled logo in the top-left corner and sets
 * the view's rotation direction and flags.
 */
package com.taobao.ju.android.ge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.android.goldeneye.library.BitmapProvider;
import com.taobao.android.goldeneye.library.GEView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.JniLoaderBridge;
import com.taobao.ju.android.sdk.ApplicationHolder;

import java.io.File;

public class JuGEView extends GEView {
    private static final String MODULE_NAME = "goldeneye";
    private static final String SOFILE = "libge_library_display.so";
    private static final String SOZIPURL = "https://download.cdn.example/freedom/32335/compress/libge.zip";
    private static final String SOZIPMD5 = "e0fc840e30764917c997ff56c0ba4d8c";
    
    /**
     * Static, so it is shared by all views. Once a load succeeds, later checks skip loading
     * entirely.
     */
    private static boolean sJniSupported;


    static {
        JniLoaderBridge.resiterJniLoader(MODULE_NAME, new GEJniLoader());
        JniLoaderBridge.registerExternalSo(SOFILE, "5cea89682d151fabfe0b3f881cc2de04");
        sJniSupported = false;
    }

    /**
     * Lets the check run with the application context before any view has been created.
     */
    public static void initSo(){
    	checkJniSupport(ApplicationHolder.getApplication());
    }

    public JuGEView(Context context) {
        super(context);
        checkJniSupport(context);
    }

    public JuGEView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkJniSupport(context);
    }

    public JuGEView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkJniSupport(context);
    }

    @Override
    protected void initLogo() {
        mLogo = new ImageView(getContext());
        mLogo.setImageResource(R.drawable.jhs_goldeneye_logo);
        mLogo.setVisibility(View.INVISIBLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The logo is 64 by 31 dp. At density 2.0 that is 128 by 62 px, and the int cast drops any
        // fraction, so 1.5 × 31 = 46.5 becomes 46.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (64 * density), (int) (31 * density));
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        addView(mLogo, lp);

        setClockwise(true);
        setFlags(11);
    }
    
    public static void checkJniSupport(Context context){
        if (!sJniSupported){
            if (!sJniSupported) {
                // A one-element array serves as an out-parameter, so the loader can report whether
                // the file was loaded separately from the success value it returns.
                boolean[] isLoaded = new boolean[1];
                boolean success = JniLoaderBridge.loadExternalSo(MODULE_NAME, context, SOFILE, isLoaded);
                if (!isLoaded[0]){
                    // Requested only when nothing was loaded. The flag then stays false, so the
                    // next check tries the load again.
                    JniLoaderBridge.downloadZip(context.getApplicationContext(), SOZIPURL, SOZIPMD5, true, true);
                }
                sJniSupported = success;

                if (sJniSupported) {
                    // Builds the path inside the app's private "lib" directory (mode 0 is
                    // MODE_PRIVATE).
                    File f = new File(context.getDir("lib", 0), SOFILE);
                    // 透传 SO 路径给 BitmapProvider
                    BitmapProvider.loadExternalSo(f.getAbsolutePath());
                }
            }
            
        }
    }

}
