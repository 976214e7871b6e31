package com.tallatia.poloprintpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.ui.monitor.MonitorViewModel;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Plays Android's part for the app under Robolectric, and no more: it starts the activities and
 * services the app asks for, keeps the activity stack with its lifecycle, hands results back to
 * the caller, and lets time pass on the main looper.
 */
public class AppHost {
    static {
        // As on a device: Retrofit and OkHttp see Android, so Retrofit hands its callbacks to the
        // main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<String> held = new ArrayList<>();
    private final List<Intent> startedIntents = new ArrayList<>();
    private static Application lastApplication;

    /**
     * Records start requests for this activity class without starting it.
     */
    public AppHost hold(Class<? extends Activity> cls) {
        held.add(cls.getName());
        return this;
    }

    /**
     * The last intent the app started for this activity class, or null.
     */
    public Intent started(Class<? extends Activity> cls) {
        for (int i = startedIntents.size() - 1; i >= 0; i--) {
            if (cls.getName().equals(startedIntents.get(i).getComponent().getClassName())) {
                return startedIntents.get(i);
            }
        }
        return null;
    }

    public AppHost() {
        // A new process starts with none of the singletons of the last one: a new default
        // EventBus (the last one may hold a main-thread delivery that Robolectric dropped with that
        // test's looper queue), and the database opened anew from this application's files.
        try {
            reset(EventBus.class, "defaultInstance");
            NetworkService.destroyInstance();
            reset(DataRepository.class, "dataRepository");
            reset(MonitorViewModel.class, "deviceIpStr");
            // Within one test the database stays open: the last host's threads may still write
            // to it, and a second connection to the same file would find it locked.
            if (RuntimeEnvironment.getApplication() != lastApplication) {
                lastApplication = RuntimeEnvironment.getApplication();
                Field database = PoloDatabase.class.getDeclaredField("INSTANCE");
                database.setAccessible(true);
                if (database.get(null) != null) {
                    ((PoloDatabase) database.get(null)).close();
                }
                database.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> cls, String field) throws ReflectiveOperationException {
        Field singleton = cls.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    public Activity launch(Class<? extends Activity> launcher) {
        start(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** A configuration change, such as a rotation: the top activity is built anew. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return top();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> controller = services.get(cls.getName());
        return controller == null ? null : (T) controller.get();
    }

    /**
     * Lets the given time pass in steps, starting and finishing what the app asks for after each.
     */
    public void run(Duration time) throws Exception {
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            dispatch();
        }
    }

    /**
     * Ends what the app left running, as the system does when the process goes: every activity
     * and service is destroyed, so none stays registered with EventBus for the next test.
     */
    public void close() {
        try {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                if (i == requestCodes.size() - 1) {
                    controller.pause().stop();
                }
                controller.destroy();
            }
            for (ServiceController<? extends Service> controller : services.values()) {
                controller.destroy();
            }
        } catch (RuntimeException e) {
            // after a failed test the stack may be half built: what is left goes with the test
        }
        stack.clear();
        requestCodes.clear();
        services.clear();
    }

    /** Lets real time pass, for the app's own threads, while the main looper runs. */
    public void waitReal(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            run(Duration.ofMillis(100));
        }
    }

    /**
     * Lets time pass until the condition holds (checked on the main thread), for at most 15 s of
     * real time.
     */
    public void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time; top: " + top());
            }
            run(Duration.ofMillis(100));
        }
    }

    private void dispatch() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            Application app = RuntimeEnvironment.getApplication();
            ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i);
                    changed = true;
                    break;
                }
            }
            for (Map.Entry<String, ServiceController<? extends Service>> entry : new ArrayList<>(services.entrySet())) {
                if (shadowOf(entry.getValue().get()).isStoppedBySelf()) {
                    entry.getValue().destroy();
                    services.remove(entry.getKey());
                    changed = true;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            // a system screen, such as the permission request: the test answers it
            return;
        }
        startedIntents.add(intent);
        if (held.contains(intent.getComponent().getClassName())) {
            return;
        }
        try {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            if (previous != null && !previous.get().isFinishing()) {
                previous.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, 1);
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        boolean wasTop = index == stack.size();
        Activity activity = controller.get();
        if (wasTop) {
            controller.pause();
        }
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(below.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().resume();
        }
        controller.stop().destroy();
    }
}
