package app.util.core;

/**
 * Handed to a BroadcastStateManager by its caller and kept for the manager's life.
 */
public final class ListenerSet {
}
