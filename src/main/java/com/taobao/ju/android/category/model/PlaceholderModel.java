package com.taobao.ju.android.category.model;

/**
 * Declares no members. Instances differ only by type and identity.
 */
public class PlaceholderModel {
}
