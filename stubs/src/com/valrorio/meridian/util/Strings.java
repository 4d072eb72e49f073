// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): string helpers.
package com.valrorio.meridian.util;

public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
