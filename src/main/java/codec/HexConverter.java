package codec;

/** Hex text and bytes; see util.HexUtil. */
public class HexConverter {

    private HexConverter() {
    }

    public static String toHexString(byte[] bytes) {
        return util.HexUtil.toHexString(bytes);
    }

    public static byte[] toBytes(String hex) {
        return util.HexUtil.toBytes(hex);
    }
}
