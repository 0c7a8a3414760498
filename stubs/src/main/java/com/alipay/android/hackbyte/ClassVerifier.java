// Stand-in for Alipay's class-verifier mark (com.alipay.android.hackbyte, not in the tree): only named in dead code.
package com.alipay.android.hackbyte;

public class ClassVerifier {
}
