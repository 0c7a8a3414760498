/*
 * Holds the description of one drawing feature: a fixed name, target size, scale type, a numeric
 * feature code, an optional matrix and a map of string parameters. Drawers such as
 * CornerFeatureDraw read only the parameter map, which addParam creates on first use. toString
 * turns the name and parameters into a one-line key string.
 */
package com.tmall.wireless.ui.widget.converter.model;

import android.graphics.Matrix;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class FeatureInfo {

    private final String featureName;


    private int width;
    private int height;

    private ImageView.ScaleType scaleType;
    private int feature;
    /**
     * Null until setExtra or addParam; setExtra stores the caller's map itself, so later addParam
     * calls write into that same map.
     */
    private Map<String, String> extra;
    private Matrix matrix;

    public FeatureInfo(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ImageView.ScaleType getType() {
        return scaleType;
    }

    public void setType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void addParam(String key, String value) {
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put(key, value);
    }

    @Override
    public String toString() {
        // Example: name "corner" with radius=8 gives "#feature=corner-radius=8"; entries with a
        // null key or value are skipped, and the map's iteration order decides the order of
        // several entries.
        StringBuilder builder = new StringBuilder("#");

        builder.append("feature=").append(featureName);
        if (extra != null) {
            for (Map.Entry<String, String> mapItem : extra.entrySet()) {
                if (mapItem.getKey() != null && mapItem.getValue() != null) {
                    builder.append("-")
                            .append(mapItem.getKey())
                            .append("=")
                            .append(mapItem.getValue());
                }
            }
        }
        return builder.toString();
    }
}
