/*
 * Shows the logged-in user's beneficiaries in a list, reloads them from the server on every
 * resume, and lets the user delete one after a confirmation dialog or open the add screen.
 * onCreateView creates the shared `beneficiaries` list and hands that same object to the inner
 * adapter, so later server results are applied by changing the list in place and notifying the
 * adapter. The adapter reports taps on a row's delete icon through the TariffPlanItemListener
 * methods this fragment implements, and onPlanClicked then confirms and sends the delete request.
 * Both network paths require connectivity, a logged-in session flag and non-null user info before
 * they call the API.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.AddBeneficiaryActivity;
import com.galsalix.go2pay.datamodel.api.BeneficiaryList;
import com.galsalix.go2pay.datamodel.api.ManageBeneficiaryRes;
import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BeneficiaryListFragment extends BaseFragment implements TariffPlanItemListener {

    /**
     * Created in onCreateView over `beneficiaries`; it is notified after every change to that
     * list.
     */
    BeneficiaryAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so it is cleared, filled and shrunk in
     * place rather than replaced; assigning a new list would leave the adapter showing the old
     * one.
     */
    List<BeneficiaryList> beneficiaries;

    public static BeneficiaryListFragment newInstance() {
        return new BeneficiaryListFragment();
    }

    /**
     * No-op: only the click callback matters for this list.
     */
    @Override
    public void onPlanChanged(int position) {

    }

    @Override
    public void onPlanClicked(View v, final int position) {
        // Only the delete icon does anything here, because the adapter passes that exact view as
        // v.
        if (v.getId() == R.id.iv_bene_delete) {
            // The name is read from the current list at click time, so position must still be a
            // valid index into `beneficiaries`.
            Dialogs.showDoubleButtonDialog(context, String.format("Are you sure you want to delete %s from your beneficiary list?", beneficiaries.get(position).getName()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any button id other than the positive one returns here, and the list and
                    // server are left unchanged.
                    if (which != R.id.btn_positive)
                        return;
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                            Dialogs.showLoading(context);
                            // The item object is captured instead of the index, so onResponse
                            // removes it with remove(Object) rather than by a position that may
                            // have shifted while the request was in flight.
                            final BeneficiaryList beneficiary = beneficiaries.get(position);
                            JsonObject params = new JsonObject();
                            params.addProperty("aggreatorId", "YOUR_AGGREGATOR_ID");
                            // The delete is keyed by the beneficiary's own id, whereas the list
                            // request in onResume sends the user's id.
                            params.addProperty("id", beneficiary.getId());
                            ApiClient.getInstance(context).callDeleteBeneficiary(params).enqueue(new Callback<ManageBeneficiaryRes>() {
                                @Override
                                public void onResponse(Call<ManageBeneficiaryRes> call, Response<ManageBeneficiaryRes> response) {
                                    // Retrofit gives a null body for non-2xx replies or an empty
                                    // body; that case is passed to onFailure so the loading dialog
                                    // is still dismissed.
                                    ManageBeneficiaryRes res = response.body();
                                    if (res != null) {
                                        Dialogs.dismissLoading();
                                        // Only response code "1000", compared ignoring case,
                                        // counts as success; any other code shows the server's
                                        // message and keeps the item in the list.
                                        if (res.getResponseCode().equalsIgnoreCase("1000")) {
                                            beneficiaries.remove(beneficiary);
                                            // A full refresh redraws every row, which also updates
                                            // the positions the delete buttons report.
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            Dialogs.showMessageDialog(context, res.getResponseMsg());
                                        }
                                    } else {
                                        onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                                    }
                                }

                                @Override
                                public void onFailure(Call<ManageBeneficiaryRes> call, Throwable t) {
                                    // Shared by transport errors and the null-body case above; it
                                    // hides the loading dialog and shows a fixed message, never
                                    // the text in t.
                                    t.printStackTrace();
                                    Dialogs.dismissLoading();
                                    Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                                }
                            });
                        } else {
                            Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
                        }
                    } else {
                        Dialogs.showToast(context, getString(R.string.network_msg));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add button is wired to this listener, in onCreateView.
        if (view.getId() == R.id.btn_add_beneficiary) {
            Intent intent = new Intent(context, AddBeneficiaryActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the add screen is already in the task, the
            // activities above it are closed and it is brought forward instead of a second copy
            // being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_beneficiary_list, container, false);
        // A new empty list is made for each view creation; the adapter built next is bound to this
        // exact instance.
        beneficiaries = new ArrayList<>();

        adapter = new BeneficiaryAdapter(context, beneficiaries, this);

        EmptyRecyclerView bene_rv = v.findViewById(R.id.rv_beneficiary);
        bene_rv.setLayoutManager(new LinearLayoutManager(context));
        bene_rv.setItemAnimator(new DefaultItemAnimator());
        bene_rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        bene_rv.setAdapter(adapter);
        bene_rv.setEmptyView(v.findViewById(R.id.empty_view));

        Button addBeneficiaryBtn = v.findViewById(R.id.btn_add_beneficiary);
        addBeneficiaryBtn.setOnClickListener(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching in onResume, not in onCreateView, means the list also reloads when the user
        // comes back from the add screen.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                Dialogs.showLoading(context);
                JsonObject params = new JsonObject();
                params.addProperty("aggreatorId", "YOUR_AGGREGATOR_ID");
                // Here the id is the logged-in user's, which selects whose beneficiaries the
                // server returns.
                params.addProperty("id", userInfo.getId());
                ApiClient.getInstance(context).callBeneficiaryList(params).enqueue(new Callback<ManageBeneficiaryRes>() {
                    @Override
                    public void onResponse(Call<ManageBeneficiaryRes> call, Response<ManageBeneficiaryRes> response) {
                        ManageBeneficiaryRes res = response.body();
                        if (res != null) {
                            Dialogs.dismissLoading();
                            if (res.getResponseCode().equalsIgnoreCase("1000")) {
                                // Clear then addAll keeps the same list object the adapter holds,
                                // so a reload replaces the contents without rebinding the adapter.
                                beneficiaries.clear();
                                beneficiaries.addAll(res.getBeneficiaryList());
                                adapter.notifyDataSetChanged();
                            } else {
                                Dialogs.showMessageDialog(context, res.getResponseMsg());
                            }
                        } else {
                            // A null body goes down the same failure path as a transport error.
                            onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageBeneficiaryRes> call, Throwable t) {
                        t.printStackTrace();
                        Dialogs.dismissLoading();
                        Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                    }
                });
            } else {
                Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
            }
        } else {
            Dialogs.showToast(context, getString(R.string.network_msg));
        }
    }

    /**
     * Non-static inner adapter that reads the given list and reports delete taps to the listener;
     * its own context field shadows the fragment's.
     */
    final class BeneficiaryAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<BeneficiaryList> items;
        TariffPlanItemListener listener;

        public BeneficiaryAdapter(Context context, List<BeneficiaryList> items, TariffPlanItemListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list directly, so it changes as soon as the fragment
            // changes that list.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_beneficiary_list, parent, false);
            return new BeneficiaryViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast relies on onCreateViewHolder returning only BeneficiaryViewHolder
            // instances, since there is a single view type.
            final BeneficiaryViewHolder beneficiaryHolder = (BeneficiaryViewHolder) holder;

            BeneficiaryList beneficiaryList = items.get(position);
            beneficiaryHolder.nameView.setText(beneficiaryList.getName());
            // Details go on three lines, for example account "0012", bank "City Bank", branch
            // "Main" gives "0012\nCity Bank\nMain".
            beneficiaryHolder.detailsView.setText(String.format("%s\n%s\n%s", beneficiaryList.getAccountNo(), beneficiaryList.getBankName(), beneficiaryList.getBranchName()));

            // A new listener is set on every bind because holders are recycled across rows.
            beneficiaryHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bind-time position,
                    // so it matches the row's current place after earlier removals.
                    listener.onPlanClicked(beneficiaryHolder.deleteButton, beneficiaryHolder.getAdapterPosition());
                }
            });
        }

        /**
         * Looks up the row's three views once when the holder is created, so binding only sets
         * text and listeners.
         */
        public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView detailsView;
            ImageView deleteButton;

            public BeneficiaryViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_bene_name);
                detailsView = itemView.findViewById(R.id.tv_bene_details);
                deleteButton = itemView.findViewById(R.id.iv_bene_delete);
            }
        }
    }
}
