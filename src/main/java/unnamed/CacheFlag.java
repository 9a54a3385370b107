/*
 * Bit flags with power-of-two values; hasOfflineFlag tests only the OFFLINE bit in a combined
 * mask.
 */
package unnamed;

public enum CacheFlag {

    NO_CACHE(1),
    NO_STORE(2),
    OFFLINE(4);
    public final int bits;

    private CacheFlag(int i) {
        this.bits = i;
    }

    public static boolean hasOfflineFlag(int i) {
        return (i&OFFLINE.bits) != 0;
    }
}
