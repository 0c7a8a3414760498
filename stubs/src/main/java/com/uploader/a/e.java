// Stand-in for com.uploader.a.e: the upload service's statistics (none are sent).
package com.uploader.a;

public class e {
}
