/*
 * Callback the list adapter uses to ask its activity to reload.
 */
package com.calrivo.scangunapplication.ui;

interface OnRefreshViewListner {
    void refreshView();
}
