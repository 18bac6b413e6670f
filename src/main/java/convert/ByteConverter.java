/*
 * Delegates both conversions to util.HexUtil, so results match it exactly; the class cannot be
 * instantiated.
 */
package convert;

/** Hex text and bytes; see util.HexUtil. */
public class ByteConverter {

    private ByteConverter() {
    }

    public static String toHexString(byte[] bytes) {
        return util.HexUtil.toHexString(bytes);
    }

    public static byte[] toBytes(String hex) {
        return util.HexUtil.toBytes(hex);
    }
}
