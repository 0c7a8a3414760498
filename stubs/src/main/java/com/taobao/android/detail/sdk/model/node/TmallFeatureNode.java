// Stand-in for the detail SDK's TmallFeatureNode (outside code that nobody holds): a node of the detail answer, bound from its JSON.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;

public class TmallFeatureNode implements Serializable {
}
