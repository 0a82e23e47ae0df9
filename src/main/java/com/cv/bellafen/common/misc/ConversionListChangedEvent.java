package com.cv.bellafen.common.misc;

/**
 * EventBus event that the list of converted files was (re)read (written from the call site in
 * ConversionListActivity.refreshEmptyState, which posts one after every listing and delete).
 */
public class ConversionListChangedEvent {
}
