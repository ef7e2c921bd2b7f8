// Small stand-in for the Luban image compression library, written here; only what the app calls.
package top.zibin.luban;

/**
 * Gives the file name (not the path) of a compressed copy.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
