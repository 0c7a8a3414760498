// Stand-in for the network SDK's cached answer (anetwork.network.cache): kept serialized in the block cache; no member
// of it is read here.
package anetwork.network.cache;

import java.io.Serializable;

public class RpcCache implements Serializable {
}
