/*
 * Exposes a response's status, URL, message, body, reason and retry/terminal flags.
 */
package unnamed;

public interface ResponseStatus {
    int getStatus();
    String getUrl();
    String getMessage();
    String getBody();
    String getReason();
    boolean isRetryable();
    boolean isTerminal();
}
