/*
 * Adapts a feature config into a Phenix bitmap processing step. getId reports the feature name,
 * and process looks up the converter registered under that same name and lets it rewrite the
 * bitmap.
 */
package com.tmall.wireless.ui.widget.converter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.tmall.wireless.ui.widget.TMConverterMap;
import com.tmall.wireless.ui.widget.converter.config.TMFeatureConfig;

public class TMBitmapProcessInspector implements BitmapProcessor {

    final TMFeatureConfig config;

    public TMBitmapProcessInspector(TMFeatureConfig config) {
        this.config = config;
    }

    @Override
    public String getId() {
        return config.featureName;
    }

    @Override
    public Bitmap process(@NonNull String uri, @NonNull BitmapProcessor.BitmapSupplier supplier, @NonNull Bitmap bitmap) {
        // An empty uri, a null config or no converter registered for the name all return the input
        // bitmap unchanged.
        if (!TextUtils.isEmpty(uri) && config != null) {
            IConverter converter = TMConverterMap.getInstance().getConverter(config.featureName);
            if (converter != null) {
                bitmap = converter.converte(config, bitmap);
            }
        }
        return bitmap;
    }
}
