/*
 * Package-private final class holding only a static field set to String.class.
 */
package com.taobao.ju.android.shortcut.desktop.model;

import com.taobao.verify.Verifier;

final class DesktopShortcutAdapter$1
{
    static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
