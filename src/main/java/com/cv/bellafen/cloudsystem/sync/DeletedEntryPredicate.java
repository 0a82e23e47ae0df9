/*
 * Matches a manifest entry when the deleted-item filter accepts its name, letting removeIf drop
 * backed-up files of items deleted in the app.
 */
package com.cv.bellafen.cloudsystem.sync;

import java.util.function.Predicate;

import unnamed.DeletedItemFilter;

public final class DeletedEntryPredicate implements Predicate {
   public final DeletedItemFilter deletedItemFilter;

   public DeletedEntryPredicate(DeletedItemFilter deletedItemFilter) {
      this.deletedItemFilter = deletedItemFilter;
   }

   @Override
   public final boolean test(Object entry) {
      String name = ((LocalBackupStore.Entry) entry).name;
      return this.deletedItemFilter.test(name);
   }
}
