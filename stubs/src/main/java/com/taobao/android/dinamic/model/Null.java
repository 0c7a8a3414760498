// Stand-in for the Dinamic engine's null value (the engine is not in the tree): the shared marker that DinamicConstant.NL holds.
package com.taobao.android.dinamic.model;

public class Null {
}
