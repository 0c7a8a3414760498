/*
 * A text view that draws icon glyphs by applying one of two icon typefaces loaded from the app's
 * assets. Each instance picks which one when it is built, based on whether DetailUtils reports the
 * Tmall app. Each typeface is cached in a static field that all instances share, and it is loaded
 * lazily on the first attach or the first getTypeface call. Attach raises a per-typeface counter
 * and detach lowers it, and the cache is dropped at zero so the next attach reloads it.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.widget.base.uikit.TTextView;
import com.taobao.android.detail.protocol.utils.LogUtils;

public class DetailNewIconFontTextView extends TTextView {

    private static Typeface sTaoIconfont;
    private static Typeface sTmallIconfont;

    /**
     * Counts the attached views using each typeface; at zero the shared typeface is released.
     */
    private static int sTmallReference = 0;
    private static int sTaoReference = 0;
    
    /**
     * Set only in the constructors, so it fixes the asset and counter this view uses for its whole
     * life.
     */
    private boolean isTaobao;

    public DetailNewIconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isTaobao = !DetailUtils.isTmallApp();
    }

    public DetailNewIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isTaobao = !DetailUtils.isTmallApp();

    }

    public DetailNewIconFontTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isTaobao) {
            if (sTaoIconfont == null) {
                try {
                    // If loading fails, the exception is logged and the field stays null, so
                    // setTypeface gets null and the next attach tries again.
                    sTaoIconfont = Typeface.createFromAsset(getContext().getAssets(), "uik_iconfont.ttf");
                } catch (Exception ex) {
                    LogUtils.printStackTrace(ex);
                }
            }
            setTypeface(sTaoIconfont);
            sTaoReference++;
        } else {
            if (sTmallIconfont == null) {
                try {
                    sTmallIconfont = Typeface.createFromAsset(getContext().getAssets(), "tm_detail_iconfont.ttf");
                } catch (Exception ex) {
                    LogUtils.printStackTrace(ex);
                }
            }
            setTypeface(sTmallIconfont);
            sTmallReference++;
        }

        // Drops the extra top and bottom font padding so glyphs sit tightly within the view.
        setIncludeFontPadding(false);
    }

    @Override
    protected void onDetachedFromWindow() {
       if (isTaobao) {
           // Example: two attached views give a count of 2, and after both detach it reaches 0 and
           // the typeface is released.
           if (--sTaoReference == 0) {
               sTaoIconfont = null;
           }
       } else {
           if(--sTmallReference == 0) {
               sTmallIconfont = null;
           }
       }
        super.onDetachedFromWindow();
    }

    @Override
    public Typeface getTypeface() {
        // Loads the typeface like attach does but leaves the counter alone, so a typeface loaded
        // here stays cached until attach and detach bring the count back to zero.
        if (isTaobao) {
            if (sTaoIconfont == null) {
                try {
                    sTaoIconfont = Typeface.createFromAsset(getContext().getAssets(), "uik_iconfont.ttf");
                } catch (Exception ex) {
                    LogUtils.printStackTrace(ex);
                }
            }
            return sTaoIconfont;
        } else { 
            if (sTmallIconfont == null) {
                try {
                    sTmallIconfont = Typeface.createFromAsset(getContext().getAssets(), "tm_detail_iconfont.ttf");
                } catch (Exception ex) {
                    LogUtils.printStackTrace(ex);
                }
            }
            return sTmallIconfont;
        }
    }

    public void setText(String text) {
        super.setText(text);
    }
}
