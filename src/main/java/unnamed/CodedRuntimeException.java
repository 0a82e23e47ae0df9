/*
 * Unchecked exception that carries an integer code alongside its message and optional cause; the
 * constructors that take no code set it to -1.
 */
package unnamed;

public final class CodedRuntimeException extends RuntimeException {
  public final int code;

  public CodedRuntimeException(int code, String message, Exception exc) {
    super(message, exc);
    this.code = code;
  }

  public CodedRuntimeException(String message) {
    super(message);
    code = -1;
  }

  public CodedRuntimeException(String message, int code) {
    super(message);
    this.code = code;
  }

  public CodedRuntimeException(String message, Exception exc) {
    super(message, exc);
    code = -1;
  }
}
