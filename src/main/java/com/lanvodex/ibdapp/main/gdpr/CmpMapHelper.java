/*
 * Builds small fixed maps. of packs three key-value pairs into entries, and ofEntries copies them
 * into a HashMap, rejecting null keys, null values and repeated keys. The result is returned as a
 * read-only view.
 */
package com.lanvodex.ibdapp.main.gdpr;

import j$.util.DesugarCollections;
import java.util.Objects;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public final class CmpMapHelper {
    private CmpMapHelper() {}

    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        return ofEntries(
                new AbstractMap.SimpleEntry<>(k1, v1),
                new AbstractMap.SimpleEntry<>(k2, v2),
                new AbstractMap.SimpleEntry<>(k3, v3)
        );
    }

    @SafeVarargs
    public static <K, V> Map<K, V> ofEntries(Map.Entry<? extends K, ? extends V>... entries) {
        HashMap<K, V> map = new HashMap<>(entries.length);

        for (Map.Entry<? extends K, ? extends V> entry : entries) {
            K key = Objects.requireNonNull(entry.getKey());
            V value = Objects.requireNonNull(entry.getValue());
            // put returns the previous value, so a non-null result means the key was already
            // present. Values can never be null here, so this test is exact. Repeated values under
            // different keys are allowed.
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }

        // Unmodifiable view over the filled map
        return DesugarCollections.unmodifiableMap(map);
    }
}
