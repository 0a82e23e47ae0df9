/*
 * Passes the request URL, client and option list unchanged to the oo0 constructor.
 */
package unnamed;

import java.util.List;

public class NamedElementList extends oo0{

  public NamedElementList(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
    super(requestUrl, client, requestOptions);
  }
}
