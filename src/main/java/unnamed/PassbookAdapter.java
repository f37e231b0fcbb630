/*
 * Shows passbook entries as selectable rows, each laid out as a credit or a debit with its own
 * icon and amount. Taps and long presses report the row's current position to the listener, and
 * toggleSelection flips or clears the selected flag kept on each entry, then notifies the list so
 * affected rows rebind with the matching background. The entries live in the list handed to the
 * constructor, which getItemCount treats as empty when null.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.PassbookResponse;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.WordUtils;

public final class PassbookAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PassbookResponse> passbook;
    TariffPlanItemListener listener;

    public PassbookAdapter(Context context, List<PassbookResponse> passbook, TariffPlanItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.passbook = passbook;
    }


    @Override
    public int getItemCount() {
        return passbook != null ? passbook.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_passbook, parent, false);
        return new PassbookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PassbookViewHolder mHolder = (PassbookViewHolder) holder;
        PassbookResponse passbookResponse = passbook.get(position);

        // Both branches set a background because holders are recycled; without the else, a row
        // showing an unselected entry could keep the highlight of the entry it showed before.
        if (passbookResponse.getSelected()) {
            mHolder.binding.container.setBackground(ContextCompat.getDrawable(context, R.color.colorSelection));
        } else {
            mHolder.binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.ripple_effect_primary));
        }

        float credit = InputUtils.parseAmount(passbookResponse.getTxnCredit());
        float debit = InputUtils.parseAmount(passbookResponse.getTxnDebit());
        // Credit is checked first, so an entry with both amounts positive is shown as a credit;
        // every other entry, one with no amount too, is shown as a debit.
        if (credit > 0) {
            // The description is lowercased then capitalized word by word, so "ADDED TO WALLET"
            // shows as "Added To Wallet".
            mHolder.binding.tvDescription.setText(WordUtils.capitalize(passbookResponse.getTxnDesc().toLowerCase()));
            mHolder.binding.tvTxnId.setText("For txn #" + passbookResponse.getTxnId());
            mHolder.binding.tvDate.setText(passbookResponse.getTxnDate());
            // With the default locale, a credit of 150.5 shows as the rupee sign followed by
            // 150.50; the decimal mark follows that locale.
            mHolder.binding.tvAmount.setText(String.format(Locale.getDefault(), "\u20B9%.02f", credit));
            // Only a description equal to "added to wallet", ignoring case, gets the add icon;
            // every other credit gets the receive icon.
            if (passbookResponse.getTxnDesc().toLowerCase().equalsIgnoreCase("added to wallet")) {
                mHolder.binding.ivIcon.setImageResource(R.mipmap.wallet_add);
            } else {
                mHolder.binding.ivIcon.setImageResource(R.mipmap.wallet_receive);
            }
        } else {
            mHolder.binding.tvDescription.setText(WordUtils.capitalize(passbookResponse.getTxnDesc().toLowerCase()));
            mHolder.binding.tvTxnId.setText("For txn # " + passbookResponse.getTxnId());
            mHolder.binding.tvDate.setText(passbookResponse.getTxnDate());
            mHolder.binding.tvAmount.setText(String.format(Locale.getDefault(), "\u20B9%.02f", debit));
            // Every debit uses the send icon whatever its description.
            mHolder.binding.ivIcon.setImageResource(R.mipmap.wallet_send);
        }

        mHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlanClicked(v, mHolder.getAdapterPosition());
            }
        });


        mHolder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press reports the position to onPlanChanged, kept apart from the tap's
                // onPlanClicked.
                listener.onPlanChanged(mHolder.getAdapterPosition());
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
    }

    // a negative position clears the selection of all entries
    public void toggleSelection(int pos) {
        if (pos >= 0) {
            // Only the entry at pos flips and only that row is notified, so other selections stay
            // as they are.
            passbook.get(pos).setSelected((!passbook.get(pos).getSelected()));
            notifyItemChanged(pos);
        } else {
            for (PassbookResponse passbookResponse : passbook) {
                passbookResponse.setSelected(false);
            }
            // Every row may have changed, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }

    final class PassbookViewHolder extends RecyclerView.ViewHolder {
        private PassbookItemBinding binding;

        PassbookViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
