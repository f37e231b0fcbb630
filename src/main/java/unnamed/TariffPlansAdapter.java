/*
 * Shows tariff plans as rows whose four text views are filled from the plan's price, benefits,
 * validity and talktime, with fallbacks when a value is empty, and passes tapped rows to the
 * listener by current position. TextUtils.isEmpty treats null and an empty string alike in each
 * fallback.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.TariffPlanModel;

import java.util.List;

public final class TariffPlansAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TariffPlanModel> tariffs;
    TariffPlanItemListener listener;

    public TariffPlansAdapter(Context context, List<TariffPlanModel> tariffs, TariffPlanItemListener listener) {
        this.context = context;
        this.tariffs = tariffs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tariffs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tariff_plans, parent, false);
        return new TariffPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TariffPlanViewHolder mHolder = (TariffPlanViewHolder) holder;
        TariffPlanModel tariff = tariffs.get(position);
        // The view named talkTime holds the price: the currency string, a space, then the price,
        // or nothing after the space when the price is empty.
        mHolder.binding.talkTime.setText(String.format(context.getString(R.string.Rs) + " %s", TextUtils.isEmpty(tariff.getPrice()) ? "" : tariff.getPrice()));
        // Benefits win when present; otherwise the talktime is formatted into the str_talktime
        // string, even if it is empty too.
        mHolder.binding.validity.setText(TextUtils.isEmpty(tariff.getBenefits()) ? String.format(context.getString(R.string.str_talktime), tariff.getTalktime()) : tariff.getBenefits());
        mHolder.binding.tariffPrice.setText(String.format(context.getString(R.string.str_validity), TextUtils.isEmpty(tariff.getValidity()) ? "" : tariff.getValidity()));
        // An empty talktime gives "NA" with no currency prefix; "50" gives the currency string
        // directly followed by "50".
        mHolder.binding.tariffBenefit.setText(String.format(context.getString(R.string.str_talk_time), TextUtils.isEmpty(tariff.getTalktime()) ? "NA" : context.getString(R.string.Rs) + tariff.getTalktime()));
        mHolder.binding.tariffContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlanClicked(v, mHolder.getAdapterPosition());
            }
        });
    }

    final class TariffPlanViewHolder extends RecyclerView.ViewHolder {
        private TariffBindingBase binding;

        public TariffPlanViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
