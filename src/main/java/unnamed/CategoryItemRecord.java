package unnamed;

/**
 * One row of category_items_table, the link between a category (tag) and a document. Only the
 * row id is kept; CategoryDbUtils.deleteCategoryItem deletes by it.
 */
public class CategoryItemRecord {
    public long categoryItemId;
}
