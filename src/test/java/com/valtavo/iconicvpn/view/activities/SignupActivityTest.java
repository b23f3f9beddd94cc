/*
 * Exercises the sign-up screen against a local panel server that is started before each test and
 * stopped after it. Tests reach SignupActivity the way users do, through the login screen's link,
 * then fill the three fields and press the submit frame through submit. The cases cover a
 * successful sign-up that hands the credentials back to login, client-side validation messages, a
 * server refusal shown verbatim, and a subclass reporting a different package name, under which
 * submission stays disabled.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private PanelServer panel;

    /** The same screen run by an app whose identity is not the genuine one. */
    public static class ForeignSignupActivity extends SignupActivity {
        /**
         * Only the package name is overridden; the rest of the screen is SignupActivity unchanged.
         */
        @Override
        public String getPackageName() {
            return "com.example.repackaged";
        }
    }

    @Before
    public void setUp() throws Exception {
        panel = AppTestSupport.startPanel();
    }

    @After
    public void tearDown() {
        panel.stop();
        // AppConstants.SERVER_URL is a static field that outlives each test, so it is put back to
        // the URL LoginActivityTest expects.
        AppConstants.SERVER_URL = LoginActivityTest.SERVER_URL;
    }

    /** Sign-up as the app opens it: from the login screen's "Create an account". */
    static SignupActivity start() {
        LoginActivity login = LoginActivityTest.start(null);
        login.signupLayout.performClick();
        // Takes the Intent the login screen queued, so any extras it sets reach the sign-up
        // activity.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
    }

    /**
     * Fills the email, password and confirmation fields and presses the submit frame; an empty
     * string leaves that field blank.
     */
    static void submit(SignupActivity activity, String email, String password, String confirmation) {
        activity.usernameInput.setText(email);
        activity.passwordInput.setText(password);
        activity.confirmPasswordInput.setText(confirmation);
        activity.buttonFrame.performClick();
    }

    @Test
    public void signUpReturnsToLoginWithEmailPrefilled() throws Exception {
        SignupActivity activity = start();
        LoginActivityTest.idle(1);
        assertEquals(View.VISIBLE, activity.formLayout.getVisibility());
        // No entrance animation may still be attached once the looper has idled.
        assertNull(activity.formLayout.getAnimation());
        submit(activity, "erin@example.com", "erin1234", "erin1234");
        Intent next = LoginActivityTest.nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The returned Intent carries the new credentials, which the login screen prefills;
        // signing in with them then leads to the subscription screen.
        LoginActivity login = LoginActivityTest.start(next);
        assertEquals("erin@example.com", login.emailField.getText().toString());
        assertEquals("erin1234", login.passwordField.getText().toString());
        login.cardContainer.performClick();
        assertEquals(SubscriptionActivity.class.getName(), LoginActivityTest.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void missingFieldsOrMismatchAreRefused() throws Exception {
        SignupActivity activity = start();
        // Each call has exactly one fault, checked in field order: empty email, empty password,
        // empty confirmation, then a confirmation that differs from the password, and each fault
        // yields its own toast.
        submit(activity, "", "erin1234", "erin1234");
        assertEquals(activity.getString(R.string.enter_username), LoginActivityTest.nextToast());
        submit(activity, "erin@example.com", "", "");
        assertEquals(activity.getString(R.string.enter_password), LoginActivityTest.nextToast());
        submit(activity, "erin@example.com", "erin1234", "");
        assertEquals(activity.getString(R.string.enter_confirm_password), LoginActivityTest.nextToast());
        submit(activity, "erin@example.com", "erin1234", "erin4321");
        assertEquals(activity.getString(R.string.password_match), LoginActivityTest.nextToast());
        // Local validation failures leave the button enabled.
        assertTrue(activity.buttonFrame.isEnabled());
    }

    @Test
    public void takenEmailShowsPanelMessageAndLeavesFormUsable() throws Exception {
        SignupActivity activity = start();
        submit(activity, "bob@example.com", "bob12345", "bob12345");
        // The panel already holds this email, and its error text becomes the toast unchanged.
        assertEquals("The email has already been taken.", LoginActivityTest.nextToast());
        LoginActivityTest.idle(2);
        assertTrue(activity.buttonFrame.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void foreignIdentityLeavesSignUpDisabled() throws Exception {
        // Built directly, without the login Intent; the changed package name alone leaves
        // submission disabled from creation.
        SignupActivity activity = Robolectric.buildActivity(ForeignSignupActivity.class).setup().get();
        assertFalse(activity.submitEnabled);
        submit(activity, "erin@example.com", "erin1234", "erin1234");
        // The sleep and idle give any background request time to finish, so the checks below show
        // that none led to a toast or navigation.
        Thread.sleep(500);
        LoginActivityTest.idle(2);
        assertFalse(activity.buttonFrame.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
