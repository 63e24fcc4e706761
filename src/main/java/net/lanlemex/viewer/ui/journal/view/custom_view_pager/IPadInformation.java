/*
 * Holds a page background's size after fitting it into the iPad canvas, with the horizontal and
 * vertical margins that centre it there; all three values are fixed at construction.
 */
package net.lanlemex.viewer.ui.journal.view.custom_view_pager;

/**
 * A page background fitted into the iPad canvas, with the margins that centre it.
 */
public class IPadInformation {
    private final Size backgroundSizeOnIPad;
    /**
     * The constructor takes Y before X.
     */
    private final int page2bgDeltaY;
    private final int page2bgDeltaX;

    public IPadInformation(Size backgroundSizeOnIPad, int page2bgDeltaY, int page2bgDeltaX) {
        this.backgroundSizeOnIPad = backgroundSizeOnIPad;
        this.page2bgDeltaY = page2bgDeltaY;
        this.page2bgDeltaX = page2bgDeltaX;
    }

    public Size getBackgroundSizeOnIPad() {
        return backgroundSizeOnIPad;
    }

    public int getPage2bgDeltaX() {
        return page2bgDeltaX;
    }

    public int getPage2bgDeltaY() {
        return page2bgDeltaY;
    }
}
