// Stand-in for Phenix's ModuleStrategy (image engine): the stand-in engine keeps no per-module settings.
package com.taobao.phenix.strategy;

public class ModuleStrategy {
}
