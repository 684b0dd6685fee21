package util;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Builds a JSON object parameter by parameter and hands it over encrypted with the AESUtils
 * cipher, as Base64.
 */
public class JsonUtil {

    private final JsonObject json = new JsonObject();

    public JsonUtil setParam(String key, Object value) {
        if (value instanceof Number) {
            json.addProperty(key, (Number) value);
        } else {
            json.addProperty(key, value == null ? null : String.valueOf(value));
        }
        return this;
    }

    /**
     * One line of Base64.
     */
    public String encrypt() {
        return Base64.encodeToString(secret(), Base64.NO_WRAP);
    }

    /**
     * Base64 broken into lines of 76 characters; callers strip the line breaks before sending.
     */
    public String encryptWrapped() {
        return Base64.encodeToString(secret(), Base64.DEFAULT);
    }

    private byte[] secret() {
        return AESUtils.crypt(Cipher.ENCRYPT_MODE, json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
