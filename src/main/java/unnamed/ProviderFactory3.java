package unnamed;

import java.security.Provider;

/**
 * The Javadoc says each call returns a new instance, not a shared one.
 */
public interface ProviderFactory3
{

    /**
     * Returns a new instance of the service
     *
     * @param name     the name of the service
     * @param provider a provider instance providing the service
     * @return the service instance.
     */
    Object newInstance(String name, Provider provider);
}
