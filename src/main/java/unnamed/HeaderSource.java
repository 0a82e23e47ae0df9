package unnamed;

import java.util.Map;

/** A source for headers. */
public interface HeaderSource {
  /** The default headers. */
  lu5 defaultHeaders = createDefaultHeaders();

  static lu5 createDefaultHeaders() {
    Map headers = ju5.a;
    return new lu5(headers);
  }

  /** Returns a map of header name (key) to header value. */
  Map getHeaders();
}
