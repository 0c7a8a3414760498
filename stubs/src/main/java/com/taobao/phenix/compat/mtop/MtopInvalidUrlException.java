// Stand-in for Phenix's mtop loader failure (com.taobao.phenix.compat.mtop): one kind of failed image fetch.
package com.taobao.phenix.compat.mtop;

public class MtopInvalidUrlException extends Exception {
}
