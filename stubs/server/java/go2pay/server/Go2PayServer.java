// Stand-in for the app's API server, which can't be had: a small working replacement on loopback
// with in-memory state, answering only the calls the app makes (ApiInterface, ip.php, the receipt
// and the ads call). Not part of the app.
package go2pay.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server on 127.0.0.1:8089. Routes by path suffix, so proxy-style requests with an absolute URI
 * (runs reach the *.example hosts through http.proxyHost=127.0.0.1:8089) land here too. It makes its
 * own RSA-2048 key pair at start and publishes the public key in the system property
 * go2pay.server_key, which the app's EncryptionUtils then uses for the login/sign-up envelope.
 * A run plays the SMS, the payment gateway and the KYC page through lastOtp, creditWallet and
 * completeKyc.
 */
public final class Go2PayServer {

    public static final int PORT = 8089;
    static final SecureRandom RANDOM = new SecureRandom();

    private static Go2PayServer running;

    interface Endpoint {
        Object answer(JsonObject body, HttpExchange exchange) throws Exception;
    }

    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final KeyPair keys;
    private int sequence = 1000;
    final Users users = new Users(this);
    final Wallets wallets = new Wallets(this);
    final Catalog catalog = new Catalog();

    private Go2PayServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        users.routes(routes);
        wallets.routes(routes);
        catalog.routes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("go2pay.server_key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    }

    /** Starts the server once; later calls return the running instance. */
    public static synchronized Go2PayServer start() {
        if (running == null) {
            try {
                running = new Go2PayServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start on port " + PORT, e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (Go2PayServer.class) {
            http.stop(0);
            System.clearProperty("go2pay.server_key");
            if (running == this)
                running = null;
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Go2Pay stand-in server on http://127.0.0.1:" + PORT + "/ (Ctrl-C stops it)");
    }

    /** The last OTP sent to this mobile number, as the SMS would show it; null if none was sent. */
    public synchronized String lastOtp(String mobile) {
        return users.sms.get(mobile);
    }

    /**
     * Credits a wallet as the payment gateway does after a paid add-money, and records the passbook
     * row. The user is found by mobile number, e-mail, user id or wallet id. Returns the passbook
     * transaction id.
     */
    public synchronized String creditWallet(String user, String amount) {
        if (new BigDecimal(amount).signum() <= 0)
            throw new IllegalArgumentException("the gateway credits positive amounts only: " + amount);
        return wallets.move(users.require(user), new BigDecimal(amount), "Added to wallet", "Payment gateway", "PG" + next());
    }

    /** Marks the user's full KYC as done, as the KYC page's provider reports it. */
    public synchronized void completeKyc(String user) {
        users.require(user).profile.addProperty("kycstatus", "1");
    }

    /** Sets the lowest version code that the version check lets pass (the data file's version.minimum). */
    public synchronized void requireVersion(int minimum) {
        catalog.data.getAsJsonObject("version").addProperty("minimum", minimum);
    }

    /** Moves the registration time of the user's beneficiaries back, e.g. past the 30-minute wait. */
    public synchronized void backdateBeneficiaries(String user, long seconds) throws Exception {
        for (JsonObject b : users.require(user).beneficiaries)
            b.addProperty("regdate", date(format().parse(s(b, "regdate")).getTime() - seconds * 1000));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 404;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            for (Map.Entry<String, Endpoint> route : routes.entrySet()) {
                if (!path.endsWith("/" + route.getKey()))
                    continue;
                JsonObject body = body(exchange);
                Object answer;
                synchronized (this) {
                    answer = route.getValue().answer(body, exchange);
                }
                if (answer instanceof byte[]) {
                    type = "application/pdf";
                    out = (byte[]) answer;
                } else if (answer instanceof String) {
                    type = "text/plain; charset=utf-8";
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else if (answer != null) {
                    out = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
                }
                code = answer == null ? 404 : 200;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * The JSON body as an object: the {aggreatorid, encText, encKey} envelope is opened, and a JSON
     * array (the receipt rows) comes under "rows".
     */
    private JsonObject body(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; )
                buffer.write(chunk, 0, n);
        }
        JsonElement json = new JsonParser().parse(buffer.toString("UTF-8"));
        if (json.isJsonArray()) {
            JsonObject rows = new JsonObject();
            rows.add("rows", json);
            return rows;
        }
        JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (!body.has("encKey") || !body.has("encText"))
            return body;
        Base64.Decoder base64 = Base64.getMimeDecoder();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        String aesKey = new String(rsa.doFinal(base64.decode(s(body, "encKey"))), StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(base64.decode(aesKey), "AES"));
        String text = new String(aes.doFinal(base64.decode(s(body, "encText"))), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    synchronized int next() {
        return ++sequence;
    }

    // Small helpers shared by the endpoint classes.

    /** The value under key as text (numbers as sent, e.g. "100.0"), or null when absent. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object from key/value pairs; values are text, numbers, booleans or JSON. */
    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement)
                o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number)
                o.addProperty((String) pairs[i], (Number) v);
            else if (v != null)
                o.addProperty((String) pairs[i], String.valueOf(v));
        }
        return o;
    }

    /** A money amount in rupees with two decimals, or null when the text is no number. */
    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /** Dates as the server sends them (txndate, rechargeDate, regdate): "yyyy-MM-dd HH:mm:ss". */
    static String date(long millis) {
        return format().format(new Date(millis));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
