/*
 * String crypto helpers: AES in ECB mode with PKCS5 padding, wrapped in Base64, plus an MD5 hex
 * digest. encrypt and decrypt reverse each other under the same key, whose bytes must be 16, 24 or
 * 32 long for AES. Both print the exception and return null on failure instead of throwing.
 */
package com.syratix.commonlib.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密工具类
 */
public class SecurityUtil {
    public static String decrypt(String message, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Expects Base64 text as encrypt produces. Bad Base64, a wrong key or bad padding all
            // land in the catch and return null.
            byte[] decrypted = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));
            if (decrypted == null)
                return new String();
            return new String(decrypted);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return null;
    }

    public static String encrypt(String message, String key) {
        String enc = "";
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(),
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(message.getBytes());
            enc = new String(Base64.encode(encrypted, Base64.DEFAULT));
            // Base64.DEFAULT inserts line breaks; both forms are stripped so the result is one
            // line.
            enc = enc.replace("\r\n", "");
            enc = enc.replace("\n", "");
        } catch (Exception e) {
            System.out.println(e.toString());
            enc = null;
        }
        return enc;
    }

    public static String md5(String toBeHashed) {
        byte[] bytes;
        try {
            // Hashes the UTF-8 bytes, so the digest does not depend on the platform charset. Both
            // checked exceptions are rethrown unchecked.
            bytes = MessageDigest.getInstance("MD5").digest(
                    toBeHashed.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(bytes.length * 2);

        for (byte b : bytes) {
            // Bytes below 0x10 get a leading zero so each byte gives two hex characters, for
            // example 0x0A gives "0a". This keeps the output at 32 characters.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }
}
