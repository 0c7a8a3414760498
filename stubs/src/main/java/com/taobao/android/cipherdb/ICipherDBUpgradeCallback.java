// Stand-in for the encrypted database's upgrade hook (the maker's SDK, not in the tree): CipherDB.open keeps it; no
// native library calls it here.
package com.taobao.android.cipherdb;

public interface ICipherDBUpgradeCallback {
}
