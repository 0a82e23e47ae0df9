/*
 * Adds top-level buckets and folders as category items under the folder type held in limits,
 * logging any error rather than throwing it.
 */
package unnamed;

public abstract class UsageValidator {
    /**
     * Shared static state read by checkLimit; it starts as ALL_DOCS.
     */
    public static DocumentFolderType limits = DocumentFolderType.ALL_DOCS;

    public static void checkLimit(long id, String type) {
        try {
            DocumentFolderType current = UsageValidator.limits;
            if (current != null) {
                long limitId = current.id;
                // Ids 0, 1 and 2, and a null type, add nothing; for any other id the item is
                // inserted with its type label.
                if (limitId != 0 && limitId != 1 && limitId != 2) {
                    CategoryDbUtils.insertCategoryItem(limitId, id, type);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void validateStorage(com.mikepenz.fastadapter.IItem model) {
        try {
            long id;
            long limitId;
            // Only items with parent id 0 are added: buckets by bucket id and folders by document
            // id. Other item kinds are ignored.
            if (model instanceof BucketItem2) {
                id = ((BucketItem2) model).parentId;
                if (id == 0) {
                    limitId = ((BucketItem2) model).bucketId;
                    checkLimit(limitId, "bucket");
                }
            } else if (model instanceof FolderListItem) {
                id = ((FolderListItem) model).parentId;
                if (id == 0) {
                    limitId = ((FolderListItem) model).documentId;
                    checkLimit(limitId, "folder");
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
