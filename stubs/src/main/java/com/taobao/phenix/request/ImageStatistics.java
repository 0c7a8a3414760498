// Stand-in for Phenix's ImageStatistics (image engine): the stand-in engine measures no image flow, so it carries no figures.
package com.taobao.phenix.request;

public class ImageStatistics {
}
