/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taobao.android.mozart.core.recorder;

class RecordInstrument$1
{
}
