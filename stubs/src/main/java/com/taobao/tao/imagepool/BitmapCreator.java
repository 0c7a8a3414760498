// Stand-in for the old image pool SDK's custom decoder type (com.taobao.tao.imagepool.BitmapCreator): callers keep one
// per url and hand it to the pool, which decodes every image with the platform's decoder.
package com.taobao.tao.imagepool;

public interface BitmapCreator {
}
