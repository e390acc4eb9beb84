package app.client;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC encryption of what the client keeps on the phone (the local device list) and of
 * credentials sent under a caller's key. The result is Base64 of a random 16-byte IV followed by
 * the cipher text; the AES key is the SHA-256 of the key text.
 */
public class CryptUtil {
    private static final String STORAGE_KEY = "app.client.LocalStorage";

    public static String encrypt(String data) throws Exception {
        return encryptWithKey(data, STORAGE_KEY);
    }

    public static String decrypt(String data) throws Exception {
        // If the data decodes to fewer than 16 bytes, the doFinal length goes negative and throws.
        byte[] all = Base64.decode(data, Base64.NO_WRAP);
        // The first 16 bytes are the IV that encryptWithKey put in front. Only text sealed with
        // STORAGE_KEY decrypts here.
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, STORAGE_KEY, Arrays.copyOf(all, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    public static String encryptWithKey(String data, String key) throws Exception {
        byte[] iv = new byte[16];
        // A fresh IV on each call makes the same text encrypt differently every time.
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        // For example, 5 bytes of text pad to 16 cipher bytes, so IV plus cipher text is 32 bytes
        // before Base64.
        byte[] all = Arrays.copyOf(iv, 16 + encrypted.length);
        System.arraycopy(encrypted, 0, all, 16, encrypted.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // SHA-256 always gives 32 bytes, so any key text becomes an AES-256 key.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
