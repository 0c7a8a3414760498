package com.taobao.weapp.adapter;

/** Stand-in for the WeApp SDK's WeAppImageQuality (not in the first commit): the quality an image is asked for in. */
public enum WeAppImageQuality {
    LOW, NORMAL, HIGH, ORIGINAL
}
