/*
 * Exercises sign-in and account flows from the login screen against a print-cloud server that is
 * started and reset before each test. The flows are email login, error messages, form checks,
 * password reset with the mailed token, email registration, two social logins and a remembered
 * password. Each test types into and clicks views on whichever screen is on top of the host. It
 * then runs the host until a screen starts, a toast appears or a dialog shows the expected
 * message. A login counts as done once the main screen has started, the current user id is set and
 * the stored user has a token.
 */
package com.tallatia.poloprintpro.ui.login;

import static com.tallatia.poloprintpro.TestUtil.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.register.EmailRegisterActivity;
import com.tallatia.poloprintpro.ui.register.ResetPasswordActivity;
import com.tallatia.poloprintpro.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in from the login screen against the print-cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private PrintCloudServer cloud;
    private AppHost host;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        host = new AppHost().hold(MainActivity.class);
        login = (LoginActivity) host.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
        // Cleared so that a test which sets the installed flag does not affect later tests.
        System.clearProperty("wechat.stub.installed");
    }

    private void type(int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
    }

    private void click(int id) {
        // A disabled button would ignore the click, so asserting first makes a blocked form fail
        // here rather than at a later wait.
        assertTrue(host.top().findViewById(id).isEnabled());
        host.top().findViewById(id).performClick();
    }

    private void signedInAs(String userId) throws Exception {
        host.runUntil(() -> host.started(MainActivity.class) != null);
        assertEquals(userId, PoloApp.getInstance().getCurrentUserId());
        TbUserEntity stored = off(() -> PoloApp.getInstance().getRepository().getTbUserRepository().getUserByIdSync(userId));
        // A saved token shows the login response was stored, not just the user id.
        assertNotNull(stored.getToken());
    }

    @Test
    public void emailLoginSavesTheUserAndOpensMain() throws Exception {
        PrintCloudServer.User user = cloud.addUser("ann@example.com", "secret1", "Ann");
        type(R.id.username, "ann@example.com");
        type(R.id.password, "secret1");
        click(R.id.email_login_button);
        signedInAs(user.id);
        // The login screen finishes itself once the main screen opens.
        assertTrue(login.isDestroyed());
    }

    @Test
    public void refusedLoginShowsTheCloudsMessage() throws Exception {
        cloud.addUser("ann@example.com", "secret1", "Ann");
        type(R.id.username, "ann@example.com");
        type(R.id.password, "wrong-password");
        click(R.id.email_login_button);
        host.runUntil(() -> ShadowToast.getLatestToast() != null);
        // A refusal from the cloud is shown with its error text after a Login failed prefix.
        assertEquals("Login failed: error:Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(host.started(MainActivity.class));

        // an error that is not JSON is shown as it comes, for a login and for a reset mail
        cloud.gatewayError = "Bad Gateway";
        // Clearing the toasts makes the wait below see the new toast rather than the previous one.
        ShadowToast.reset();
        click(R.id.email_login_button);
        host.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Login failed: Bad Gateway", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.forgot_button);
        host.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast());
        // The failed reset request does not open the reset screen.
        assertNull(host.started(ResetPasswordActivity.class));
    }

    @Test
    public void formChecksEnableSignIn() {
        EditText username = login.findViewById(R.id.username);
        // The username has an at sign but no domain, so the check marks it with an error.
        type(R.id.username, "not-an-email@");
        type(R.id.password, "secret1");
        assertEquals(login.getString(R.string.invalid_username), String.valueOf(username.getError()));
        assertFalse(login.findViewById(R.id.email_login_button).isEnabled());
        type(R.id.username, "ann@example.com");
        // Five characters keep the button disabled and six enable it, so the password needs at
        // least six characters.
        type(R.id.password, "12345");
        assertFalse(login.findViewById(R.id.email_login_button).isEnabled());
        type(R.id.password, "123456");
        assertNull(username.getError());
        assertTrue(login.findViewById(R.id.email_login_button).isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedToken() throws Exception {
        PrintCloudServer.User user = cloud.addUser("ann@example.com", "secret1", "Ann");
        type(R.id.username, "ann@example.com");
        click(R.id.forgot_button);
        host.runUntil(() -> host.top() instanceof ResetPasswordActivity);
        assertEquals("ann@example.com", host.top().getIntent().getStringExtra("email"));
        // Dismisses the latest dialog before typing into the reset form.
        ShadowDialog.getLatestDialog().dismiss();

        // Uses the token the server mailed for that account.
        type(R.id.reset_token, cloud.lastResetMail("ann@example.com"));
        type(R.id.password, "newpass1");
        // A repeat that does not match sets an error on the second field and keeps reset disabled.
        type(R.id.password_again, "newpass2");
        EditText again = host.top().findViewById(R.id.password_again);
        assertEquals(login.getString(R.string.password_must_same), String.valueOf(again.getError()));
        assertFalse(host.top().findViewById(R.id.reset_button).isEnabled());
        type(R.id.password_again, "newpass1");
        click(R.id.reset_button);
        host.runUntil(() -> messageOf(ShadowDialog.getLatestDialog()).equals(login.getString(R.string.reset_successfully)));
        // The server now holds the new password.
        assertEquals("newpass1", user.password);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog leads back to the same login screen instance.
        host.runUntil(() -> host.top() == login);
    }

    @Test
    public void aWrongResetTokenShowsTheError() throws Exception {
        cloud.addUser("ann@example.com", "secret1", "Ann");
        type(R.id.username, "ann@example.com");
        click(R.id.forgot_button);
        host.runUntil(() -> host.top() instanceof ResetPasswordActivity);
        type(R.id.reset_token, "not-a-token");
        type(R.id.password, "newpass1");
        type(R.id.password_again, "newpass1");
        click(R.id.reset_button);
        host.runUntil(() -> messageOf(ShadowDialog.getLatestDialog()).equals("Invalid reset token"));
    }

    @Test
    public void registeringByEmailSignsInTheNewUser() throws Exception {
        click(R.id.register_button);
        host.runUntil(() -> host.top() instanceof EmailRegisterActivity);
        type(R.id.username, "bob@example.com");
        type(R.id.password, "secret2");
        type(R.id.nickname, "Bob");
        click(R.id.register);
        host.runUntil(() -> host.started(MainActivity.class) != null);
        // The nickname becomes the user's first name, both on the server and in the local store.
        PrintCloudServer.User user = cloud.findUser("bob@example.com");
        assertEquals("Bob", user.firstName);
        TbUserEntity stored = off(() -> PoloApp.getInstance().getRepository().getTbUserRepository().getUserByIdSync(user.id));
        assertEquals("Bob", stored.getFirstName());
    }

    @Test
    public void aRefusedRegistrationShowsTheErrorAndKeepsTheForm() throws Exception {
        cloud.addUser("bob@example.com", "secret2", "Bob");
        click(R.id.register_button);
        host.runUntil(() -> host.top() instanceof EmailRegisterActivity);
        type(R.id.username, "bob@example.com");
        type(R.id.password, "secret2");
        type(R.id.nickname, "Bob");
        click(R.id.register);
        host.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.register_fail), ShadowToast.getTextOfLatestToast());
        // The register screen stays open with the typed username kept.
        assertTrue(host.top() instanceof EmailRegisterActivity);
        assertEquals("bob@example.com", ((EditText) host.top().findViewById(R.id.username)).getText().toString());
        assertNull(host.started(MainActivity.class));
    }

    @Test
    public void facebookLoginSignsInThroughTheCloud() throws Exception {
        // This social button signs in through the cloud, which keeps a user keyed by provider and
        // token; that user becomes the current one.
        click(R.id.facebook_login_button);
        host.runUntil(() -> host.started(MainActivity.class) != null);
        assertNotNull(cloud.findUser("facebook:facebook-token-facebook-user"));
        signedInAs(cloud.findUser("facebook:facebook-token-facebook-user").id);
    }

    @Test
    public void wechatNotInstalledShowsTheWarning() throws Exception {
        click(R.id.wechat_login_button);
        // Without the installed flag the app shows a warning dialog and does not start the entry
        // activity.
        host.run(java.time.Duration.ofMillis(200));
        assertEquals(login.getString(R.string.wechat_not_install_warning), messageOf(ShadowDialog.getLatestDialog()));
        assertNull(host.started(WXEntryActivity.class));
    }

    @Test
    public void wechatLoginComesBackThroughTheEntryActivity() throws Exception {
        // Makes the app treat the other app as installed; tearDown clears the flag again.
        System.setProperty("wechat.stub.installed", "true");
        click(R.id.wechat_login_button);
        host.runUntil(() -> host.started(MainActivity.class) != null);
        // The login goes out and comes back through the entry activity before the main screen
        // opens.
        assertNotNull(host.started(WXEntryActivity.class));
        signedInAs(cloud.findUser("wechat:wechat-user").id);
    }

    @Test
    public void aRememberedPasswordIsFilledInAtTheNextStart() throws Exception {
        PrintCloudServer.User user = cloud.addUser("ann@example.com", "secret1", "Ann");
        // Closes the setup's host and uses a plain one for this test's two launches.
        host.close();
        host = new AppHost();
        host.launch(LoginActivity.class);
        type(R.id.username, "ann@example.com");
        type(R.id.password, "secret1");
        ((android.widget.CheckBox) host.top().findViewById(R.id.remember_password)).performClick();
        click(R.id.email_login_button);
        // the cloud sync of the main screen stores the user's address
        host.runUntil(() -> {
            TbUserEntity stored = off(() -> PoloApp.getInstance().getRepository().getTbUserRepository().getUserByIdSync(user.id));
            return stored != null && "ann@example.com".equals(stored.getEmail());
        });
        // Closing the host ends its screens, so the next launch can only use what was stored.
        host.close();

        host = new AppHost();
        LoginActivity next = (LoginActivity) host.launch(LoginActivity.class);
        // The fields are filled after launch, so the check waits for the password to appear.
        host.runUntil(() -> "secret1".equals(((EditText) next.findViewById(R.id.password)).getText().toString()));
        assertEquals("ann@example.com", ((EditText) next.findViewById(R.id.username)).getText().toString());
        assertTrue(((android.widget.CheckBox) next.findViewById(R.id.remember_password)).isChecked());
        // Filled fields pass the form checks, so sign-in is enabled straight away.
        assertTrue(next.findViewById(R.id.email_login_button).isEnabled());
    }

    /**
     * Returns an empty string when there is no dialog or no message view, so the waits above can
     * compare without null checks.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }
}
