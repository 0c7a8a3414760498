/*
 * Declares one package-private method, extendOreoAttrs, with no arguments or result.
 */
package com.tmall.oreo.dysdk.keep.weapp;

interface OreoCmpExtendInterface {

    void extendOreoAttrs();

}
