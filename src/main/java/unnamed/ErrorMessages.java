/*
 * Maps a server status code string to a user-facing message through one switch. Null, empty and
 * unlisted codes all get the same generic apology, which asks for an error report. Codes match
 * only as exact strings, so "7012 " with a trailing space falls to the default.
 */
package unnamed;

import android.text.TextUtils;

public final class ErrorMessages {
    public static String getErrorMessage(String code) {

        // This check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if(TextUtils.isEmpty(code))
            return "Oops! something went wrong! help us improve your experience by sending an error report to support@app.example";
        switch (code) {
            // 1000, 1001, 1010 and 1011 are not errors. They cover success, plain failure and the
            // two login states, so the method also returns texts for successful outcomes.
            case "1000":
                return "Success";
            case "1001":
                return "Failed";
            case "1010":
                return "Otp has been sent for validate mobile in first login";
            case "1011":
                return "Successfully login code";
            // Codes from 7000 up cover account, password, transfer limit, wallet and account
            // status errors.
            case "7000":
                return "Something went wrong! please try again after sometime";
            case "7001":
                return "This email already registered with us.";
            case "7002":
                return "This mobile number already registered with us.";
            case "7010":
                return "Email id not register with us.";
            case "7011":
                return "Mobile number not register with us";
            case "7012":
                return "Incorrect password";
            case "7013":
                return "New password must not be same as previous 5 passwords";
            // 7014 to 7022 are transfer limits: first per transaction, then amount totals per day,
            // week and month, then transaction counts per day, week and month. 7015 and 7016 have
            // no case and get the default text.
            case "7014":
                return "Your transfer amount exceed from limit of per transaction";
            case "7017":
                return "You’re per day total transfer amount exceed. please try next day.";
            case "7018":
                return "Your per week total transfer amount exceed. please try next week.";
            case "7019":
                return "Your per month total transfer amount exceed. please try next month.";
            case "7020":
                return "Your per day number of transaction exceed. please try next day.";
            case "7021":
                return "Your per week number of transaction exceed. please try next week.";
            case "7022":
                return "Your per month number of transaction exceed. please try next month.";
            case "7023":
                return "Invalid beneficiary mobile number.";
            case "7024":
                return "Insufficient wallet balance.";
            case "7025":
                return "Invalid request mobile number.";
            case "7029":
                return "Money not added in your wallet due to bank reject your request.";
            case "7032":
                return "Amount must be greater than 0.";
            case "7036":
                return "You cannot transfer money to your own wallet.";
            case "7038":
                // This text only describes the rule. InputUtils.validatePassword runs the local
                // check with its own pattern.
                return "Password must have at least 1 lower case character, 1 upper case character, 1 digit, 1 special character(!, @, #, $, ^, *) and length 8–15.";
            case "7039":
                return "Your aggregator has not approved your authentication yet. please contact to your aggregator";
            case "7043":
                return "Transaction failed from operator end.";
            // 7045 to 7047 extend the count limits to quarter, half year and year.
            case "7045":
                return "Your maximum transaction per quarter have been exceed. please try next quarter.";
            case "7046":
                return "Your maximum transaction per half yearly have been exceed. please try next half yearly.";
            case "7047":
                return "Our maximum transaction per year have been exceed. please try next year.";
            case "7048":
                return "Money not added in your wallet due to wallet rule violence.";
            case "7049":
                return "Your request aggregator id is invalid.";
            case "7050":
                return "You are a suspended user. please contact to aggregator.";
            // 1122 is listed among the 7000 codes. Case order does not affect which case matches.
            case "1122":
                return "Surcharge not define. Please report to support@app.example.";
            // 7703 returns the same text as 7013.
            case "7703":
                return "New password must not be same as previous 5 passwords";
            // The text is identical to the empty-code branch, so callers cannot tell a missing
            // code from an unknown one.
            default:
                return "Oops! something went wrong! help us improve your experience by sending an error report to support@app.example";
        }
    }
}
