/*
 * Declares a package-private class with no members.
 */
package com.tmall.abtest.util;

class AbEmptyHolder {
}
