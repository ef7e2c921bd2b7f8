// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title of a CommonNavigator, told how it stands relative to the pager. */
public interface IPagerTitleView {

    /** This title's page became the selected page. */
    void onSelected(int index, int totalCount);

    /** This title's page is no longer the selected page. */
    void onDeselected(int index, int totalCount);

    /**
     * This title's page is being scrolled away from.
     *
     * @param leavePercent 0 while its page is fully shown, 1 once it is fully gone
     * @param leftToRight  true when the pager moves towards higher page numbers
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * This title's page is being scrolled into view.
     *
     * @param enterPercent 0 while its page is not shown, 1 once it is fully shown
     * @param leftToRight  true when the pager moves towards higher page numbers
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
