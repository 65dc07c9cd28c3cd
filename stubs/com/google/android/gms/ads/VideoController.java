// Stand-in for the ads SDK's VideoController.
package com.google.android.gms.ads;

public final class VideoController {
    /** Hears a video ad's lifecycle; the stand-in plays no video. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
