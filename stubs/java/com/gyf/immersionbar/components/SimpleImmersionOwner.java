// A small replacement for ImmersionBar (com.gyf.immersionbar.components), written for this app.
package com.gyf.immersionbar.components;

/**
 * A fragment that sets up the bars itself. {@link SimpleImmersionProxy} calls
 * {@link #initImmersionBar()} whenever the fragment becomes the visible one.
 */
public interface SimpleImmersionOwner {

    /** Sets the bars, usually with ImmersionBar.with(this)...init(). */
    void initImmersionBar();

    /** False skips {@link #initImmersionBar()}. */
    boolean immersionBarEnabled();
}
