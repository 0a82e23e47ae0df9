package com.cv.bellafen.common.misc;

/**
 * EventBus event that the list of converted files was (re)read (posted by
 * ConversionListActivity.refreshEmptyState, which posts one after every listing and delete).
 */
public class ConversionListChangedEvent {
}
