// Stand-in for the crash reporter's (motu) stored base data: nothing is reported here, so it carries no data.
package com.alibaba.motu.crashreporter.global;

public class BaseDataContent {
}
