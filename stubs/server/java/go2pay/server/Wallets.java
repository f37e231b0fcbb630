// Stand-in for the app's API server, which can't be had: wallets and balances, passbook, transfers,
// recharges, beneficiaries, the surcharge and the receipt PDF, over the in-memory users. Not part of
// the app.
package go2pay.server;

import static go2pay.server.Go2PayServer.amount;
import static go2pay.server.Go2PayServer.json;
import static go2pay.server.Go2PayServer.money;
import static go2pay.server.Go2PayServer.s;
import static go2pay.server.Users.newestFirst;
import static go2pay.server.Users.signed;
import static go2pay.server.Users.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

final class Wallets {

    private final Go2PayServer server;
    private final Users users;

    Wallets(Go2PayServer server) {
        this.server = server;
        this.users = server.users;
    }

    void routes(Map<String, Go2PayServer.Endpoint> r) {
        r.put("rest/TransactionManager/getWalletBalanceios", (b, x) -> {
            Users.User u = users.byWallet(s(b, "walletId"));
            return u == null ? null : status(money(u.balance));
        });
        r.put("rest/TransactionManager/showPassbook", (b, x) -> {
            Users.User u = users.byWallet(s(b, "walletId"));
            return newestFirst(u == null ? Collections.<JsonObject>emptyList() : u.passbook);
        });
        r.put("rest/ReportManager/rechargeReportApp", (b, x) -> {
            Users.User u = users.find(s(b, "userId"));
            return newestFirst(u == null ? Collections.<JsonObject>emptyList() : u.recharges);
        });
        r.put("rest/TransactionManager/walletToWalletios", (b, x) -> walletToWallet(b));
        r.put("rest/TransactionManager/askMoneyios", (b, x) -> askMoney(b));
        r.put("rest/MudraManager/calculateSurcharge", (b, x) -> {
            BigDecimal amount = amount(s(b, "amount")), fee = surcharge(amount);
            return fee == null ? status("1122") : json("status", "1000", "surchargeAmount", money(fee), "amount", money(amount));
        });
        r.put("rest/TransactionManager/b2CMoneyTxn", (b, x) -> bankTransfer(b));
        r.put("rest/TransactionManager/goForPayment", (b, x) -> recharge(b));
        r.put("rest/DistributorOxymoneyApi/getBeneficiaryList", (b, x) -> {
            Users.User u = users.find(s(b, "id"));
            if (u == null)
                return json("responseCode", "7000", "responseMsg", "Unknown user");
            JsonArray list = new JsonArray();
            for (JsonObject beneficiary : u.beneficiaries)
                list.add(beneficiary);
            return json("responseCode", "1000", "responseMsg", "Success", "beneficiaryList", list);
        });
        r.put("rest/DistributorOxymoneyApi/addBeneficiaryB2C", (b, x) -> addBeneficiary(b));
        r.put("rest/DistributorOxymoneyApi/deleteBeneficiary", (b, x) -> {
            for (Users.User u : users.all)
                for (Iterator<JsonObject> i = u.beneficiaries.iterator(); i.hasNext(); )
                    if (i.next().get("id").getAsString().equals(s(b, "id"))) {
                        i.remove();
                        return json("responseCode", "1000", "responseMsg", "Beneficiary deleted.");
                    }
            return json("responseCode", "1001", "responseMsg", "Beneficiary not found.");
        });
        r.put("v1/reciept", (b, x) -> receipt(b.getAsJsonArray("rows")));
    }

    /**
     * The bank-transfer surcharge: 1% of the amount, at least Rs 10, for amounts from Rs 100 to
     * Rs 5000; none (code 1122, "Surcharge not define") outside that range.
     */
    static BigDecimal surcharge(BigDecimal amount) {
        if (amount == null || amount.compareTo(new BigDecimal(100)) < 0 || amount.compareTo(new BigDecimal(5000)) > 0)
            return null;
        return amount.movePointLeft(2).max(BigDecimal.TEN);
    }

