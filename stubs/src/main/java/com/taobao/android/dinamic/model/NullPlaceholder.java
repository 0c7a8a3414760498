// Stand-in for the Dinamic engine's null value of another generation (the engine is not in the tree): the shared marker that DinamicConstants.NL holds.
package com.taobao.android.dinamic.model;

public class NullPlaceholder {
}
