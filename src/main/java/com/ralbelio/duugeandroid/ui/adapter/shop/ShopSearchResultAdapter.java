/*
 * Adds nothing to ShopHotsAdapter, so its rows, labels and tap handling apply unchanged.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

public class ShopSearchResultAdapter extends ShopHotsAdapter {
}
