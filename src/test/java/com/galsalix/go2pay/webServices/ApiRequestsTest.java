/*
 * Tests three paths of the web-service layer under Robolectric. A user request's parameters must
 * be only an aggregator id and an RSA-wrapped AES envelope that holds the request's Gson JSON. A
 * transaction request must carry a checksum computed over its fields plus a token that is not
 * itself sent. A response's status must be read from whichever of three keys is present. The first
 * test swaps the system property that holds the server public key for a freshly generated one, so
 * it can decrypt what was sent, and then puts the property back.
 */
package com.galsalix.go2pay.webServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galsalix.go2pay.webServices.request.TransactionManagerRequest;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApiRequestBuilder;
import unnamed.ChecksumUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiRequestsTest {

    @Test
    public void userRequestTravelsOnlyAsTheEncryptedEnvelope() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // The previous value is kept so that the finally block can leave the property as it was
        // found, whether it was set or absent.
        String serverKey = System.getProperty("go2pay.server_key");
        // With line breaks, as the key in UserRequest has them.
        System.setProperty("go2pay.server_key", Base64.getMimeEncoder().encodeToString(pair.getPublic().getEncoded()));
        try {
            UserRequest request = new UserRequest("9876543210");
            request.setPassword("Passw0rd@");
            JsonObject params = UserRequest.getApiRequest(request);
            // The three keys are the whole parameter set, so no plain request field such as the
            // mobile number or password may appear beside the envelope.
            assertEquals(new HashSet<>(Arrays.asList("aggreatorid", "encText", "encKey")), params.keySet());

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            // The key travels in two layers: encKey decodes from Base64 and RSA-decrypts to a
            // Base64 text, and that text decodes to the raw AES key bytes, hence the two decodes
            // around the RSA step.
            byte[] key = Base64.getDecoder().decode(rsa.doFinal(Base64.getDecoder().decode(params.get("encKey").getAsString())));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // encText must decrypt with that key under AES in ECB mode with PKCS5 padding, and the
            // result is read as UTF-8.
            String json = new String(aes.doFinal(Base64.getDecoder().decode(params.get("encText").getAsString())), StandardCharsets.UTF_8);
            // Compared as JSON trees, so field order and whitespace in the decrypted text don't
            // matter; it only has to equal Gson's serialization of the same request object.
            assertEquals(new Gson().toJsonTree(request), new JsonParser().parse(json));
        } finally {
            // A property that was absent before the test is cleared rather than set to null, since
            // System.setProperty rejects a null value.
            if (serverKey == null)
                System.clearProperty("go2pay.server_key");
            else
                System.setProperty("go2pay.server_key", serverKey);
        }
    }

    @Test
    public void transactionRequestIsSignedOverItsFieldsAndTheTokenWhichStaysOut() throws Exception {
        TransactionManagerRequest request = new TransactionManagerRequest();
        request.setWalletId("W100");
        request.setUserId("U1");
        request.setAmount("1,250.50");
        // The token and key are passed apart from the request, and the assertions below require
        // the token to enter the checksum without appearing in the parameters.
        JsonObject params = TransactionManagerRequest.getApiRequest(request, "the-token", "the-key");

        assertFalse(params.has("token"));
        // remove takes CHECKSUMHASH out of params, so the key set checked next holds only the
        // request's own fields.
        String checksum = params.remove("CHECKSUMHASH").getAsString();
        assertEquals(new HashSet<>(Arrays.asList("walletId", "userId", "amount")), params.keySet());
        // The expected checksum is recomputed from the sent fields plus the token, and the TreeMap
        // keeps them sorted by key as amount, token, userId, walletId, with "1,250.50" passed
        // through as the same string.
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : params.entrySet())
            signed.put(entry.getKey(), entry.getValue().getAsString());
        signed.put("token", "the-token");
        assertEquals(ChecksumUtils.generateChecksum("the-key", signed), checksum);
    }

    @Test
    public void anyOfTheThreeStatusKeysGivesTheStatus() {
        // Only its fromJson is used here, to turn raw JSON into a RetrofitResponse.
        ApiRequestBuilder json = new ApiRequestBuilder();
        assertEquals("1000", json.fromJson("{\"responseCode\":\"1000\"}", RetrofitResponse.class).getStatus());
        assertEquals("300", json.fromJson("{\"statusCode\":\"300\"}", RetrofitResponse.class).getStatus());
        assertEquals("true", json.fromJson("{\"status\":\"true\"}", RetrofitResponse.class).getStatus());
        // With none of the three keys, as here where only token is present, the status is the
        // string "0" rather than null.
        assertEquals("0", json.fromJson("{\"token\":\"t\"}", RetrofitResponse.class).getStatus());
    }
}
