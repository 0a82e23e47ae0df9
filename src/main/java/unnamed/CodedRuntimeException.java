package unnamed;

public final class CodedRuntimeException extends RuntimeException {
  /**
   * -1 when no code is supplied.
   */
  public final int code;

  /**
   * Takes an explicit code together with a cause.
   */
  public CodedRuntimeException(int i, String str, Exception exc) {
    super(str, exc);
    code = i;
  }

  public CodedRuntimeException(String str) {
    super(str);
    code = -1;
  }

  public CodedRuntimeException(String str, int code) {
    super(str);
    this.code = code;
  }

  public CodedRuntimeException(String str, Exception exc) {
    super(str, exc);
    code = -1;
  }
}
