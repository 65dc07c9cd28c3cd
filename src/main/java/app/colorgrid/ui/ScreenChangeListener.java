package app.colorgrid.ui;

/**
 * Callback with true when fullscreen is detected, false otherwise.
 */
public interface ScreenChangeListener {

    void onScreenChanged(boolean fullScreen);
}
