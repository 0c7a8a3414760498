/*
 * Declares an empty package-private class with no members.
 */
package com.tmall.wireless.module.search.component.entity;

class ComponentStub {
}
