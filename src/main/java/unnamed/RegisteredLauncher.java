package unnamed;

import java.util.ArrayList;

/**
 * Launches through the registry using the request code registered for key.
 */
public final class RegisteredLauncher extends ResultLauncher {
    public final int type;
    public final ResultContract contract;
    public final ResultRegistry registry;
    public final String key;

    /**
     * Creates a registered launcher.
     *
     * @param registry the registry to run the launch against.
     * @param key      the key with which to register
     * @param contract the contract to use for launching an activity.
     * @param type     selects the launch branch of this launcher.
     */
    public RegisteredLauncher(
            ResultRegistry registry,
            final String key, final ResultContract contract,
            int type) {
        this.type = type;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(final Object input) {
        switch (this.type) {
            case 0:
                // Mark the key as launched
                ArrayList keys = this.registry.launchedKeys;
                String key = this.key;
                // No request code means the key is not registered, so this falls through to the
                // illegal-state report.
                Object innerCode = this.registry.keyToRequestCode.get(key);
                if (innerCode != null) {
                    int requestCode = ((Number) innerCode).intValue();
                    // The key is marked launched before onLaunch; the catch below removes it
                    // again.
                    keys.add(key);

                    try {
                        this.registry.onLaunch(requestCode, contract, input);
                        return;
                    } catch (Exception e) {
                        // Ensure that if the contract throws an exception, we remove the
                        // pending request
                        keys.remove(key);
                        throw e;
                    }
                }
                StateChecks.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            default:
                // Mark the key as launched
                ArrayList keys2 = this.registry.launchedKeys;
                String key2 = this.key;
                // A missing request code falls through to the illegal-state report below.
                Object innerCode2 = this.registry.keyToRequestCode.get(key2);
                if (innerCode2 != null) {
                    int requestCode2 = ((Number) innerCode2).intValue();
                    // Marked before onLaunch, so a failing contract must be undone in the catch.
                    keys2.add(key2);

                    try {
                        this.registry.onLaunch(requestCode2, contract, input);
                        return;
                    } catch (Exception e) {
                        // Ensure that if the contract throws an exception, we remove the
                        // pending request
                        keys2.remove(key2);
                        throw e;
                    }
                }
                StateChecks.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

    /**
     * Drops this key from the registry.
     */
    public void unregister() {
        this.registry.unregister(this.key);
    }
}
