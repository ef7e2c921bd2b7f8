// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it receives the pager's page events. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator; builds its views. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator lets the navigator go. */
    void onDetachFromMagicIndicator();
}
