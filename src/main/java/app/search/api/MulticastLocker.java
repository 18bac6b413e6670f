package app.search.api;

/**
 * Keeps a multicast lock held while a network search runs.
 */
public interface MulticastLocker {
    /**
     * Acquires the multicast lock if it is not held yet.
     * Returns true if the lock was not held before this call.
     */
    boolean acquireLock();

    /**
     * Releases the multicast lock if it is held.
     * Always returns true.
     */
    boolean releaseLock();
}
