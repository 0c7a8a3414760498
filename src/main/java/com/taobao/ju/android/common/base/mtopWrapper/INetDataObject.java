/*
 * Marker interface for network result objects; it only extends IMTOPDataObject.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import mtopsdk.mtop.domain.IMTOPDataObject;

public interface INetDataObject extends IMTOPDataObject {
}
