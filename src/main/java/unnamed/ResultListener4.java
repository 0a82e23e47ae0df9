/*
 * Receives either an Exception or a PersistedInstallationEntry; both callbacks return a boolean.
 */
package unnamed;

public interface ResultListener4 {
    boolean onException(Exception exc);

    boolean onSuccess(PersistedInstallationEntry persistedInstallationEntry);
}
