package app.client;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) encryption with a server's public key, given as Base64 X.509 or, when that is
 * empty, by the name under which the SDK registered the key in keys. Input longer than one block
 * is encrypted block by block; the result is Base64.
 */
public class RsaEncryptor {
    public static final Map<String, String> keys = new ConcurrentHashMap<>();

    public static String encrypt(String keyName, String publicKey, String data) throws Exception {
        // Empty publicKey uses the registered key. An unknown name gives null, and decoding then
        // throws.
        String keyText = TextUtils.isEmpty(publicKey) ? keys.get(keyName) : publicKey;
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(keyText, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        // PKCS#1 v1.5 padding takes 11 bytes; a 2048-bit key leaves 256 - 11 = 245 data bytes per
        // block.
        int block = key.getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data runs no block and returns "".
        for (int i = 0; i < bytes.length; i += block) {
            // Each block encrypts to the full modulus length; for example, 300 bytes under 2048
            // bits make 2 blocks and 512 bytes.
            out.write(cipher.doFinal(bytes, i, Math.min(block, bytes.length - i)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
