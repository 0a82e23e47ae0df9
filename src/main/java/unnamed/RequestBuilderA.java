/*
 * Request builder that hands its arguments to BaseDescriptor along with the ArrayRequest and
 * ArrayItemRequest classes.
 */
package unnamed;

import java.util.List;

public class RequestBuilderA extends BaseDescriptor {
  public RequestBuilderA(String auth, zz4 baseUrl, List<? extends RequestOption> permission) {
    super(auth, baseUrl, permission, ArrayRequest.class, ArrayItemRequest.class);
  }
}
