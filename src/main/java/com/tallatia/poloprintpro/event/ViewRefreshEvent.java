/*
 * Tells a view to start or stop refreshing: viewType picks the view, such as the library, and
 * action is the progress step, START or END as EventPostHelper posts them.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.util.ProgressType;

public class ViewRefreshEvent {

    private EventType viewType;
    private ProgressType action;

    public ViewRefreshEvent(EventType viewType, ProgressType action) {
        this.viewType = viewType;
        this.action = action;
    }

    public EventType getViewType() {
        return viewType;
    }

    public ProgressType getAction() {
        return action;
    }
}
