/*
 * Two public scale factors, one per axis, set directly by callers.
 */
package net.lanlemex.viewer.ui.journal.view.custom_view_pager;

public class Scale {
    public float x;
    public float y;
}
