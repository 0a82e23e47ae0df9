package zendesk.configurations;

/**
 * Stand-in for Zendesk's Configuration (the Zendesk SDK is served by no registry here): the
 * settings a support screen is opened with. RequestActivity's builder makes one.
 */
public interface Configuration {
}
