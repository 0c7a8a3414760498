/*
 * Package-private empty class that declares no fields or methods.
 */
package com.taobao.android.detail.sdk.model.monitor;

class ReservedModel {

}
