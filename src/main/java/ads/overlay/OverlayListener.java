/*
 * Lifecycle callbacks for an overlay; the close callback receives an int reason code.
 */
package ads.overlay;

/**
 * Told of the overlay's life: opened, resumed, paused, left by the user and closed.
 */
public interface OverlayListener {

    void onOverlayClosed(int reason);

    void onPause();

    void onResume();

    void onOpened();

    void onUserLeaveHint();

}
