package com.tallatia.poloprintpro.util.callback;

/**
 * Called once the printer profiles have been loaded from the cloud.
 */
public interface NameTypeRefreshCallback {
    void OnNameTypeRefresh();
}
