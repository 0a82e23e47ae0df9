/*
 * Collecting spec that passes its own class and ResultTypePage to the parent, and narrows created
 * pages to ResultTypePage, so any other PageResult type throws ClassCastException.
 */
package unnamed;

import java.util.List;

public class ResultTypeWrapper extends AbstractCollectingSpec {
   public ResultTypeWrapper(String url, BaseClient client, List<? extends RequestOption> options) {
      super(url, client, options, ResultTypeWrapper.class, ResultTypePage.class);
   }

   @Override
   public final PageResult createInstance(List list) {
      return (ResultTypePage)super.createInstance(list);
   }
}
