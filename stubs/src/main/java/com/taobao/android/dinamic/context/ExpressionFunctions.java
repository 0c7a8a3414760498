// Stand-in for the Dinamic engine's expression value of another generation (the engine is not in the tree): the shared null marker that DinamicConfig.NL holds.
package com.taobao.android.dinamic.context;

public class ExpressionFunctions {
}
