package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding, the 16-byte key below) over UTF-8 text, carried as Base64. The monitor
 * data from the server and the passwords that AesUtil encodes are read back here.
 */
public class AESUtils {

    private static final byte[] KEY = "hyyh.monitor.key".getBytes(StandardCharsets.US_ASCII);

    static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String content) {
        byte[] plain = crypt(Cipher.DECRYPT_MODE, Base64.decode(content, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
