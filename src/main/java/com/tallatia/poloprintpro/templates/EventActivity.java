package com.tallatia.poloprintpro.templates;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * An activity that receives EventBus events of type T from creation to destruction. Subclasses
 * mark onEvent with @Subscribe.
 */
public abstract class EventActivity<T> extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void onEvent(T event);
}
