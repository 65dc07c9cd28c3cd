package app.ads.component;

/**
 * Empty marker that AdComponent's constructor takes.
 */
public final class AccessMarker {
}
