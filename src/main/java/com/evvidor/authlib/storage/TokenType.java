package com.evvidor.authlib.storage;

/**
 * Single tokens kept by the credential store. The key name is both the preference key and the
 * encryption alias.
 */
public enum TokenType {
    SUUID("com.evvidor.authlib.storage.token.suuid");

    private final String keyName;

    TokenType(String keyName) {
        this.keyName = keyName;
    }

    public String keyName() {
        return keyName;
    }
}
