/*
 * Request that passes its URL, client and option list unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class ListParamRequest
  extends RequestBase
{
  public ListParamRequest(String requestUrl, RequestClient client, List<? extends FieldDescriptor> requestOptions) {
    super(requestUrl, client, requestOptions);
  }
}