    /** Credits (positive) or debits (negative) the wallet and adds its passbook row; the row's txnid. */
    String move(Users.User u, BigDecimal change, String description, String payee, String reference) {
        u.balance = u.balance.add(change);
        String txnId = "TXN" + server.next();
        boolean credit = change.signum() > 0;
        u.passbook.add(json("txnid", txnId, "txndate", Go2PayServer.now(), "txndesc", description,
                "txncredit", credit ? money(change) : "0.00", "txndebit", credit ? "0.00" : money(change.negate()),
                "closingBal", money(u.balance), "payeedtl", payee, "resptxnid", reference, "status", "SUCCESS",
                "walletid", s(u.profile, "walletid")));
        return txnId;
    }

    private JsonObject walletToWallet(JsonObject b) throws Exception {
        Users.User u = users.find(s(b, "userId"));
        if (!signed(u, b, Collections.singletonList("txnDesc")))
            return status("8001");
        BigDecimal amount = amount(s(b, "trxAmount"));
        Users.User payee = users.find(s(b, "mobileNo"));
        if (amount == null || amount.signum() <= 0)
            return status("7032");
        if (payee == null || !s(b, "mobileNo").equals(payee.mobile()))
            return status("7023");
        if (payee == u)
            return status("7036");
        if (u.balance.compareTo(amount) < 0)
            return status("7024");
        String reference = "W2W" + server.next(), note = s(b, "txnDesc") == null ? "" : s(b, "txnDesc");
        move(u, amount.negate(), "Sent to wallet " + payee.mobile() + (note.isEmpty() ? "" : ": " + note), payee.mobile(), reference);
        move(payee, amount, "Received from wallet " + u.mobile() + (note.isEmpty() ? "" : ": " + note), u.mobile(), reference);
        return status("1000");
    }

    private JsonObject askMoney(JsonObject b) {
        Users.User u = users.find(s(b, "userId"));
        Users.User payer = users.find(s(b, "mobileNo"));
        BigDecimal amount = amount(s(b, "trxAmount"));
        if (u == null || payer == null || !s(b, "mobileNo").equals(payer.mobile()))
            return status("7025");
        if (payer == u)
            return status("7036");
        if (amount == null || amount.signum() <= 0)
            return status("7032");
        payer.moneyRequests.add(json("from", u.mobile(), "amount", money(amount), "txnDesc", s(b, "txnDesc"), "date", Go2PayServer.now()));
        return status("1000");
    }

    private JsonObject bankTransfer(JsonObject b) throws Exception {
        Users.User u = users.find(s(b, "userId"));
        if (!signed(u, b, Collections.<String>emptyList()))
            return json("statusCode", "8001");
        BigDecimal amount = amount(s(b, "amount")), fee = surcharge(amount);
        if (fee == null)
            return json("statusCode", "1122");
        if (u.balance.compareTo(amount.add(fee)) < 0)
            return json("statusCode", "7024");
        String reference = "WTB" + server.next();
        move(u, amount.add(fee).negate(), s(b, "transferType") + " to " + s(b, "accHolderName") + " A/c " + s(b, "accountNo")
                + " (amount " + money(amount) + ", fee " + money(fee) + ")", s(b, "accHolderName") + " " + s(b, "ifscCode"), reference);
        return json("statusCode", "1000", "wtbtxnId", reference, "accHolderName", s(b, "accHolderName"),
                "accountNo", s(b, "accountNo"), "ifscCode", s(b, "ifscCode"), "amount", money(amount),
                "remarks", s(b, "remarks"), "transferType", s(b, "transferType"));
    }

    /** goForPayment: debits the wallet for the recharge and adds the recharge history row. */
    private JsonObject recharge(JsonObject b) throws Exception {
        Users.User u = users.find(s(b, "userId"));
        if (!signed(u, b, Collections.<String>emptyList()))
            return json("statusCode", "8001");
        BigDecimal amount = amount(s(b, "rechargeAmt"));
        if (amount == null || amount.signum() <= 0)
            return json("statusCode", "7032");
        if (u.balance.compareTo(amount) < 0)
            return json("statusCode", "7024");
        String rechargeId = "R" + server.next();
        move(u, amount.negate(), s(b, "rechargeType") + " recharge " + s(b, "rechargeNumber"),
                s(b, "rechargeOperator") + " " + s(b, "rechargeNumber"), rechargeId);
        JsonObject row = json("rechargeId", rechargeId, "rechargeNumber", s(b, "rechargeNumber"), "rechargeAmt", money(amount),
                "rechargeType", s(b, "rechargeType"), "rechargeOperator", s(b, "rechargeOperator"),
                "rechargeCircle", s(b, "rechargeCircle"), "rechargeDate", Go2PayServer.now(), "status", "SUCCESS",
                "useCashBack", "0", "userId", u.id(), "walletId", s(u.profile, "walletid"), "aggreatorid", s(b, "aggreatorid"));
        u.recharges.add(row);
        JsonObject answer = row.deepCopy();
        answer.remove("status");
        answer.remove("rechargeDate");
        answer.remove("useCashBack");
        answer.addProperty("rechargeAmt", amount);
        answer.addProperty("statusCode", "1000");
        return answer;
    }

