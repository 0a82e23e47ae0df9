/*
 * Drives SetSecurityPasswordActivity through its input fields and save button, and reads the
 * stored result back through SecurityUtils.getSecurityProfile. The first test saves once with a
 * mismatched confirmation and checks that nothing was stored and the screen stayed open. It then
 * corrects only the confirmation on the same screen and saves again. The second test shows that
 * the confirmation comparison is case-sensitive.
 */
package com.cv.docscanner.protection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ScanUtils;
import unnamed.SecurityProfile;
import unnamed.SecurityUtils;

/**
 * Setting the document password (SetSecurityPasswordActivity, as the protection settings open
 * it): a mismatched confirmation stores nothing; a matching one with both answers stores the
 * password and answers hashed, with the chosen questions, and closes the screen.
 */
@RunWith(HostTestRunner.class)
public class SetSecurityPasswordActivityTest {

    @Test
    public void passwordIsStoredOnlyWhenConfirmed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSecurityPasswordActivity.class);
        SetSecurityPasswordActivity screen = Robolectric.buildActivity(SetSecurityPasswordActivity.class, intent).setup().visible().get();
        screen.passwordInput.setText("1234");
        screen.confirmPasswordInput.setText("4321");
        screen.answer1Input.setText("Blue");
        screen.answer2Input.setText("Paris");
        screen.saveButton.performClick();
        // Idling runs any main-thread work the click posted before the profile is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, SecurityUtils.getSecurityProfile());
        assertFalse(screen.isFinishing());

        // Only the confirmation changes; the password and answers typed earlier are reused for the
        // second save.
        screen.confirmPasswordInput.setText("1234");
        screen.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SecurityProfile profile = SecurityUtils.getSecurityProfile();
        // The stored values are SHA-1 hex digests of the typed text, not the text itself. The
        // question is stored as the spinner's shown item.
        assertEquals(ScanUtils.sha1Hex("1234"), profile.password);
        assertEquals(ScanUtils.sha1Hex("Blue"), profile.answer1);
        assertEquals(screen.questionOneSpinner.getSelectedItem().toString(), profile.question1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aConfirmationInOtherLetterCaseIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSecurityPasswordActivity.class);
        SetSecurityPasswordActivity screen = Robolectric.buildActivity(SetSecurityPasswordActivity.class, intent).setup().visible().get();
        screen.passwordInput.setText("Secret");
        // These are the same letters in a different case. The match is case-sensitive, so nothing
        // is stored and the screen stays open.
        screen.confirmPasswordInput.setText("secret");
        screen.answer1Input.setText("Blue");
        screen.answer2Input.setText("Paris");
        screen.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, SecurityUtils.getSecurityProfile());
        assertFalse(screen.isFinishing());
    }
}
