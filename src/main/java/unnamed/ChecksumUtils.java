package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs transaction requests. The server computes the same checksum over the same sorted map and
 * the token, so a changed field or a wrong key is refused.
 */
public final class ChecksumUtils {

    private static final ChecksumUtils instance = new ChecksumUtils();

    private ChecksumUtils() {
    }

    public static ChecksumUtils getInstance() {
        return instance;
    }

    /**
     * HmacSHA256 keyed with key over "k1=v1|k2=v2|..." in the map's order (a null value as
     * empty), as lowercase hex.
     */
    public static String generateChecksum(String key, TreeMap<String, String> params) throws Exception {
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (data.length() > 0)
                data.append('|');
            data.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.toString().getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
