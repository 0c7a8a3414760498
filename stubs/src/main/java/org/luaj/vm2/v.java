// Stand-in for a patched luaj build's short name org.luaj.vm2.v, which the older Lua panels take as their init values:
// luaj's Varargs (the served org.luaj:luaj-jse).
package org.luaj.vm2;

public abstract class v extends Varargs {
}
