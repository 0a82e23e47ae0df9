/*
 * Declares no members beyond those inherited from BaseListener.
 */
package unnamed;

public interface StatusListener extends BaseListener {}
