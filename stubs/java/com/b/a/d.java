// Stand-in for the side-menu library's open/close listener under its obfuscated name com.b.a.d: a() = opened, b() = closed.
package com.b.a;

public interface d {
    void a();

    void b();
}
