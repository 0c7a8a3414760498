/*
 * Marker interface that makes its implementers Serializable; BaseStyle implements it directly.
 */
package com.taobao.ugc.component.input.style;

import java.io.Serializable;

public interface Style extends Serializable {
}
