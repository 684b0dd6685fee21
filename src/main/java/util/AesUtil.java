package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Encrypts text with the cipher of AESUtils, so AESUtils.decode gives the text back.
 */
public class AesUtil {

    public static String encode(String content) {
        byte[] secret = AESUtils.crypt(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(secret, Base64.NO_WRAP);
    }
}
