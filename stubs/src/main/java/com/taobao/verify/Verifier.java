// Stand-in for com.taobao.verify.Verifier, named only in dead code.
package com.taobao.verify;

public class Verifier {
}
