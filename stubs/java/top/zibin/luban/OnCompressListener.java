// Small stand-in for the Luban image compression library, written here; only what the app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Callbacks of a launch, all on the main thread: onStart before each file, then onSuccess or
 * onError for it.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
