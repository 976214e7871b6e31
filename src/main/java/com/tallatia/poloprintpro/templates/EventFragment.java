package com.tallatia.poloprintpro.templates;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that receives EventBus events of type T while it is started, so its views exist.
 * Subclasses mark onEvent with @Subscribe.
 */
public abstract class EventFragment<T> extends Fragment {
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public abstract void onEvent(T event);
}
