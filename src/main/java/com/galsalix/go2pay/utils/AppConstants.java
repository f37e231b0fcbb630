/*
 * Process-wide static slots for the current transaction's type and outcome; one part of the app
 * sets them and another reads them later, and each set overwrites the last value for all readers.
 */
package com.galsalix.go2pay.utils;

public final class AppConstants {
    private static TransactionType transactionType = TransactionType.NONE;
    /**
     * A result read before any set reports CANCELLED.
     */
    private static TransactionResult transactionResult = TransactionResult.CANCELLED;

    public static void setTransactionType(TransactionType transactionType) {
        AppConstants.transactionType = transactionType;
    }

    public static TransactionType getTransactionType() {
        return transactionType;
    }

    public static void setTransactionResult(TransactionResult transactionResult) {
        AppConstants.transactionResult = transactionResult;
    }

    public static TransactionResult getTransactionResult() {
        return transactionResult;
    }

    public enum TransactionType {
        RECHARGE, ADD_MONEY, SEND_MONEY, NONE
    }

    public enum TransactionResult {
        SUCCESS, FAILED, CANCELLED
    }
}
