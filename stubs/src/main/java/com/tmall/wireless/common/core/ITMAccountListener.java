// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMAccountListener.
package com.tmall.wireless.common.core;

public interface ITMAccountListener {
}
