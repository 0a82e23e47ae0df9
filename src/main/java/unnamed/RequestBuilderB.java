/*
 * Request builder that hands its arguments to BaseDescriptor along with the ConcreteOperation and
 * ConcreteOperationItem classes.
 */
package unnamed;

import java.util.List;

public class RequestBuilderB extends BaseDescriptor {
  public RequestBuilderB(String auth, zz4 baseUrl, List<? extends RequestOption> permission) {
    super(auth, baseUrl, permission, ConcreteOperation.class, ConcreteOperationItem.class);
  }
}
