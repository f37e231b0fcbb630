package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization stored as plain letters so it fits in a preferences string. Stored data stays
 * readable only while the serialized classes remain compatible.
 */
public final class Serializer {
    /**
     * deserialize an object from a string produced by {@link #serialize(Serializable)}
     *
     * @param str serialized string
     * @return deserialized object, or null if the string is empty or cannot be read
     * @throws IOException if error occurs
     */
    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0)
            return null;
        Object obj = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(fromHex(str));
            ObjectInputStream ois = new ObjectInputStream(bais);
            obj = ois.readObject();
        } catch (Exception e) {
            new StringBuilder("Deserialization error: ").append(e.getMessage());
        }
        return obj;
    }

    /**
     * serialize an object to a string of letters 'a' to 'p'
     *
     * @param obj object to serialize
     * @return serialized string, "" for null input, or null on failure
     * @throws IOException if error occurs
     */
    public static String serialize(Serializable obj) throws IOException {
        if(obj == null)
            return "";
        String serializedObject = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Closing before toByteArray flushes buffered block data into baos.
            oos.close();
            serializedObject = toHex(baos.toByteArray());
        } catch (Exception e) {
            new StringBuilder("Serialization error: ").append(e.getMessage());
        }
        return serializedObject;
    }

    // Each nibble is written as a letter from 'a' (0) to 'p' (15).
    private static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Example: byte -2 (0xFE) gives 'p' (15) then 'o' (14), so "po". The & 0xF drops the
            // sign bits that the shift carries down.
            result.append((char) (((buf[i] >> 4) & 0xF) + 'a'));
            result.append((char) ((buf[i] & 0xF) + 'a'));
        }
        return result.toString();
    }

    private static byte[] fromHex(String hex) {
        // Expects an even-length string of 'a' to 'p'. Each pair rebuilds one byte, e.g. "po"
        // gives (15 << 4) + 14 = 254, stored as -2. An odd length throws on the last pair.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            result[i / 2] = (byte) (((hex.charAt(i) - 'a') << 4));
            result[i / 2] += (hex.charAt(i + 1) - 'a');
        }
        return result;
    }
}
