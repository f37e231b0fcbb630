/*
 * Shows recharge transactions as rows with an icon chosen by recharge type, the number, the
 * amount, the date and the status, and passes a tapped row's current position to the listener.
 * Each bind sets the icon in every case, clearing it for unknown types, so a recycled holder keeps
 * no icon from the entry it showed before.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;

import java.util.List;

import org.apache.commons.lang.WordUtils;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TxnHistoryResponse> history;
    TariffPlanItemListener listener;

    public TransactionHistoryAdapter(Context context, List<TxnHistoryResponse> history, TariffPlanItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.history = history;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_transaction_history, parent, false);
        return new TransactionHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TransactionHistoryViewHolder mHolder = (TransactionHistoryViewHolder) holder;
        TxnHistoryResponse transaction = history.get(position);
        // The type is uppercased before matching, so "Postpaid-Datacard" or "prepaid" match their
        // cases; postpaid and prepaid share the mobile icon, and both data card types share one
        // icon.
        switch (transaction.getRechargeType().toUpperCase()) {
            case "DTH":
                mHolder.binding.ivType.setImageResource(R.mipmap.d2h);
                break;
            case "POSTPAID":
            case "PREPAID":
                mHolder.binding.ivType.setImageResource(R.mipmap.mobile_icon);
                break;
            case "DATACARD":
            case "POSTPAID-DATACARD":
                mHolder.binding.ivType.setImageResource(R.mipmap.data_card);
                break;
            default:
                // A type outside the listed cases shows no icon.
                mHolder.binding.ivType.setImageDrawable(null);
                break;
        }

        mHolder.binding.tvNumber.setText(transaction.getRechargeNumber());
        // The amount follows the currency string with no space between them.
        mHolder.binding.tvAmount.setText(context.getString(R.string.Rs) + transaction.getRechargeAmt());
        mHolder.binding.tvDate.setText(transaction.getRechargeDate());
        // The status is lowercased, then each word capitalized, so "SUCCESS" shows as "Success".
        mHolder.binding.tvStatus.setText(WordUtils.capitalize(transaction.getStatus().toLowerCase()));
        mHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder at tap time, so it matches the row even after
                // the list shifts.
                listener.onPlanClicked(v, mHolder.getAdapterPosition());
            }
        });
    }

    public final class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {
        private TransactionItemBinding binding;

        public TransactionHistoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
