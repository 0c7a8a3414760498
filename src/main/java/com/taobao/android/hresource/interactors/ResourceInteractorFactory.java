/*
 * Picks the backend from the manufacturer string after upper-casing it: one brand gets
 * OppoResourceInteractor, and every other value gets the stub.
 */
package com.taobao.android.hresource.interactors;

public class ResourceInteractorFactory {
    public static ResourceInteractor create(String brand) {
        if (brand.toUpperCase().equals("OPPO")) {
            return new OppoResourceInteractor();
        }
        return new StubResourceInteractor();

    }
}
