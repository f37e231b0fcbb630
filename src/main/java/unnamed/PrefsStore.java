/*
 * Wraps one private SharedPreferences file behind a single instance for the whole process, with
 * getters and setters for strings, booleans, the user profile, a tracking map and the user image.
 * The profile goes through ApiRequestBuilder as JSON, the tracking map through Serializer as a
 * string, and the image through ImageZoomHelper. Every write shares one editor and commits at
 * once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.UserInfo;

import java.io.IOException;
import java.util.HashMap;

public class PrefsStore {

    private static PrefsStore instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;

    private PrefsStore() {
    }

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("_GO_2_PAY_PREF", Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.context = context;
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                // The instance keeps the first context it receives. Contexts passed in later calls
                // are ignored.
                instance = new PrefsStore(context);
            }
        }
        return instance;
    }

    public final String getString(String key) {
        // Missing keys return null.
        return prefs.getString(key, null);
    }

    public final Bitmap getUserImage() {
        String encodeImage = getString("_USER_IMAGE");
        // If no image is stored, the bundled user drawable is prepared and returned instead.
        if(TextUtils.isEmpty(encodeImage))
            return ImageZoomHelper.prepareImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.user));
        return ImageZoomHelper.decodeImage(encodeImage);
    }

    public final boolean getBoolean(String key) {
        // Missing keys read as false.
        return prefs.getBoolean(key, false);
    }

    public final void saveTrackingDetails(HashMap<String, String> hashMap) {
        try {
            // A null map is stored as an empty string, because serialize returns "" for null.
            putString("_TRACKING_DETAILS", Serializer.serialize(hashMap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void saveUserInfo(UserInfo userInfo) {
        if(userInfo != null)
            putString("_USER_INFO", new ApiRequestBuilder().toJson(userInfo));
    }

    @SuppressWarnings("unchecked")
    public final HashMap<String, String> getTrackingDetails() {
        try {
            // A missing or empty entry yields null, since deserialize returns null for empty
            // input.
            return (HashMap<String, String>) Serializer.deserialize(getString("_TRACKING_DETAILS"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final UserInfo getUserInfo() {
        // An absent or empty entry returns null without parsing.
        if(TextUtils.isEmpty(getString("_USER_INFO")))
            return null;
        return new ApiRequestBuilder().fromJson(getString("_USER_INFO"), UserInfo.class);
    }

    public final void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public final void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public final void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}
