/*
 * Single no-argument callback that LongClickPopup runs when its paste button is clicked.
 */
package app.dialog;

public interface ActionCallback {
    void onClick();
}
