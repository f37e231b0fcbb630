/*
 * Looks up a bank branch by IFSC code or by branch name and returns the chosen one to the caller.
 * Each search button validates its field, builds a one-key JSON body and calls search(), which
 * picks the endpoint. On a body, search() replaces the banks list and refreshes BankAdapter.
 * Tapping a row puts that entry in the result and finishes. The banks list is shared between the
 * request callback and the adapter, and both run on the main thread because ApiClient posts
 * answers there.
 */
package com.galsalix.go2pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.BankDetailsResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BankDetailsBindingBase;
import unnamed.BankSearchBindingBase;
import android.databinding.DataBindingUtil;
import unnamed.Dialogs;
import unnamed.FieldValidator;
import unnamed.NetworkUtils;

/**
 * Finds a bank branch for AddBeneficiaryActivity, either by its IFSC code (getBankDetailsByIFSC)
 * or by branch name (getBankDtl). Tapping a found branch returns it as "ifsc_data" with RESULT_OK.
 */
public class SearchIFSCActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    BankSearchBindingBase binding;
    /**
     * Written only when a search returns a body, and read by the adapter by position. A failed
     * search leaves the earlier results in place.
     */
    List<BankDetailsResponse> banks = new ArrayList<>();
    BankAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_ifsc);
        context = this;

        binding.toolbarBinding.toolbarTitle.setText("Search IFSC");
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter = new BankAdapter();
        binding.rvBankName.setLayoutManager(new LinearLayoutManager(context));
        binding.rvBankName.setAdapter(adapter);
        binding.rvBankName.setEmptyView(binding.emptyView);

        binding.tvSearch.setOnClickListener(this);
        binding.btnSearchIfsc.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                if (FieldValidator.validateNotEmpty(context, binding.etIfscCode)) {
                    // The code is trimmed and uppercased before sending, so " abcd0123456 " goes
                    // out as "ABCD0123456".
                    JsonObject params = new JsonObject();
                    params.addProperty("ifscCode", binding.etIfscCode.getText().toString().trim().toUpperCase());
                    search(true, params);
                }
                break;
            case R.id.btn_search_ifsc:
                if (FieldValidator.validateNotEmpty(context, binding.etSearchBranch)) {
                    // Branch names are only trimmed, and their case is kept.
                    JsonObject params = new JsonObject();
                    params.addProperty("branchName", binding.etSearchBranch.getText().toString().trim());
                    search(false, params);
                }
                break;
        }
    }

    private void search(boolean byIfsc, JsonObject params) {
        // With no network the request is never sent and no loading dialog opens.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Dialogs.showToast(context, getString(R.string.network_msg));
            return;
        }
        // The loading dialog opened here is closed in both outcomes: when a body arrives, or
        // through onFailure.
        Dialogs.showLoading(context);
        Call<List<BankDetailsResponse>> call = byIfsc ? ApiClient.getInstance(context).callGetBankDetailsIFSCApi(params)
                : ApiClient.getInstance(context).callGetBankDtlApi(params);
        call.enqueue(new Callback<List<BankDetailsResponse>>() {
            @Override
            public void onResponse(Call<List<BankDetailsResponse>> call, Response<List<BankDetailsResponse>> response) {
                // A null body, such as on an HTTP error status, is routed to onFailure, so the
                // user sees the same error dialog as for a network failure.
                List<BankDetailsResponse> body = response.body();
                if (body != null) {
                    Dialogs.dismissLoading();
                    // Clearing first replaces the previous search's rows instead of appending to
                    // them. An empty body empties the list.
                    banks.clear();
                    banks.addAll(body);
                    adapter.notifyDataSetChanged();
                } else {
                    onFailure(call, new Throwable(getString(R.string.str_response_error_msg)));
                }
            }

            @Override
            public void onFailure(Call<List<BankDetailsResponse>> call, Throwable t) {
                t.printStackTrace();
                Dialogs.dismissLoading();
                Dialogs.showMessageDialog(context, getString(R.string.temp_error_msg));
            }
        });
    }

    /**
     * Reads the banks list directly, so every change to that list must be followed by a notify
     * call, as search() does.
     */
    final class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

        @Override
        public int getItemCount() {
            return banks.size();
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BankDetailsBindingBase rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_ifsc, parent);
            return new BankViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(final BankViewHolder holder, int position) {
            BankDetailsResponse bank = banks.get(position);
            // Bank and branch share one text view, on two lines.
            holder.binding.tvBankName.setText(bank.getBankName() + "\n" + bank.getBranchName());
            holder.binding.tvBankIfsc.setText(bank.getIfscCode());
            holder.binding.tvBankAddr.setText(bank.getAddress());
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The position is read when the row is tapped, not when it was bound, so the
                    // returned entry matches the row even if the list changed in between.
                    intent.putExtra("ifsc_data", banks.get(holder.getAdapterPosition()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        final class BankViewHolder extends RecyclerView.ViewHolder {
            final BankDetailsBindingBase binding;

            BankViewHolder(BankDetailsBindingBase binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
