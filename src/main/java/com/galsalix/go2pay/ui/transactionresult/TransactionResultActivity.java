/*
 * Result screen that runs the base activity setup first, then shows the action bar's up arrow for
 * navigating back.
 */
package com.galsalix.go2pay.ui.transactionresult;

import android.os.Bundle;

import unnamed.BaseActivity;

public class TransactionResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
