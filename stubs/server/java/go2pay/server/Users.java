// Stand-in for the app's API server, which can't be had: the user calls (sign-up, OTP, login and
// tokens, profile, picture, password, mini KYC and e-KYC) over in-memory users. Not part of the app.
package go2pay.server;

import static go2pay.server.Go2PayServer.json;
import static go2pay.server.Go2PayServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ChecksumUtils;

final class Users {

    /** One user; profile holds the keys of the app's UserProfile. */
    static final class User {
        final JsonObject profile = new JsonObject();
        String password, token, securityKey, otp, picture = "", miniKyc = "0", document;
        boolean verified;
        BigDecimal balance = BigDecimal.ZERO;
        final List<JsonObject> passbook = new ArrayList<>();
        final List<JsonObject> recharges = new ArrayList<>();
        final List<JsonObject> beneficiaries = new ArrayList<>();
        final List<JsonObject> moneyRequests = new ArrayList<>();

        String id() {
            return s(profile, "id");
        }

        String mobile() {
            return s(profile, "mobileno");
        }
    }

    private final Go2PayServer server;
    final List<User> all = new ArrayList<>();
    /** The last OTP sent to each mobile number. */
    final Map<String, String> sms = new HashMap<>();

    Users(Go2PayServer server) {
        this.server = server;
    }

    void routes(Map<String, Go2PayServer.Endpoint> r) {
        r.put("rest/WalletUser/signupios", (b, x) -> signUp(b));
        r.put("rest/WalletUser/login", (b, x) -> login(b));
        r.put("rest/WalletUser/otpResendios", (b, x) -> {
            User u = find(s(b, "userId"));
            return status(u == null ? "false" : sendOtp(u));
        });
        r.put("rest/WalletUser/customerValidateOTP", (b, x) -> validateOtp(b));
        r.put("rest/WalletUser/ProfilebyloginId", (b, x) -> info(find(s(b, "userId"))));
        r.put("rest/WalletUser/showUserProfile", (b, x) -> profile(find(s(b, "userId"))));
        r.put("rest/WalletUser/editProfile", (b, x) -> editProfile(b));
        r.put("rest/WalletUser/getProfilePicios", (b, x) -> {
            // no body (404) for a user without a picture: the app keeps no picture then
            User u = find(s(b, "userId"));
            return u == null || u.picture.isEmpty() ? null : status(u.picture);
        });
        r.put("rest/WalletUser/saveProfilePicios", (b, x) -> {
            User u = find(s(b, "userId"));
            String picture = s(b, "profilePic");
            if (u == null || picture == null || picture.isEmpty())
                return status("false");
            u.picture = picture;
            return status("true");
        });
        r.put("rest/WalletUser/changePasswordios", (b, x) -> changePassword(b));
        r.put("rest/WalletUser/userLogOutios", (b, x) -> {
            User u = find(s(b, "userId"));
            if (u == null || u.token == null)
                return status("false");
            u.token = u.securityKey = null;
            return status("true");
        });
        r.put("rest/MudraManager/updateMiniKyc", (b, x) -> miniKyc(b));
        r.put("rest/MudraManager/sendereKYC", (b, x) -> eKyc(b));
    }

    /** The user whose id, mobile number or e-mail is key. */
    User find(String key) {
        for (User u : all)
            if (key != null && (key.equals(u.id()) || key.equals(u.mobile()) || key.equalsIgnoreCase(s(u.profile, "emailid"))))
                return u;
        return null;
    }

    User byWallet(String walletId) {
        for (User u : all)
            if (walletId != null && walletId.equals(s(u.profile, "walletid")))
                return u;
        return null;
    }

    /** The user under any of its keys or its wallet id; throws for an unknown one. */
    User require(String key) {
        User u = find(key) != null ? find(key) : byWallet(key);
        if (u == null)
            throw new IllegalArgumentException("no user " + key);
        return u;
    }

    /** The answer of the calls the app reads as RetrofitResponse: the code under "status" only. */
    static JsonObject status(String code) {
        return json("status", code);
    }

