package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Envelope for the login and sign-up requests: the JSON is encrypted with a fresh AES key, and that
 * key with the server's RSA public key. All values are Base64 without line breaks.
 */
public final class EncryptionUtils {

    /**
     * 16 random bytes, the AES-128 key for one request.
     */
    public static String generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static String encrypt(String text, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The system property go2pay.server_key, when set, takes the place of the given X.509 key, so
     * that a run can point the app at another server. Line breaks in the key text are ignored.
     */
    public static String encryptWithPublicKey(String text, String base64X509) throws GeneralSecurityException {
        String serverKey = System.getProperty("go2pay.server_key");
        if (serverKey != null && !serverKey.isEmpty())
            base64X509 = serverKey;
        byte[] encoded = Base64.decode(base64X509.replaceAll("\\s", ""), Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
