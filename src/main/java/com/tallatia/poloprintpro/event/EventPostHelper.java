/*
 * Static shortcuts that post events on the default EventBus. refreshLibrary and stopRefreshLibrary
 * post a library refresh with START or END progress, and postFirstOnlineDefaluType posts a base
 * event only when its flag is true.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.util.ProgressType;

import org.greenrobot.eventbus.EventBus;

public class EventPostHelper {
    public static void refreshLibrary(){
        EventBus.getDefault().post(new ViewRefreshEvent(EventType.LIBRARY_VIEW_REFRESH, ProgressType.START));
    }

    public static void stopRefreshLibrary(){
        EventBus.getDefault().post(new ViewRefreshEvent(EventType.LIBRARY_VIEW_REFRESH, ProgressType.END));
    }
    public static void postFirstOnlineDefaluType(boolean postEvent){
        if (postEvent) {
            EventBus.getDefault().post(new BaseEvent(EventType.CURRENT_FIRST_ONLINE_DEFAULT_TYPE,""));
        }
    }
}
