package net.lucode.hackware.magicindicator.abs;

/**
 * Replacement for MagicIndicator's navigator interface (no registry serves the library): what a
 * MagicIndicator passes the pager's events to.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
