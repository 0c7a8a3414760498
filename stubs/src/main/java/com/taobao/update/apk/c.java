// Stand-in for the self-update SDK's apk updater com.taobao.update.apk.c.
package com.taobao.update.apk;

public class c {
}
