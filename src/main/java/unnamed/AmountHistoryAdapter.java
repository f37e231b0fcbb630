/*
 * Shows a list of transaction history entries as rows that each hold only the recharge amount, and
 * reports row taps to a listener. The adapter inflates one row layout per holder, binds the amount
 * text on each bind, and passes the tapped row's current position to the listener's onPlanClicked.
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

public final class AmountHistoryAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<TxnHistoryResponse> items;
    TariffPlanItemListener listener;

    public AmountHistoryAdapter(Context context, List<TxnHistoryResponse> items, TariffPlanItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_amount_history, parent, false);
        return new AmountHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AmountHistoryViewHolder mHolder = (AmountHistoryViewHolder) holder;
        TxnHistoryResponse item = items.get(position);
        // The amount follows the currency string from resources with nothing between them, so an
        // amount of "100" shows as that string directly followed by "100".
        mHolder.binding.tvAmountRow.setText(context.getString(R.string.Rs) + item.getRechargeAmt());
        mHolder.binding.tvAmountRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after rows move.
                listener.onPlanClicked(v, mHolder.getAdapterPosition());
            }
        });
    }

    static final class AmountHistoryViewHolder extends RecyclerView.ViewHolder {
        private AmountRowBindingBase binding;

        public AmountHistoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
