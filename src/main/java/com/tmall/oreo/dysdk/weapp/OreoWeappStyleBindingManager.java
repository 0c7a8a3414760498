/*
 * Reads extra image and layout style values for a weapp component. Each style key in the
 * component's styleBinding names a data-pool path, and the value found there is converted to
 * float, string or boolean. The constructor caches the data manager and the styleBinding; for a
 * null component both stay null and every getter returns its default. Most getters check
 * containsKey first, so unbound keys give fixed defaults (0, -1, null or false).
 */
package com.tmall.oreo.dysdk.weapp;

import android.text.TextUtils;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.WeAppDataBindingManager;
import com.taobao.weapp.data.dataobject.WeAppStyleBindingDO;
import com.taobao.weapp.style.ComponentStyleReader;

/**
 * 样式绑定管理类
 */
public class OreoWeappStyleBindingManager extends ComponentStyleReader {
    /**
     * Supplies the pool values that styleBinding paths point to; null when the component was null.
     */
    private WeAppDataBindingManager mOreoDataManager;
    /**
     * Maps each style key to the data-pool path holding its value.
     */
    private WeAppStyleBindingDO mOreoStyleBindingDO;

    public OreoWeappStyleBindingManager(WeAppComponent weAppComponent) {
        super( weAppComponent );
        if (weAppComponent != null) {
            mOreoDataManager = weAppComponent.getDataManager();
            mOreoStyleBindingDO = weAppComponent.configurableViewDO.styleBinding;
        }
    }

    /**
     * 获取图片的圆角值
     */
    public float getOreoCornerRadius() {
        String key = "cornerRadius";
        // Stays 0 when the key is unbound or its pool value is neither a number nor a numeric
        // string.
        float w = 0;
        if (containsKey( key ))
            w = getFloat( key, 0f );
        return w;
    }

    //	获取图片的边框大小
    public float getOreoBorderWidth() {
        String key = "oreoBorderWidth";
        float w = 0;
        // Keys are tried in the order oreoBorderWidth, tmcBorderWidth, tmsearchBorderWidth. The
        // first bound key wins even if its value fails to parse: an oreoBorderWidth value of "abc"
        // gives 0 and tmcBorderWidth is never read.
        if (containsKey( key )) {
            w = getFloat( key, 0f );
        } else if (containsKey( "tmcBorderWidth" )) {
            w = getFloat( "tmcBorderWidth", 0f );
        } else if (containsKey( "tmsearchBorderWidth" )) {
            w = getFloat( "tmsearchBorderWidth", 0f );
        }

        return w;
    }

    //  获取图片的缩放模式
    public String getImageScaleType() {
        String key = "contentMode";
        String contentMode = null;
        if (containsKey( key )) {
            // The pool value is turned into text with toString, so a number 1 yields "1".
            contentMode = getString( key, null );
        }
        return contentMode;
    }

    /**
     * 获取间距
     *
     * @return
     */
    public float getSpacing() {
        float w = 0f;
        String key = "spacing";
        if (containsKey( key ))
            w = getFloat( key, 0f );
        return w;
    }

    /**
     * 获取 bigFontSize
     *
     * @return
     */
    public float getBigFontSize() {
        // A default of -1 rather than 0 lets callers tell an unbound bigFontSize apart from a real
        // size.
        float w = -1f;
        String key = "bigFontSize";
        if (containsKey( key ))
            w = getFloat( key, -1f );
        return w;
    }

    /**
     * 是否关闭占位图
     *
     * @return
     */
    public boolean getDisablePlaceHolder() {
        boolean disablePlaceHolder = false;
        String key = "disablePlaceHolder";
        if (containsKey( key ))
            disablePlaceHolder = getBoolean( key, false );
        return disablePlaceHolder;
    }

    /**
     * 强制onLoad
     *
     * @return
     */
    public boolean getForceOnLoad() {
        boolean forceOnload = false;
        String key = "forceOnload";
        // No containsKey guard here, so the result rests on what the pool returns for this key's
        // binding; anything other than Boolean true or the string "true" gives false.
        forceOnload = getBoolean( key, false );
        return forceOnload;
    }



    /**
     * 是否使用 自定义的 Foreach方法
     *
     * @return
     */
    public boolean getOverrideForeach() {
        boolean b = false;
        String key = "overrideForeach";
        b = getBoolean( key, false );
        return b;
    }

    public float getHorizontalSpacing() {
        float w = 0f;
        // minimumInteritemSpacing supplies the horizontal spacing, and minimumLineSpacing below
        // supplies the vertical.
        String key = "minimumInteritemSpacing";
        if (containsKey( key ))
            w = getFloat( key, 0f );
        return w;
    }

    public float getVerticalSpacing() {
        float w = 0f;
        String key = "minimumLineSpacing";
        if (containsKey( key ))
            w = getFloat( key, 0f );
        return w;
    }

    /**
     * styleBinding是否包含该key
     *
     * @param key
     * @return
     */
    private boolean containsKey(String key) {
        // An empty key always counts as absent without asking the styleBinding.
        return mOreoStyleBindingDO != null && !TextUtils.isEmpty( key ) && mOreoStyleBindingDO.containsKey( key );
    }

    /**
     * 获取指定key的float值，取不到或无法解析时返回默认值defaultValue
     *
     * @param key
     * @param defaultValue
     * @return
     */
    private float getFloat(String key, float defaultValue) {
        float result = defaultValue;
        if (mOreoStyleBindingDO != null && mOreoDataManager != null) {
            String binding = mOreoStyleBindingDO.getString( key );

            // Example: cornerRadius bound to "$style.r" with pool value "4.5" gives 4.5f, Integer
            // 8 gives 8.0f, and "4px" fails parsing, is caught and keeps the default.
            Object o = mOreoDataManager.getObjectFromDataPool( binding );
            if (o instanceof Number) {
                result = ((Number) o).floatValue();
            } else if (o instanceof String) {
                try {
                    result = Float.parseFloat( o.toString() );
                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    /**
     * 获取指定key的String值，取不到时返回默认值defaultValue
     *
     * @param key
     * @param defaultValue
     * @return
     */
    private String getString(String key, String defaultValue) {
        String result = defaultValue;
        if (mOreoStyleBindingDO != null && mOreoDataManager != null) {
            String binding = mOreoStyleBindingDO.getString( key );
            Object o = mOreoDataManager.getObjectFromDataPool( binding );
            // A null pool value keeps defaultValue.
            if (o != null) {
                result = o.toString();
            }
        }
        return result;
    }

    /**
     * 获取指定key的Boolean值，styleBinding或数据管理器为空时返回默认值defaultValue，取到的值不是布尔值时返回false
     *
     * @param key
     * @param defaultValue
     * @return
     */
    private Boolean getBoolean(String key, Boolean defaultValue) {
        Boolean result = defaultValue;
        if (mOreoStyleBindingDO != null
                && mOreoDataManager != null) {
            String binding = mOreoStyleBindingDO.getString( key );
            Object o = mOreoDataManager.getObjectFromDataPool( binding );
            // Once both objects exist, defaultValue is ignored. Only Boolean true or the exact
            // string "true" gives true; "TRUE", null and other types give false.
            if (o instanceof Boolean) {
                result = (Boolean) o;
            } else if (o instanceof String) {
                result = "true".equals( (String) o );
            } else {
                result = false;
            }
        }
        return result;
    }
}
