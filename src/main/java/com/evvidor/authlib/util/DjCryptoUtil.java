/*
 * Encrypts and decrypts byte arrays per alias with two layers. For each alias, an RSA-2048 key
 * pair is kept in the Android KeyStore, and a random AES-256 key is generated once, wrapped with
 * the RSA public key, and stored as Base64 in a private preferences file next to the IV of the
 * last encryption. encrypt returns Base64 AES/GCM ciphertext; decrypt expects those Base64 bytes,
 * unwraps the AES key with the RSA private key and reuses the stored IV. Decrypt failures delete
 * all key material for the alias, so the next encrypt starts fresh and earlier ciphertext can no
 * longer be read.
 */
package com.evvidor.authlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

public class DjCryptoUtil implements CryptoUtil {
    private static final String TAG = "DjCryptoUtil";
    private static final int AES_KEY_SIZE = 256;
    private static final int RSA_KEY_SIZE = 2048;
    private static final String ALGORITHM_AES = "AES";
    private static final String ALGORITHM_RSA = "RSA";
    private static final String AES_TRANSFORMATION = "AES/GCM/NOPADDING";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * Per alias, holds alias plus "_aes" with the wrapped AES key and alias plus "_iv" with the
     * Base64 IV; only the latest IV is kept.
     */
    private final SharedPreferences sharedPreferences;
    private final Context applicationContext;

    public DjCryptoUtil(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.sharedPreferences = context.getSharedPreferences("com.evvidor.authlib.crypto", Context.MODE_PRIVATE);
    }

    @Override
    public byte[] decrypt(byte[] input, String alias) throws GeneralSecurityException {
        try {
            // Empty input is raised as an error inside the try, so it takes the same key-deleting
            // path as other failures.
            if (input.length == 0) {
                throw new InvalidAlgorithmParameterException("The token was never created. User must create a token first");
            }
            // Input is the bytes of the Base64 string returned by encrypt; malformed Base64 throws
            // IllegalArgumentException, which is caught below.
            byte[] encryptedInput = Base64.decode(input, Base64.DEFAULT);
            SecretKey aesKey = new SecretKeySpec(getAESKey(alias), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            String iv = sharedPreferences.getString(getIvPrefKey(alias), null);

            // An AES key can exist without an IV if no encrypt for this alias has completed; that
            // case is treated as a failure.
            if (TextUtils.isEmpty(iv)) {
                throw new InvalidAlgorithmParameterException("The AES Key exists but an IV was never stored. Try to encrypt something first.");
            }

            byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);
            IvParameterSpec spec = new IvParameterSpec(ivBytes);
            // The IV must be the one saved by the most recent encrypt for this alias; ciphertext
            // from an earlier encrypt fails the GCM tag check in doFinal, which throws a
            // BadPaddingException subtype.
            cipher.init(Cipher.DECRYPT_MODE, aesKey, spec);
            return cipher.doFinal(encryptedInput);
        } catch (IllegalArgumentException | KeyException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException |
                IllegalBlockSizeException e) {
            Timber.e(e, "Error while decoding or decrypting the input.");
            // Wipes the RSA entry, AES key and IV, so the stored ciphertext becomes unrecoverable
            // and callers must encrypt again.
            deleteKeys(alias);
            throw new GeneralSecurityException("Error while decrypting the input.", e);
        }
    }


