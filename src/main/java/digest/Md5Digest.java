package digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Digest {

    private Md5Digest() {
    }

    /** Lower-case hex MD5 of {@code text}'s UTF-8 bytes ("" for null). */
    public static String md5(String text) {
        return hex("MD5", text);
    }

    /** Lower-case hex of the {@code algorithm} digest of {@code text}'s UTF-8 bytes ("" for null). */
    static String hex(String algorithm, String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
