package com.evvidor.authlib.util;

import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts data under a key alias. encrypt returns Base64 text; decrypt takes that
 * text's bytes.
 */
public interface CryptoUtil {

    byte[] decrypt(byte[] input, String alias) throws GeneralSecurityException;

    String encrypt(byte[] input, String alias) throws GeneralSecurityException;
}
