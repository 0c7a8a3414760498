// Stand-in for a patched luaj build's short name org.luaj.vm2.o, which the older Lua panels take as their metatable:
// luaj's LuaTable (the served org.luaj:luaj-jse).
package org.luaj.vm2;

public class o extends LuaTable {
}
