package wrapper;

/**
 * An object handed across the overlay boundary, as OverlayDelegate.H receives it.
 */
public interface ObjectWrapper {
}
