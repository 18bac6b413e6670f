/*
 * Null-tolerant emptiness check, so callers need no separate null test.
 */
package com.valvotra.app.access.wifi.phone.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
