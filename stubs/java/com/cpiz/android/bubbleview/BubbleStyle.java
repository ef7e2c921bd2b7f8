// Small replacement for BubbleView's BubbleStyle, written for this app.
package com.cpiz.android.bubbleview;

/** Marks a view drawn as a bubble; names the way its arrow points. */
public interface BubbleStyle {

    /** Where the arrow points: Up means the bubble sits below its anchor. */
    enum ArrowDirection {
        Up, Down
    }
}