    /** The OTP that otpResendios sent to the sender comes as mpin; 300 is the app's success. */
    private JsonObject addBeneficiary(JsonObject b) {
        Users.User u = users.find(s(b, "senderId"));
        if (u == null || u.otp == null || !u.otp.equals(s(b, "mpin")))
            return json("responseCode", "1001", "responseMsg", "Invalid OTP.");
        for (JsonObject old : u.beneficiaries)
            if (old.get("accountNo").getAsString().equals(s(b, "accountNo")) && old.get("ifscCode").getAsString().equalsIgnoreCase(s(b, "ifscCode")))
                return json("responseCode", "1001", "responseMsg", "This beneficiary is already added.");
        u.otp = null;
        JsonObject row = json("id", "B" + server.next(), "regdate", Go2PayServer.now(), "senderId", u.id(), "status", "1", "verified", "1");
        for (String key : Arrays.asList("name", "accountNo", "bankName", "branchName", "ifscCode", "isCust", "transferType", "aggreatorId"))
            row.addProperty(key, s(b, key) == null ? "" : s(b, key));
        u.beneficiaries.add(row);
        return json("responseCode", "300", "responseMsg", "Beneficiary added successfully.");
    }

    /** The receipt: a PDF listing the posted passbook rows, drawn with PDFBox. */
    static byte[] receipt(JsonArray rows) throws IOException {
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPageContentStream page = null;
            float y = 0;
            for (int i = 0; i <= rows.size(); i++) {
                if (page == null || y < 90) {
                    if (page != null)
                        page.close();
                    PDPage next = new PDPage(PDRectangle.A4);
                    pdf.addPage(next);
                    page = new PDPageContentStream(pdf, next);
                    y = 790;
                    text(page, PDType1Font.HELVETICA_BOLD, 16, y, "Go2Pay passbook receipt");
                    y -= 20;
                    text(page, PDType1Font.HELVETICA, 9, y, "Generated " + Go2PayServer.now() + ", " + rows.size() + " transaction(s)");
                    y -= 30;
                }
                if (i == rows.size())
                    break;
                JsonObject row = rows.get(i).getAsJsonObject();
                text(page, PDType1Font.HELVETICA_BOLD, 11, y, f(row, "txnid") + "    " + f(row, "txndate") + "    " + f(row, "status"));
                text(page, PDType1Font.HELVETICA, 10, y - 15, f(row, "txndesc"));
                text(page, PDType1Font.HELVETICA, 10, y - 30, "Credit Rs " + f(row, "txncredit") + "    Debit Rs " + f(row, "txndebit")
                        + "    Closing balance Rs " + f(row, "closingBal"));
                text(page, PDType1Font.HELVETICA, 9, y - 45, "Payee " + f(row, "payeedtl") + "    Ref " + f(row, "resptxnid")
                        + "    Wallet " + f(row, "walletid"));
                y -= 70;
            }
            page.close();
            pdf.save(out);
            return out.toByteArray();
        }
    }

    /** A posted row's field for the receipt, "-" when it was not sent. */
    private static String f(JsonObject row, String key) {
        return s(row, key) == null ? "-" : s(row, key);
    }

    private static void text(PDPageContentStream page, PDFont font, float size, float y, String line) throws IOException {
        page.beginText();
        page.setFont(font, size);
        page.newLineAtOffset(50, y);
        // The standard fonts cover Latin-1 only.
        page.showText(line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
        page.endText();
    }
}
