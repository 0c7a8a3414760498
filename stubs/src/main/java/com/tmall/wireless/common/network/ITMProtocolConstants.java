// Stand-in for the Tmall network layer's protocol constants interface (com.tmall.wireless.common.network, in no part):
// the search module's ITMSearchProtocolConstants extends it and names none of its members.
package com.tmall.wireless.common.network;

public interface ITMProtocolConstants {
}
