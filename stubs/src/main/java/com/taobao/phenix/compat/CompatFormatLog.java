// Stand-in for Phenix's app log format (com.taobao.phenix.compat): the stand-in log writes its lines as they are.
package com.taobao.phenix.compat;

public class CompatFormatLog {
}
