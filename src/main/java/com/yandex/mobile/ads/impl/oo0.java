/*
 * Reads and writes two strings under fixed keys through the object given to the constructor; a()
 * and a(String) use one key, b() and b(String) the other.
 */
package com.yandex.mobile.ads.impl;

import checks.Preconditions;

public final class oo0 {
    private final b90 a;
    
    public oo0(b90 localStorage) {
        Preconditions.checkNotNull(localStorage, "localStorage");
        this.a = localStorage;
    }

    public final String a() {
        return a.b("YmadOmSdkJs");
    }

    public final void a(String value) {
        a.putString("YmadOmSdkJs", value);
    }

    public final String b() {
        return a.b("YmadOmSdkJsUrl");
    }

    public final void b(String value) {
        a.putString("YmadOmSdkJsUrl", value);
    }
}
