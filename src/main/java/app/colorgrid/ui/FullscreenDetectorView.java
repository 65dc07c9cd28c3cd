package app.colorgrid.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Attached as a one-pixel-wide, full-height overlay window that takes no focus or touches, and
 * reports whether the screen is in fullscreen mode.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FullscreenDetectorView extends View
        implements ViewTreeObserver.OnGlobalLayoutListener, View.OnSystemUiVisibilityChangeListener {

    public final Rect visibleFrame;
    public final WindowManager.LayoutParams layoutParams;
    public static FullscreenDetectorView instance;
    public final ScreenChangeListener screenListener;
    public int flag;

    public FullscreenDetectorView(Context context, ScreenChangeListener listener) {
        super(context);
        screenListener = listener;
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = 1;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        visibleFrame = new Rect();
    }

    /**
     * Shared single instance; later calls return the first instance and ignore their context and
     * listener.
     */
    public static FullscreenDetectorView getInstance(Context context, ScreenChangeListener listener) {
        if (instance == null) {
            synchronized (FullscreenDetectorView.class) {
                instance = new FullscreenDetectorView(context, listener);
                instance.flag = 0;
            }
        }
        return instance;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are registered only while attached and removed on detach, so a detached view
        // leaves none behind.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        setOnSystemUiVisibilityChangeListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        if (screenListener != null) {

            // A visible frame starting at the very top means nothing covers the screen edge
            getWindowVisibleDisplayFrame(visibleFrame);
            // A status bar pushes the top down, so top 0 is reported as fullscreen.
            if (visibleFrame.top == 0) {
                screenListener.onScreenChanged(true);
            }
            else {
                screenListener.onScreenChanged(false);
            }
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Runs the same check as onGlobalLayout, because a system UI visibility change may not
        // trigger a new layout.
        if (screenListener != null) {

            getWindowVisibleDisplayFrame(visibleFrame);
            if (visibleFrame.top == 0) {
                screenListener.onScreenChanged(true);
            }
            else {
                screenListener.onScreenChanged(false);
            }
        }
    }
}
