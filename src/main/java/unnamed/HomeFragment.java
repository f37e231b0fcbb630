/*
 * Home screen with two horizontal menu lists and a transaction history list kept in step with the
 * app's stored history through a local broadcast. The menu adapters report selections to this
 * fragment as FragmentCallback, and onValue forwards them to the host's callback. The history list
 * is built one second after view creation from app.getTxnHistory(); tapping a history row packs a
 * bundle naming which recharge screen to open and sends it to the host. The broadcast receiver is
 * registered in onAttach and removed in onDetach, and it refills the same history list on each
 * update.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements FragmentCallback {

    /**
     * Shared by the history adapter and the receiver; both refill it in place so the adapter keeps
     * pointing at the same list.
     */
    List<TxnHistoryResponse> history = new ArrayList<>();
    /**
     * Null until the delayed setup in onCreateView runs, and the receiver skips updates while it
     * is null.
     */
    private TransactionHistoryAdapter historyAdapter;

    private HomeScreenBinding binding;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onValue(Object value) {
        // Passes menu selections straight up to the host; without a host callback they are
        // dropped.
        if (callback != null) {
            callback.onValue(value);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registered on attach rather than on view creation so it covers the whole attachment;
        // onDetach unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, new IntentFilter("com.galsalix.action.HISTORY_UPDATE"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_screen, container);

        WalletMenuAdapter walletMenuAdapter = new WalletMenuAdapter(context, this);
        // Nested scrolling is turned off so this horizontal list does not join the parent's nested
        // scrolling.
        binding.walletMenuRecycler.setNestedScrollingEnabled(false);
        binding.walletMenuRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.walletMenuRecycler.setAdapter(walletMenuAdapter);

        HomeShortcutAdapter shortcutAdapter = new HomeShortcutAdapter(context, this);
        binding.shortcutRecycler.setNestedScrollingEnabled(false);
        binding.shortcutRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.shortcutRecycler.setAdapter(shortcutAdapter);

        // The history setup runs after 1000 ms on the handler of the thread that calls
        // onCreateView, which is the UI thread; until then the history list and adapter stay empty
        // and unset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                history.clear();
                history.addAll(app.getTxnHistory());
                // The whole history section is hidden when there are no records and shown when
                // there is at least one.
                if (history.size() > 0) {
                    binding.historyContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.historyContainer.setVisibility(View.GONE);
                }
                historyAdapter = new TransactionHistoryAdapter(context, history, new TariffPlanItemListener() {
                    @Override
                    public void onPlanChanged(int position) {

                    }

                    @Override
                    public void onPlanClicked(View v, int position) {
                        TxnHistoryResponse model = history.get(position);
                        Bundle b = new Bundle();
                        // Upper-casing makes the match ignore case, e.g. "postpaid" becomes
                        // "POSTPAID", giving fragment_type 101 and recharge_type 1. A type that
                        // matches no case puts neither key, so the bundle carries only the model.
                        switch (model.getRechargeType().toUpperCase()) {
                            case "DTH":
                                b.putInt("fragment_type", 103);
                                b.putInt("recharge_type", -1);
                                break;
                            case "DATACARD":
                                b.putInt("fragment_type", 102);
                                b.putInt("recharge_type", 0);
                                break;
                            case "POSTPAID-DATACARD":
                                b.putInt("fragment_type", 102);
                                b.putInt("recharge_type", 1);
                                break;
                            case "PREPAID":
                                b.putInt("fragment_type", 101);
                                b.putInt("recharge_type", 0);
                                break;
                            case "POSTPAID":
                                b.putInt("fragment_type", 101);
                                b.putInt("recharge_type", 1);
                                break;
                        }
                        // The full history record goes with the bundle so the target screen
                        // receives the earlier recharge's details.
                        b.putSerializable("history_model", model);
                        callback.onValue(b);
                    }
                });
                binding.historyRecycler.setLayoutManager(new LinearLayoutManager(context));
                binding.historyRecycler.setAdapter(historyAdapter);
                binding.historyRecycler.setNestedScrollingEnabled(true);
                binding.historyRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            }
        }, 1000);

        return binding.getRoot();
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The action is checked first because a switch on a null String throws
            // NullPointerException.
            if (intent != null && intent.getAction() != null) {
                getFragmentTag();
                new StringBuilder("action --> ").append(intent.getAction());
                LogUtils.logDebug();
                switch (intent.getAction()) {
                    case "com.galsalix.action.HISTORY_UPDATE":
                        // Updates that arrive before the delayed setup has created the adapter are
                        // ignored; the setup reads the latest history itself.
                        if (history != null && historyAdapter != null) {
                            history.clear();
                            history.addAll(app.getTxnHistory());
                            if (history.size() > 0) {
                                binding.historyContainer.setVisibility(View.VISIBLE);
                            } else {
                                binding.historyContainer.setVisibility(View.GONE);
                            }
                            historyAdapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();

        // Matches the registration in onAttach, so the receiver does not outlive the attachment.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    /**
     * Tag built from the class's simple name.
     */
    public static String getFragmentTag() {
        return HomeFragment.class.getSimpleName();
    }
}