    @Override
    public String encrypt(byte[] input, String alias) throws GeneralSecurityException {
        try {
            Key aesKey = new SecretKeySpec(getAESKey(alias), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            // No IV is passed, so the cipher generates a fresh one; it is read back after doFinal
            // and replaces the previous IV for this alias.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            byte[] encrypted = cipher.doFinal(input);
            String encoded = Base64.encodeToString(encrypted, Base64.DEFAULT);
            byte[] iv = Base64.encode(cipher.getIV(), Base64.DEFAULT);
            // Written with apply, so the write is asynchronous; the returned ciphertext can only
            // be decrypted together with this IV.
            sharedPreferences.edit().putString(getIvPrefKey(alias), new String(iv)).apply();
            return encoded;
        } catch (IllegalArgumentException | KeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                BadPaddingException | IllegalBlockSizeException e) {
            Timber.e(e, "Error while encrypting the input.");
            throw new GeneralSecurityException("Error while encrypting the input.", e);
        }
    }

    /**
     * Returns the existing key pair for alias, or creates one in the Android KeyStore with a
     * self-signed certificate valid for 25 years from now, allowing only PKCS#1 padding and ECB
     * mode to match RSA_TRANSFORMATION.
     */
    private Pair<PrivateKey, Certificate> getRSAKeyEntry(String alias) throws KeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            if (keyStore.containsAlias(alias)) {
                try {
                    return getKeyPairFromKeyStore(keyStore, alias);
                } catch (NullPointerException e) {
                    throw new KeyException("Error while retrieving Private Key Entry: inputKey, certificate, or attributes is null");
                }
            }

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 25);
            X500Principal subject = new X500Principal("CN=Auth0.Android,O=Auth0");
            KeyGenParameterSpec spec;

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            spec = builder
                    .setCertificateSubject(subject)
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime())
                    .setKeySize(RSA_KEY_SIZE)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .build();
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORITHM_RSA, ANDROID_KEY_STORE);
            kpg.initialize(spec);
            kpg.generateKeyPair();
            return getKeyPairFromKeyStore(keyStore, alias);
        } catch (KeyStoreException | IOException | NoSuchProviderException |
                ProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                CertificateException e) {
            Timber.e(e, "An error occurred while trying to obtain the RSA KeyPair Entry from the Android KeyStore.");
            throw new KeyException("An error occurred while trying to obtain the RSA KeyPair Entry from the Android KeyStore.", e);
        } catch (UnrecoverableKeyException e) {
            Timber.w("RSA KeyPair was deemed unrecoverable. Deleting the existing entry and trying again.");
            deleteKeys(alias);
            return getRSAKeyEntry(alias);
        }
    }

    private Pair<PrivateKey, Certificate> getKeyPairFromKeyStore(KeyStore keyStore, String alias) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
        PrivateKey inputKey = (PrivateKey) keyStore.getKey(alias, null);
        Certificate certificate = keyStore.getCertificate(alias);
        return new Pair<>(inputKey, certificate);
    }

    private byte[] RSADecrypt(byte[] input, String alias) throws GeneralSecurityException {
        try {
            PrivateKey privateKey = getRSAKeyEntry(alias).first;
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | KeyException e) {
            throw new GeneralSecurityException("Couldn't decrypt the input using the RSA Key.", e);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            // Returns an empty array instead of throwing. In getAESKey this empty key makes
            // SecretKeySpec throw IllegalArgumentException, which encrypt or decrypt catches and
            // rethrows as GeneralSecurityException.
            deleteKeys(alias);
            Timber.e(e, "The input contained unexpected content, probably because it was encrypted using a different key. The existing keys have been deleted and a new pair will be created next time. Please try to encrypt the content again.");
            return new byte[]{};
        }
    }

    private byte[] RSAEncrypt(byte[] input, String alias) throws GeneralSecurityException {
        try {
            Certificate certificate = getRSAKeyEntry(alias).second;
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, certificate);
            return cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | KeyException e) {
            throw new GeneralSecurityException("Couldn't encrypt the input using the RSA Key.", e);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            deleteKeys(alias);
            Timber.e(e, "The input contained unexpected content and it was deemed unrecoverable. The existing keys have been deleted and a new pair will be created next time.");
            return new byte[]{};
        }
    }

    /**
     * Returns the raw AES key for alias. It unwraps the stored key if one is present; otherwise it
     * generates 256 bits, stores the RSA-wrapped copy, and returns the plain bytes.
     */
    private byte[] getAESKey(String alias) throws GeneralSecurityException {
        String encryptedKeyB64 = sharedPreferences.getString(getAesPrefKey(alias), null);

        // The path is chosen by the presence of the preference alone, not by whether the RSA entry
        // still exists.
        if (encryptedKeyB64 != null) {
            byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
            return RSADecrypt(encryptedKey, alias);
        }

        try {
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM_AES);
            generator.init(AES_KEY_SIZE);
            SecretKey key = generator.generateKey();
            byte[] encryptedKey = RSAEncrypt(key.getEncoded(), alias);
            String newAESKey = new String(Base64.encode(encryptedKey, Base64.DEFAULT));
            sharedPreferences.edit().putString(getAesPrefKey(alias), newAESKey).apply();
            return key.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "Error while creating the AES key.");
            throw new KeyException("Error while creating the AES key.", e);
        }
    }


    private String getIvPrefKey(String alias) {
        return alias + "_iv";
    }

    private String getAesPrefKey(String alias) {
        return alias + "_aes";
    }

    /**
     * Removes the KeyStore entry and both preference values for alias; the preference edit runs
     * only if the KeyStore steps succeed, and failures are logged rather than thrown.
     */
    private void deleteKeys(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(alias);
            sharedPreferences.edit()
                    .remove(getIvPrefKey(alias))
                    .remove(getAesPrefKey(alias))
                    .apply();

        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Timber.e(e, "Failed to remove the RSA KeyEntry from the Android KeyStore.");
        }
    }
}
