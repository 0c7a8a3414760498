// Stand-in for the detail protocol SDK's share model (handed to IShareAdapter.shareItem).
package com.taobao.android.detail.protocol.model.share;

public class ShareModel {
}
