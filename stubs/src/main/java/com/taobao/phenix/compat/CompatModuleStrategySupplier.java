// Stand-in for Phenix's per-module settings (com.taobao.phenix.compat): every module loads the same way in the stand-in.
package com.taobao.phenix.compat;

public class CompatModuleStrategySupplier {
}
