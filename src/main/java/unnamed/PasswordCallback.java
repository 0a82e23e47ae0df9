package unnamed;

/**
 * Answer of the app-lock password check (SecurityUtils.showPasswordPrompt): true once the password
 * or biometric check passed, false when it failed or no protection is set up.
 */
public interface PasswordCallback {
    void onResult(boolean unlocked);
}
