package com.taobao.ma.ui;

/**
 * Told when a scan result dialog goes away, so that scanning starts again.
 */
public interface IKaDialogCallback {
    void onDialogDismiss();
}
