/*
 * Base for services that subscribe themselves to the default EventBus for their whole life. They
 * register after super.onCreate and unregister before super.onDestroy.
 */
package com.tallatia.poloprintpro.templates;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * A started service that receives EventBus events from creation to destruction.
 */
public abstract class EventService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // A subclass needs at least one @Subscribe method, or EventBus register throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so subclasses work only as started services.
        return null;
    }
}
