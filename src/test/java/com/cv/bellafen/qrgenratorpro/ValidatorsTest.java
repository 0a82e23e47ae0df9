/*
 * Calls the static checks in Validators with short inputs, one accepted and several refused per
 * rule, to pin where each rule draws its line.
 */
package com.cv.bellafen.qrgenratorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.Validators;

import org.junit.Test;

/** The checks the QR generator runs on what the user types before it makes a code. */
public class ValidatorsTest {

    @Test
    public void phoneNumbersAllowOneLeadingPlusAndSeparators() {
        // filterNumber keeps only the digits, so the brackets, space and dash of "(012) 345-67"
        // drop out.
        assertEquals("01234567", Validators.filterNumber("(012) 345-67"));
        assertTrue(Validators.isPhoneNumberValid("+91 (98) 765.432,10"));
        // A plus counts only at the front. Letters fail, and so does input made of separators with
        // no digits.
        assertFalse(Validators.isPhoneNumberValid("98+765"));
        assertFalse(Validators.isPhoneNumberValid("12a34"));
        assertFalse(Validators.isPhoneNumberValid(" - "));
    }

    @Test
    public void uriNeedsADotBeforeTheLastTwoCharactersOrAColon() {
        assertTrue(Validators.isBasicallyValidURI("example.com"));
        assertTrue(Validators.isBasicallyValidURI("mailto:someone"));
        // In "a.b" the dot sits among the last two characters, so it does not count. A space, a
        // trailing newline or null each fail.
        assertFalse(Validators.isBasicallyValidURI("a.b"));
        assertFalse(Validators.isBasicallyValidURI("plainword"));
        assertFalse(Validators.isBasicallyValidURI("example .com"));
        assertFalse(Validators.isBasicallyValidURI("example.com\n"));
        assertFalse(Validators.isBasicallyValidURI(null));
    }

    @Test
    public void emailNeedsATopLevelPartOfTwoLetters() {
        assertTrue(Validators.validateEmail("first.last+tag@mail.example.org"));
        // The part after the last dot needs at least two letters, and an address with no @ fails.
        assertFalse(Validators.validateEmail("name@host.c"));
        assertFalse(Validators.validateEmail("name.host.com"));
    }

    @Test
    public void upiIdHasAnIdAndALettersOnlyHandle() {
        assertTrue(Validators.validateUpiId("user.name-1@okbank"));
        // A one-character id is refused. The handle after @ takes letters only, with no digit or
        // dot.
        assertFalse(Validators.validateUpiId("u@okbank"));
        assertFalse(Validators.validateUpiId("user@ok1bank"));
        assertFalse(Validators.validateUpiId("user@okbank.com"));
    }
}
