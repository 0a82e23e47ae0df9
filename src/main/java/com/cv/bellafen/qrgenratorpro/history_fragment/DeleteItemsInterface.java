/*
 * Called when the user taps delete in the item action mode.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

public interface DeleteItemsInterface {
   void onDeleteItems();
}
