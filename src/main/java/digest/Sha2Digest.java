package digest;

public class Sha2Digest {

    private Sha2Digest() {
    }

    /** Lower-case hex SHA-256 of {@code text}'s UTF-8 bytes ("" for null). */
    public static String sha256Hex(String text) {
        return Md5Digest.hex("SHA-256", text);
    }
}
