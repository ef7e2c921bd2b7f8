// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title's text sits in the navigator, in the navigator's content coordinates: its left
 * and right edges.
 */
public class PositionData {
    public int contentLeft;
    public int contentRight;
}
