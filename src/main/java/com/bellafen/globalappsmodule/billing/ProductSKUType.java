/*
 * Two product kinds; AbstractSubActivity queries its products as SUBSCRIPTION.
 */
package com.bellafen.globalappsmodule.billing;

public enum ProductSKUType {
    SUBSCRIPTION,
    INAPP
}
