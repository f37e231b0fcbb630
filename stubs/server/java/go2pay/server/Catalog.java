// Stand-in for the app's API server, which can't be had: operators, circles by number series,
// tariff plans, banks and ads from the data file go2pay/server/data.json (in stubs/server/resources,
// a test resource root), plus version control, installation details, PG tracking and ip.php.
// Not part of the app.
package go2pay.server;

import static go2pay.server.Go2PayServer.json;
import static go2pay.server.Go2PayServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    final JsonObject data;
    private final JsonObject operators;
    final Map<String, JsonObject> devices = new HashMap<>();
    final List<JsonObject> gatewayUrls = new ArrayList<>();
    private int adsServed;

    Catalog() {
        try (Reader in = new InputStreamReader(Catalog.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("go2pay/server/data.json is not on the class path", e);
        }
        operators = data.getAsJsonObject("operators");
    }

    void routes(Map<String, Go2PayServer.Endpoint> r) {
        r.put("rest/WalletUtil/getRechargeOperator", (b, x) -> operators.deepCopy());
        r.put("rest/WalletUtil/getOperatorCircleios", (b, x) -> json("OperatorCircle", circle(s(b, "numberSeries"))));
        r.put("rest/WalletUtil/getPlans", (b, x) -> plans(s(b, "operatorName"), s(b, "circleName")));
        r.put("rest/WalletUtil/getVersionControl", (b, x) -> {
            JsonObject v = data.getAsJsonObject("version");
            int version = b.has("versionId") ? b.get("versionId").getAsInt() : 0;
            boolean old = version < v.get("minimum").getAsInt();
            return json("statusCode", old ? "300" : "1000", "statusMsg", old ? "Update required" : "Supported version",
                    "id", v.get("id").getAsInt(), "versionId", v.get("latest").getAsInt(),
                    "versionStatus", old ? "FORCE_UPDATE" : version < v.get("latest").getAsInt() ? "OPTIONAL_UPDATE" : "LATEST");
        });
        r.put("rest/WalletUtil/InstallationDetails", (b, x) -> {
            if (s(b, "imei") == null)
                return json("statusCode", "1001");
            devices.put(s(b, "imei"), b);
            return json("statusCode", "300");
        });
        r.put("rest/WalletUtil/savePaymentGatewayURL", (b, x) -> {
            gatewayUrls.add(b);
            return json("statusCode", "1000", "txnId", s(b, "txnId"));
        });
        r.put("rest/MudraManager/getBankDetailsByIFSC", (b, x) -> banks(s(b, "ifscCode"), null, null));
        r.put("rest/MudraManager/getBankDtl", (b, x) -> banks(null, s(b, "bankName"), s(b, "branchName")));
        r.put("ip.php", (b, x) -> x.getRemoteAddress().getAddress().getHostAddress());
        r.put("v1/adaptor/fetch/execute/18", (b, x) -> {
            JsonArray ads = data.getAsJsonArray("ads");
            JsonObject ad = ads.get(adsServed++ % ads.size()).getAsJsonObject();
            return json("code", 200, "message", json("content", s(ad, "image"), "contentValues", json("redirecturl", s(ad, "redirecturl"))));
        });
    }

    /** The display name under code in any operator list (CIRCLE included), or "". */
    private String name(String code) {
        for (Map.Entry<String, JsonElement> list : operators.entrySet())
            if (list.getValue().getAsJsonObject().has(code))
                return list.getValue().getAsJsonObject().get(code).getAsString();
        return "";
    }

    /** "operator|circle" by display names for the longest known prefix of the number series. */
    private String circle(String series) {
        JsonObject known = data.getAsJsonObject("series");
        for (int n = series == null ? 0 : Math.min(5, series.length()); n >= 4; n--) {
            String entry = s(known, series.substring(0, n));
            if (entry != null)
                return name(entry.split("\\|")[0]) + "|" + name(entry.split("\\|")[1]);
        }
        return "";
    }

    /** Plans of the operator by name for the circle by name: 300 with the eight lists by plan type. */
    private JsonObject plans(String operatorName, String circleName) {
        List<String> operatorCodes = new ArrayList<>();
        String circleCode = null;
        for (Map.Entry<String, JsonElement> list : operators.entrySet())
            for (Map.Entry<String, JsonElement> e : list.getValue().getAsJsonObject().entrySet())
                if (e.getValue().getAsString().equalsIgnoreCase(operatorName) && !list.getKey().equals("CIRCLE"))
                    operatorCodes.add(e.getKey());
                else if (e.getValue().getAsString().equalsIgnoreCase(circleName) && list.getKey().equals("CIRCLE"))
                    circleCode = e.getKey();
        JsonObject answer = json("topupPlans", new JsonArray(), "localPlans", new JsonArray(), "smsPlans", new JsonArray(),
                "threeGPlans", new JsonArray(), "twoGPlans", new JsonArray(), "otherPlans", new JsonArray(),
                "stdPlans", new JsonArray(), "isdlPlans", new JsonArray());
        int found = 0;
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (circleCode == null || !operatorCodes.contains(s(plan, "operator"))
                    || !(s(plan, "circle").equals("*") || s(plan, "circle").equals(circleCode)))
                continue;
            found++;
            answer.getAsJsonArray(s(plan, "planType") + "Plans").add(json("id", s(plan, "id"), "price", s(plan, "price"),
                    "talktime", s(plan, "talktime"), "validity", s(plan, "validity"), "benefits", s(plan, "benefits"),
                    "planType", s(plan, "planType"), "circlecode", circleCode, "operatorcode", s(plan, "operator")));
        }
        answer.addProperty("statusCode", found > 0 ? "300" : "1001");
        answer.addProperty("statusMsg", found + " plan(s) found");
        return answer;
    }

    /**
     * Banks whose IFSC starts with ifsc (getBankDetailsByIFSC), or (getBankDtl) whose bank name
     * contains bank and whose branch name or city contains branch, for those of the two that are sent.
     */
    private JsonArray banks(String ifsc, String bank, String branch) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            boolean match = ifsc != null ? !ifsc.trim().isEmpty() && has(b, "ifscCode", ifsc)
                    : (bank != null || branch != null) && (bank == null || has(b, "bankName", bank))
                    && (branch == null || has(b, "branchName", branch) || has(b, "city", branch));
            if (match)
                found.add(b.deepCopy());
        }
        return found;
    }

    private static boolean has(JsonObject bank, String key, String text) {
        String value = s(bank, key).toUpperCase(), wanted = text.trim().toUpperCase();
        return key.equals("ifscCode") ? value.startsWith(wanted) : value.contains(wanted);
    }
}
