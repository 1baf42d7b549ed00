package com.ralbelio.duugeandroid.model;

/**
 * A key and its value, as the server sends them in lists such as agemap ({"key": .., "value": ..}).
 */
public final class KVObj<K, V> extends BaseModel {
    private K key;
    private V value;

    public KVObj(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public final K getKey() {
        return this.key;
    }

    public final V getValue() {
        return this.value;
    }
}
