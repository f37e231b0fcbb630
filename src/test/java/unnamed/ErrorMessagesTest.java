/*
 * Checks that ErrorMessages.getErrorMessage maps two login codes to their texts, and that an
 * unknown code string such as "7012.0" gives the same fallback as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorMessagesTest {

    @Test
    public void loginCodesGiveTheirMessagesAndUnknownCodesTheFallback() {
        assertEquals("Mobile number not register with us", ErrorMessages.getErrorMessage("7011"));
        assertEquals("Incorrect password", ErrorMessages.getErrorMessage("7012"));
        assertEquals(ErrorMessages.getErrorMessage(null), ErrorMessages.getErrorMessage("7012.0"));
    }
}
