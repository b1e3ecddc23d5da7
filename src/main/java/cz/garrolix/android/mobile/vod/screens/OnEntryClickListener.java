/*
 * Callback that receives the VodEntry a user clicked.
 */
package cz.garrolix.android.mobile.vod.screens;

import cz.garrolix.android.entities.vod.VodEntry;

public interface OnEntryClickListener {
    public void onClick(VodEntry entry);
}
