/*
 * Hashes a string with a named MessageDigest algorithm and renders the digest as lowercase hex;
 * md5hash applies it with MD5, giving 32 characters.
 */
package ch.brivetro.digital.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static String digestHex(String algorithm, String value) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Returns null when the algorithm is unavailable.
            return null;
        }

        mDigest.update(value.getBytes());
        byte digest[] = mDigest.digest();
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Each byte is split into its high and low nibble, each masked to 0 to 15, so byte
            // 0x0A becomes "0a" with its leading zero kept.
            hexString.append(Integer.toHexString((digest[i] >> 4) & 0xF));
            hexString.append(Integer.toHexString(digest[i] & 0xF));
        }

        return hexString.toString();
    }

    public static String md5hash(String value) {
        return digestHex("MD5", value);
    }
}
