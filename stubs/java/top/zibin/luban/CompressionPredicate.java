// Small stand-in for the Luban image compression library, written here; only what the app calls.
package top.zibin.luban;

/**
 * Returns false for a path that must be passed through uncompressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
