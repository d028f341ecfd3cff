/*
 * Builds lookup tables once at class load. lowerHexPairs maps each byte value to its two lowercase
 * hex digits packed into one int, and hexValuesLong maps a character code below 256 to its digit
 * value, accepting both cases.
 */
package app.codec.hex;

public abstract class HexCodec {
    public static final int[] lowerHexPairs;
    public static final long[] hexValuesLong;

    static {
        int[] lowerHexPairsArray2 = new int[256];
        for (int i = 0; i < 256; i++) {
            // The high nibble's digit goes in bits 8 to 15 and the low nibble's in bits 0 to 7,
            // e.g. 0xAB gives 'a' << 8 | 'b' = 0x6162.
            lowerHexPairsArray2[i] = ("0123456789abcdef".charAt(i >> 4) << 8)
                    | ("0123456789abcdef".charAt(i & 0x0F));
        }
        lowerHexPairs = lowerHexPairsArray2;
        int[] upperHexPairsArray2 = new int[256];
        for (int i = 0; i < 256; i++) {
            upperHexPairsArray2[i] = ("0123456789ABCDEF".charAt(i >> 4) << 8)
                    | ("0123456789ABCDEF".charAt(i & 0x0F));
        }
        int[] hexValuesArray = new int[256];
        for (int i = 0; i < 256; i++) {
            hexValuesArray[i] = -1; // To indicate invalid characters
        }
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            hexValuesArray["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            hexValuesArray["0123456789ABCDEF".charAt(i)] = i;
        }
        long[] hexValuesArray2 = new long[256];
        for (int i = 0; i < 256; i++) {
            hexValuesArray2[i] = -1L; // To indicate invalid characters
        }
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            hexValuesArray2["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            hexValuesArray2["0123456789ABCDEF".charAt(i)] = i;
        }
        // Callers must index with values 0 to 255; any non-hex code in that range yields -1.
        hexValuesLong = hexValuesArray2;
    }
}
