/*
 * Callback that marks a row for dismissal, given its view and position.
 */
package com.alletia.bievents.adapters;

import android.view.View;

interface ChatTouchNetworkingAdapter {
    public abstract void onItemDismiss(View itemView, int position);
}
