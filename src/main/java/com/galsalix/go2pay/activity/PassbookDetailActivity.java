/*
 * Shows one passbook entry that start() passes in as an extra. onCreate sets up the toolbar, reads
 * the entry back and fills three views: the amount with its direction icon, the description block,
 * and the payee, balance and status block. Only the binding is kept as state. A missing extra
 * closes the screen before any view is filled.
 */
package com.galsalix.go2pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.PassbookResponse;

import java.util.Locale;

import org.apache.commons.lang.WordUtils;

import android.databinding.DataBindingUtil;
import unnamed.InputUtils;
import unnamed.TransactionDetailBindingBase;

/**
 * Detail screen for one passbook entry, opened by tapping a row of the passbook list. It shows the
 * row the way the list does, with the payee, closing balance and status added.
 */
public class PassbookDetailActivity extends AppCompatActivity {

    TransactionDetailBindingBase binding;

    /**
     * The entry travels as the "passbook" extra and is read back with getSerializableExtra, so
     * this key and the one in onCreate must stay the same.
     */
    public static void start(Context context, PassbookResponse passbookResponse) {
        Intent intent = new Intent(context, PassbookDetailActivity.class);
        intent.putExtra("passbook", passbookResponse);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passbook_detail);

        binding.toolbarBinding.toolbarTitle.setText(R.string.title_passbook);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no such extra there is nothing to show, so the screen finishes before any getter is
        // called on a null entry.
        PassbookResponse passbookResponse = (PassbookResponse) getIntent().getSerializableExtra("passbook");
        if (passbookResponse == null) {
            finish();
            return;
        }

        // Credit is checked first, as in the passbook list.
        float credit = InputUtils.parseAmount(passbookResponse.getTxnCredit());
        float debit = InputUtils.parseAmount(passbookResponse.getTxnDebit());
        // Only a positive credit counts as incoming. A credit of 0 falls to the debit branch,
        // which shows the debit even when that is 0 too. Example: a credit parsed as 250.5 shows
        // "₹250.50" with wallet_receive, or with wallet_add when the description is "added to
        // wallet" in any case. The decimal separator follows the device locale.
        if (credit > 0) {
            binding.tvAmount.setText(String.format(Locale.getDefault(), "\u20B9%.02f", credit));
            binding.ivTransactionType.setImageResource(passbookResponse.getTxnDesc().equalsIgnoreCase("added to wallet") ? R.mipmap.wallet_add : R.mipmap.wallet_receive);
        } else {
            binding.tvAmount.setText(String.format(Locale.getDefault(), "\u20B9%.02f", debit));
            binding.ivTransactionType.setImageResource(R.mipmap.wallet_send);
        }
        // The description is lowercased and then capitalised word by word, so "ADDED TO WALLET"
        // becomes "Added To Wallet". The transaction id and date follow on their own lines.
        binding.tvTxnDetail.setText(WordUtils.capitalize(passbookResponse.getTxnDesc().toLowerCase())
                + "\nFor txn #" + passbookResponse.getTxnId() + "\n" + passbookResponse.getTxnDate());
        // An empty payee adds no line, so the block then starts at the closing balance.
        binding.tvUserDetails.setText((TextUtils.isEmpty(passbookResponse.getPayeeDtl()) ? "" : passbookResponse.getPayeeDtl() + "\n")
                + "Closing balance : \u20B9" + String.format(Locale.getDefault(), "%.02f", InputUtils.parseAmount(passbookResponse.getClosingBal()))
                + "\nStatus : " + passbookResponse.getStatus());
    }
}
