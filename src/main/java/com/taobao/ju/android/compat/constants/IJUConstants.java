/*
 * Empty interface that inherits every IJUBaseConstants value, so implementers get them through one
 * type.
 */
package com.taobao.ju.android.compat.constants;

public interface IJUConstants extends IJUBaseConstants {

}
