/*
 * Single-method interface that yields a List for an Integer id.
 */
package unnamed;

import java.util.List;

public interface ListLoader {

    List loadList(Integer id);
}
