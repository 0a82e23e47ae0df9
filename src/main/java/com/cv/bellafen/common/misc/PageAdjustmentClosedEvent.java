package com.cv.bellafen.common.misc;

/**
 * EventBus signal posted when the batch editor's page-adjustment dialog closes
 * (BatchPageAdjustmentActivity.saveAndClose); it carries no payload.
 */
public class PageAdjustmentClosedEvent {
}
