/*
 * Saves a UserInfo and a map of pending tracking entries through the PrefsStore singleton, then
 * checks that the getters give the same values back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galsalix.go2pay.webServices.response.UserInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefsStoreTest {

    @Test
    public void userInfoAndPendingTrackingComeBackAsSaved() {
        PrefsStore store = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        // The stored user info is removed by its key first, so the null check does not depend on
        // what an earlier run left in the shared store.
        store.remove("_USER_INFO");
        assertNull(store.getUserInfo());

        UserInfo info = new UserInfo();
        info.setId("42");
        info.setWalletId("W42");
        info.setAggreatorId("AG1");
        info.setUserType(1);
        info.setFinalBalance(250.5F);
        store.saveUserInfo(info);
        UserInfo saved = store.getUserInfo();
        assertEquals("42", saved.getId());
        assertEquals("W42", saved.getWalletId());
        assertEquals("AG1", saved.getAggreatorId());
        assertEquals(Integer.valueOf(1), saved.getUserType());
        // The comparison uses zero tolerance because 250.5 is exact in a float, so it must survive
        // storage unchanged.
        assertEquals(250.5F, saved.getFinalBalance(), 0F);

        HashMap<String, String> tracking = new HashMap<>();
        // The pipe-separated value is stored as one opaque string, and map equality checks both
        // keys and values.
        tracking.put("T1", "T1|http://pg.example/pay?a=1|Go2Pay");
        store.saveTrackingDetails(tracking);
        assertEquals(tracking, store.getTrackingDetails());
    }
}