    /**
     * Checks CHECKSUMHASH as the app makes it: HMAC with the user's security key over the sorted body
     * fields, less the hash and the fields added after hashing, plus the user's token and extra pairs.
     */
    static boolean signed(User u, JsonObject body, List<String> addedAfter, String... extra) throws Exception {
        if (u == null || u.token == null || s(body, "CHECKSUMHASH") == null)
            return false;
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getKey().equals("CHECKSUMHASH") && !addedAfter.contains(e.getKey()))
                fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        fields.put("token", u.token);
        for (int i = 0; i < extra.length; i += 2)
            fields.put(extra[i], extra[i + 1]);
        return ChecksumUtils.generateChecksum(u.securityKey, fields).equals(s(body, "CHECKSUMHASH"));
    }

    private JsonObject signUp(JsonObject b) {
        String mobile = s(b, "mobileno"), email = s(b, "emailid");
        if (mobile == null || mobile.isEmpty())
            return status("7025");
        if (email != null && !email.isEmpty() && find(email) != null)
            return status("7001");
        if (find(mobile) != null)
            return status("7002");
        User u = new User();
        int n = server.next();
        JsonObject p = u.profile;
        p.addProperty("id", "U" + n);
        p.addProperty("walletid", "W" + (100000 + n));
        for (String key : new String[]{"name", "emailid", "mobileno", "aggreatorid", "agentid", "distributerid", "subAgentId", "createdby"})
            p.addProperty(key, s(b, key));
        p.addProperty("usertype", b.has("usertype") ? b.get("usertype").getAsInt() : 1);
        p.addProperty("kycstatus", "0");
        p.addProperty("userstatus", "1");
        p.addProperty("creationDate", Go2PayServer.now());
        u.password = s(b, "password");
        u.document = s(b, "documentType") + ":" + s(b, "documentId");
        all.add(u);
        return status("1000");
    }

    /** 1011 with a fresh token; 1010 and an OTP on the first login, until that OTP is checked. */
    private JsonObject login(JsonObject b) {
        String key = s(b, "userId");
        User u = find(key);
        if (u == null)
            return status(key != null && key.matches("\\d+") ? "7011" : "7010");
        if (u.password == null || !u.password.equals(s(b, "password")))
            return status("7012");
        if (!u.verified) {
            sendOtp(u);
            return status("1010");
        }
        return tokens(u, "1011");
    }

    private JsonObject validateOtp(JsonObject b) {
        User u = find(s(b, "userId"));
        if (u == null || u.otp == null || !u.otp.equals(s(b, "otp")))
            return status("1001");
        u.otp = null;
        u.verified = true;
        return tokens(u, "1000");
    }

    private static JsonObject tokens(User u, String code) {
        u.token = Go2PayServer.hex(16);
        u.securityKey = Go2PayServer.hex(16);
        return json("status", code, "token", u.token, "tokenSecurityKey", u.securityKey);
    }

    /** Issues a 6-digit OTP to the user's mobile; "true" as otpResendios answers it. */
    String sendOtp(User u) {
        u.otp = String.format("%06d", Go2PayServer.RANDOM.nextInt(1000000));
        sms.put(u.mobile(), u.otp);
        return "true";
    }

    /** The app's UserInfo; null (404) for an unknown user. */
    private static JsonObject info(User u) {
        if (u == null)
            return null;
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "walletid", "aggreatorid", "mobileno", "emailid", "name", "usertype", "agentid", "distributerid", "subAgentId"})
            if (u.profile.has(key))
                o.add(key, u.profile.get(key));
        o.addProperty("kycStatus", s(u.profile, "kycstatus"));
        o.addProperty("miniKycStatus", u.miniKyc);
        o.addProperty("status", s(u.profile, "userstatus"));
        o.addProperty("finalBalance", u.balance);
        return o;
    }

    private static JsonObject profile(User u) {
        return u == null ? null : u.profile.deepCopy();
    }

    /** Stores the UserUpdateRequest fields that are sent; answers the whole profile. */
    private JsonObject editProfile(JsonObject b) {
        User u = find(s(b, "id"));
        if (u == null)
            return null;
        for (String key : new String[]{"name", "emailid", "address1", "address2", "adhar", "city", "pan", "state", "userstatus"})
            if (s(b, key) != null)
                u.profile.addProperty(key, s(b, key));
        return profile(u);
    }

    private JsonObject changePassword(JsonObject b) {
        User u = find(s(b, "userId"));
        String password = s(b, "password");
        if (u == null)
            return status("7000");
        if (!u.password.equals(s(b, "oldpassword")))
            return status("7012");
        if (password == null || password.isEmpty())
            return status("7038");
        if (password.equals(u.password))
            return status("7013");
        u.password = password;
        return status("1000");
    }

    private JsonObject miniKyc(JsonObject b) {
        User u = find(s(b, "userId"));
        String id = s(b, "documentId"), type = s(b, "documentType");
        if (u == null || id == null || id.trim().isEmpty() || type == null || !type.matches("[1-9]\\d*"))
            return status("7000");
        u.document = type + ":" + id;
        u.miniKyc = "1";
        return json("status", "1000", "miniKycStatus", u.miniKyc);
    }

    /**
     * Signed as AccountFragment signs it: userId joins the hash input, requestFrom and deviceId are
     * added after hashing. 1000 hands the data the KYC page is opened with (the page itself, an
     * outside service, is not rebuilt: completeKyc plays its result); 300 when KYC is done already.
     */
    private JsonObject eKyc(JsonObject b) throws Exception {
        User u = find(s(b, "agentid"));
        if (!signed(u, b, Arrays.asList("requestFrom", "deviceId"), "userId", u == null ? null : u.id()))
            return json("statusCode", "8001", "statusDesc", "Invalid keys");
        if ("1".equals(s(u.profile, "kycstatus")))
            return json("statusCode", "300", "statusDesc", "KYC already done");
        String txnId = "KYC" + server.next();
        String xml = "<Auth txn=\"" + txnId + "\" mobile=\"" + u.mobile() + "\" service=\"" + s(b, "servicetype") + "\"/>";
        return json("statusCode", "1000", "statusDesc", "Success", "txnId", txnId,
                "aggreator", s(b, "aggreatorid"), "servicetype", s(b, "servicetype"), "deviceid", s(b, "deviceId"),
                "authxml", Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)),
                "iv", Base64.getEncoder().encodeToString(Go2PayServer.hex(8).getBytes(StandardCharsets.UTF_8)),
                "redirecturl", "http://kyc.example/ekyc/authenticate");
    }

    static JsonArray newestFirst(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--)
            a.add(rows.get(i));
        return a;
    }
}
