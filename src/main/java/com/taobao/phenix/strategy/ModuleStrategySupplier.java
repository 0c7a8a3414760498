/*
 * Looks up a module strategy for the given module name.
 */
package com.taobao.phenix.strategy;

public interface ModuleStrategySupplier {
    ModuleStrategy get(String moduleName);
}
