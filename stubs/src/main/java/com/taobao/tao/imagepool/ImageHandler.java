// Stand-in for the old image pool SDK's image handler (com.taobao.tao.imagepool.ImageHandler): only named as the type of a
// download schedule's field; the pool that would fill it is not in the tree.
package com.taobao.tao.imagepool;

public class ImageHandler {
}
