/*
 * Applies a registered image converter to bitmaps as a Phenix BitmapProcessor step, picking the
 * converter from the shared TMConverterMap by the feature's name and handing it the feature along
 * with the bitmap.
 */
package com.tmall.wireless.ui.widget.converter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.tmall.wireless.ui.widget.TMConverterMap;
import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

public class ConverterProcessor implements BitmapProcessor {
    final FeatureInfo feature;

    public ConverterProcessor(FeatureInfo feature) {
        this.feature = feature;
    }

    @Override
    public String getId() {
        // The feature name doubles as the processor id, so two processors whose features share a
        // name report the same id.
        return feature.getFeatureName();
    }

    @Override
    public Bitmap process(@NonNull String url, @NonNull BitmapSupplier bitmapSupplier, @NonNull Bitmap input) {
        // The input comes back unchanged for an empty url, a null feature, or no converter
        // registered under the feature name.
        if (!TextUtils.isEmpty(url) && feature != null) {
            IConverter converter = TMConverterMap.getInstance().getConverter(feature.getFeatureName());
            if (converter != null) {
                // Whatever bitmap the converter returns becomes the result.
                input = converter.converte(feature, input);
            }
        }
        return input;
    }
}
