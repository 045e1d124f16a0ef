/*
 * Stand-in for the company's API server, which can't be had: JDK only, in-memory state, a free
 * loopback port, run by the tests and the start example in their JVM. Calls are POSTs of form
 * fields (multipart with files) to /<path>; replies are {"status":"SUCCESS"|"FAILED","message",
 * "data"}. It works from its state (wallet, ids it issues, lookups that fail on unknown input);
 * the starting data is data, not answers.
 */
package com.zalvetro.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer {
    private static final double REMITTER_MONTHLY_LIMIT = 25000;
    private static final double DMT_PART_LIMIT = 5000;

    private final HttpServer server;
    private int nextId = 1001;

    public double wallet = 25000;
    public final String merchantUpiId = "merchant.wallet@okbank";
    public final Map<String, String> profile = new LinkedHashMap<>();
    public final Map<String, Double> members = new LinkedHashMap<>();
    public final List<JSONObject> packages = new ArrayList<>();
    public final List<JSONObject> billers = new ArrayList<>();
    public final Map<String, JSONObject> bills = new HashMap<>();
    public final List<JSONObject> payoutAccounts = new ArrayList<>();
    /** Issued UPI transaction numbers, each with its approval reference once credited. */
    public final Map<String, String> upiTransactions = new HashMap<>();
    public final List<JSONObject> fundRequests = new ArrayList<>();
    public final List<JSONObject> transactions = new ArrayList<>();
    public final List<JSONObject> complaints = new ArrayList<>();
    public final Map<String, JSONObject> remitters = new HashMap<>();

    /** A refused call: its message goes back with status FAILED. */
    static class Failed extends Exception {
        Failed(String message) {
            super(message);
        }
    }

    private ApiServer() throws IOException, JSONException {
        members.put("9000000001", 500.0);
        members.put("9000000002", 250.0);
        addAll(packages, "[{name:Basic,price:0,gives:'Bill payment'},{name:Silver,price:999,gives:'Bill payment, money transfer'},"
                + "{name:Gold,price:1999,gives:'All services, lower fees'}]");
        addAll(billers, "[{category:Electricity,billerId:ELEC01,billerName:'State Power Board',fetchBill:true,"
                + "note:'Enter the consumer number printed on your bill',fields:[{name:'Consumer Number',pattern:'[0-9]{6,12}'}]},"
                + "{category:Electricity,billerId:ELEC02,billerName:'City Electric Supply',fetchBill:false,"
                + "note:'Payment is posted within 24 hours',fields:[{name:'Account ID',pattern:''}]},"
                + "{category:Water,billerId:WATR01,billerName:'Municipal Water Board',fetchBill:true,"
                + "note:'Connection ID: two letters and six digits',fields:[{name:'Connection ID',pattern:'[A-Z]{2}[0-9]{6}'}]}]");
        bills.put("ELEC01|123456", new JSONObject("{customerName:'Asha Verma',billNumber:EB-2026-1187,billDate:'2026-12-01',"
                + "billPeriod:'Nov 2026',dueDate:'2026-12-20',amount:'150.5'}"));
        bills.put("WATR01|WB123456", new JSONObject("{customerName:'Farah Khan',billNumber:WB-7781,billDate:'2026-11-28',"
                + "billPeriod:'Oct-Nov 2026',dueDate:'2026-12-15',amount:'310.75'}"));
        addAll(payoutAccounts, "[{id:'1',name:'Own Account',number:'123456789012',ifsc:HDFC0001234}]");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    private static void addAll(List<JSONObject> list, String json) throws JSONException {
        JSONArray items = new JSONArray(json);
        for (int i = 0; i < items.length(); i++) {
            list.add(items.getJSONObject(i));
        }
    }

    public static ApiServer start() throws Exception {
        ApiServer apiServer = new ApiServer();
        apiServer.server.start();
        return apiServer;
    }

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JSONObject reply = new JSONObject();
        try {
            if (type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9), in, files);
            } else {
                for (String pair : body.split("&")) {
                    int n = pair.indexOf('=');
                    if (n > 0) {
                        in.put(URLDecoder.decode(pair.substring(0, n), "UTF-8"), URLDecoder.decode(pair.substring(n + 1), "UTF-8"));
                    }
                }
            }
            try {
                reply = call(exchange.getRequestURI().getPath().substring(1), in, files).put("status", "SUCCESS");
            } catch (Failed e) {
                reply.put("status", "FAILED").put("message", e.getMessage());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Text parts go to in; file parts to files as "file name (size bytes)". */
    private static void readMultipart(String body, String boundary, Map<String, String> in, Map<String, String> files) {
        for (String part : body.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, fileName + " (" + content.length() + " bytes)");
            } else {
                in.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String attribute) {
        int start = headers.indexOf(" " + attribute + "=\"");
        return start < 0 ? null : headers.substring(start + attribute.length() + 3, headers.indexOf('"', start + attribute.length() + 3));
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static double amount(Map<String, String> in) throws Failed {
        try {
            double amount = Double.parseDouble(in.get("amount"));
            if (amount > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Failed("Enter a valid amount");
    }

    private static void required(Map<String, String> in, String... names) throws Failed {
        for (String name : names) {
            if (in.get(name) == null || in.get(name).trim().isEmpty()) {
                throw new Failed(name + " is required");
            }
        }
    }

    private void debitWallet(double amount) throws Failed {
        if (amount > wallet) {
            throw new Failed("Insufficient wallet balance (" + money(wallet) + ")");
        }
        wallet -= amount;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value, String refusal) throws Failed {
        for (JSONObject item : list) {
            if (item.optString(key).equals(value)) {
                return item;
            }
        }
        throw new Failed(refusal);
    }

    private static JSONObject ok(String message, Object data) throws JSONException {
        return new JSONObject().put("message", message).put("data", data);
    }

    private JSONObject balance() throws JSONException {
        return new JSONObject().put("balance", money(wallet));
    }

    private JSONObject remitter(Map<String, String> in) throws Failed {
        JSONObject remitter = remitters.get(in.get("mobile"));
        if (remitter == null) {
            throw new Failed("Remitter " + in.get("mobile") + " is not registered");
        }
        return remitter;
    }

    private String id(String prefix) {
        return prefix + nextId++;
    }

    /** One case per call the app makes; the answer without its status. */
    public synchronized JSONObject call(String path, Map<String, String> in, Map<String, String> files) throws Failed, JSONException {
        switch (path) {
            case "profile/update":
                required(in, "name", "mobile", "panNo", "adhaarNo");
                profile.putAll(in);
                profile.putAll(files);
                return ok("Profile updated", null);
            case "packages":
                return ok("Packages", new JSONArray(packages));

            case "balance":
                return ok("Wallet balance", balance());
            case "upi/details": {
                String txnNumber = id("UPI");
                upiTransactions.put(txnNumber, null);
                return ok("Pay to this UPI id", new JSONObject().put("upiId", merchantUpiId).put("txnNumber", txnNumber));
            }
            case "upi/credit": {
                if (!upiTransactions.containsKey(in.get("txnNumber"))) {
                    throw new Failed("Unknown UPI transaction " + in.get("txnNumber"));
                } else if (upiTransactions.get(in.get("txnNumber")) != null) {
                    throw new Failed("UPI transaction " + in.get("txnNumber") + " is already credited");
                }
                double amount = amount(in);
                upiTransactions.put(in.get("txnNumber"), in.getOrDefault("approvalRefNo", ""));
                wallet += amount;
                return ok("₹" + money(amount) + " added to the wallet", balance());
            }
            case "fund/request": {
                double amount = amount(in);
                required(in, "bankReference", "date");
                if (files.get("receipt") == null) {
                    throw new Failed("The payment receipt is required");
                }
                JSONObject request = new JSONObject(in).put("requestId", id("FR")).put("amount", money(amount))
                        .put("receipt", files.get("receipt")).put("status", "Pending");
                fundRequests.add(request);
                return ok("Fund request " + request.getString("requestId") + " sent for approval", request);
            }
            case "fund/requests":
                return ok("Fund requests", new JSONArray(fundRequests));
            case "fund/transfer":
            case "fund/debit": {
                Double memberBalance = members.get(in.get("mobile"));
                if (memberBalance == null) {
                    throw new Failed("No downline member has mobile " + in.get("mobile"));
                }
                double amount = amount(in);
                if (path.equals("fund/transfer")) {
                    debitWallet(amount);
                    members.put(in.get("mobile"), memberBalance + amount);
                    return ok("₹" + money(amount) + " sent to " + in.get("mobile"), balance());
                }
                if (amount > memberBalance) {
                    throw new Failed("The member's balance is only ₹" + money(memberBalance));
                }
                members.put(in.get("mobile"), memberBalance - amount);
                wallet += amount;
                return ok("₹" + money(amount) + " debited from " + in.get("mobile"), balance());
            }
            case "payout/accounts":
                return ok("Payout accounts", new JSONArray(payoutAccounts));
            case "payout/add-account": {
                required(in, "name", "number", "ifsc");
                payoutAccounts.add(new JSONObject(in).put("id", id("")));
                return ok("Payout account added", null);
            }
            case "payout/withdraw": {
                JSONObject account = find(payoutAccounts, "id", in.get("accountId"), "Unknown payout account");
                double amount = amount(in);
                debitWallet(amount);
                return ok("₹" + money(amount) + " sent to " + account.getString("number") + ", reference " + id("PO"), balance());
            }

            case "bbps/billers": {
                JSONArray found = new JSONArray();
                for (JSONObject biller : billers) {
                    if (biller.getString("category").equals(in.get("category"))) {
                        found.put(biller);
                    }
                }
                if (found.length() == 0) {
                    throw new Failed("No billers in category " + in.get("category"));
                }
                return ok("Billers", found);
            }
            case "bbps/fetch": {
                find(billers, "billerId", in.get("billerId"), "Unknown biller");
                JSONObject params = new JSONObject(in.get("billParams"));
                JSONObject bill = bills.get(in.get("billerId") + "|" + params.getString(params.keys().next()));
                if (bill == null) {
                    throw new Failed("No bill found for these details");
                }
                return ok("Bill fetched", bill);
            }
            case "bbps/pay": {
                JSONObject biller = find(billers, "billerId", in.get("billerId"), "Unknown biller");
                required(in, "mobile", "billParams");
                double amount = amount(in);
                debitWallet(amount);
                JSONObject transaction = new JSONObject(in).put("transactionId", id("BBPS")).put("approvalNumber", id("AP"))
                        .put("billerName", biller.getString("billerName")).put("amount", money(amount))
                        .put("date", LocalDate.now().toString()).put("status", "SUCCESS");
                transactions.add(transaction);
                return ok("Bill paid", transaction);
            }
            case "bbps/search": {
                JSONArray found = new JSONArray();
                String transactionId = in.getOrDefault("transactionId", "");
                for (JSONObject transaction : transactions) {
                    String date = transaction.getString("date");
                    if (transactionId.isEmpty() ? transaction.getString("mobile").equals(in.get("mobile"))
                            && date.compareTo(in.get("fromDate")) >= 0 && date.compareTo(in.get("toDate")) <= 0
                            : transaction.getString("transactionId").equals(transactionId)) {
                        found.put(transaction);
                    }
                }
                return ok(found.length() + " found", found);
            }

            case "complaint/make":
            case "dispute":
            case "complaint/register": {
                String transactionId = in.containsKey("rechargeId") ? in.get("rechargeId") : in.get("transactionId");
                find(transactions, "transactionId", transactionId, "No transaction has id " + transactionId);
                String type = path.equals("dispute") ? "Dispute" : path.equals("complaint/make") ? "Transaction" : "Service";
                JSONObject complaint = new JSONObject(in).put("complaintId", id(path.equals("dispute") ? "DSP" : "CMP"))
                        .put("type", type).put("transactionId", transactionId)
                        .put("status", "Open").put("remarks", "Assigned to the biller's support team");
                complaints.add(complaint);
                String complaintId = complaint.getString("complaintId");
                return ok(type + " complaint " + complaintId + " registered",
                        new JSONObject().put(path.equals("dispute") ? "disputeId" : "complaintId", complaintId));
            }
            case "complaint/track":
                return ok("Complaint status", find(complaints, "complaintId", in.get("complaintId"), "No complaint has id " + in.get("complaintId")));
            case "complaint/history":
                return ok("Complaints", new JSONArray(complaints));

            case "dmt/remitter": {
                JSONObject remitter = remitters.get(in.get("mobile"));
                if (remitter == null) {
                    return ok("Remitter not registered", new JSONObject().put("registered", false));
                }
                return ok("Remitter found", new JSONObject().put("registered", true).put("name", remitter.getString("name"))
                        .put("limitLeft", money(remitter.getDouble("limitLeft"))));
            }
            case "dmt/register": {
                required(in, "mobile", "name", "pincode");
                if (remitters.containsKey(in.get("mobile"))) {
                    throw new Failed("Remitter " + in.get("mobile") + " is already registered");
                }
                remitters.put(in.get("mobile"), new JSONObject(in).put("limitLeft", REMITTER_MONTHLY_LIMIT)
                        .put("beneficiaries", new JSONArray()));
                return ok("Remitter registered", null);
            }
            case "dmt/beneficiaries":
                return ok("Beneficiaries", remitter(in).getJSONArray("beneficiaries"));
            case "dmt/add-beneficiary": {
                required(in, "name", "account", "ifsc", "bank");
                remitter(in).getJSONArray("beneficiaries").put(new JSONObject(in).put("id", id("B")));
                return ok("Beneficiary added", null);
            }
            case "dmt/transfer": {
                JSONObject remitter = remitter(in);
                JSONArray beneficiaries = remitter.getJSONArray("beneficiaries");
                JSONObject beneficiary = null;
                for (int i = 0; i < beneficiaries.length(); i++) {
                    if (beneficiaries.getJSONObject(i).getString("id").equals(in.get("beneficiaryId"))) {
                        beneficiary = beneficiaries.getJSONObject(i);
                    }
                }
                if (beneficiary == null) {
                    throw new Failed("Unknown beneficiary");
                }
                double amount = amount(in);
                if (amount > remitter.getDouble("limitLeft")) {
                    throw new Failed("Over the remitter's monthly limit: ₹" + money(remitter.getDouble("limitLeft")) + " left");
                }
                debitWallet(amount);
                remitter.put("limitLeft", remitter.getDouble("limitLeft") - amount);
                JSONArray parts = new JSONArray();
                for (double left = amount; left > 0; left -= DMT_PART_LIMIT) {
                    parts.put(new JSONObject().put("amount", money(Math.min(left, DMT_PART_LIMIT)))
                            .put("reference", id(in.get("mode"))).put("status", "SUCCESS"));
                }
                return ok("Transfer done", new JSONObject().put("status", "SUCCESS").put("amount", money(amount))
                        .put("beneficiaryName", beneficiary.getString("name")).put("reference", id("DMT")).put("parts", parts));
            }
            default:
                throw new Failed("Unknown call " + path);
        }
    }
}
