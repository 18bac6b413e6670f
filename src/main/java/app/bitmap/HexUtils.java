/*
 * Converts text to and from uppercase hexadecimal digit strings, and splits a hex string, with any
 * colons removed, into its first and second halves.
 */
package app.bitmap;

public class HexUtils {
    private static String HEX_DIGITS = "0123456789ABCDEF";

    public static String toHexCodes(String src) {
        StringBuilder sb = new StringBuilder();
        // Bytes come from the platform default charset, and each byte gives two digits, high
        // nibble first.
        byte[] bytes = src.getBytes();

        for (byte b : bytes) {
            sb.append(HEX_DIGITS.charAt((b >> 4) & 0x0f));
            sb.append(HEX_DIGITS.charAt(b & 0x0f));
        }
        return sb.toString();
    }

    public static String fromHexCodes(String hexCodes) {
        char[] hexChars = hexCodes.toCharArray();
        byte[] bytes = new byte[hexCodes.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high digit's index times 16 plus the low digit's index is masked to one byte; an
            // odd trailing digit is dropped because the array holds length / 2 bytes.
            bytes[i] = (byte) (HEX_DIGITS.indexOf(hexChars[i * 2]) * 16
                    + HEX_DIGITS.indexOf(hexChars[i * 2 + 1]) & 0xff);
        }
        return new String(bytes);
    }

    public static String getSecondHalfHex(String hexString) {
        if (hexString == null){
            return "";
        }
        hexString = hexString.replace(":","");
        if(hexString.length() > 0) {
            // With an odd length the second half gets the extra digit: "ABC" gives "BC" here and
            // "A" from getFirstHalfHex.
            return hexString.substring(hexString.length() / 2);

        }
        else {
        return "";
        }
    }

    public static String getFirstHalfHex(String hexString) {
        if (hexString == null){
            return "";
        }
        hexString = hexString.replace(":","");
        if(hexString.length() > 0) {
            return hexString.substring(0, hexString.length() / 2);
        }
        else{
            return "";
        }
    }

}
