/*
 * Style type that adds nothing beyond the base enabled flag and background color.
 */
package com.taobao.ugc.component.input.style;

public class MultiStyle extends BaseStyle {
}
