// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the navigator, in the navigator's content coordinates: the whole title
 * view, and the part of it its text takes.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
}
