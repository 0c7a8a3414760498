// Stand-in for Phenix's LoadResult (image engine, older loader interface): nothing loads through that interface here.
package com.taobao.phenix.loader;

public class LoadResult {
}
