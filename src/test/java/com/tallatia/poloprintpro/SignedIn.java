package com.tallatia.poloprintpro;

import android.widget.EditText;

import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.login.LoginActivity;

/**
 * Signs a cloud user in through the login screen, as a user does, and waits for the main screen.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static MainActivity mainScreen(AppHost host, String email, String password) throws Exception {
        host.launch(LoginActivity.class);
        ((EditText) host.top().findViewById(R.id.username)).setText(email);
        ((EditText) host.top().findViewById(R.id.password)).setText(password);
        host.top().findViewById(R.id.email_login_button).performClick();
        host.runUntil(() -> host.top() instanceof MainActivity);
        return (MainActivity) host.top();
    }

    /**
     * The main screen of a new user with the given printers, once the current printer's status
     * row is written.
     */
    public static MainActivity withPrinters(AppHost host, PrintCloudServer cloud, String... serials) throws Exception {
        PrintCloudServer.User user = cloud.addUser("ann@example.com", "secret1", "Ann");
        for (String serial : serials) {
            cloud.addPrinter(user, serial, "Label " + serial);
        }
        MainActivity main = mainScreen(host, "ann@example.com", "secret1");
        host.runUntil(() -> TestUtil.off(() -> PoloApp.getInstance().getRepository().getDeviceStatusRepository().getFirstSync()) != null);
        return main;
    }
}
