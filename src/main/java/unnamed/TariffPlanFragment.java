/*
 * Lists the tariff plans passed under "Plans" and, when one is tapped, returns its price to the
 * hosting activity and finishes it. The activity gets RESULT_OK with a "price" extra written with
 * two decimals, or RESULT_CANCELED when the plan's price is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.TariffPlanModel;

import java.util.List;
import java.util.Locale;

public final class TariffPlanFragment extends Fragment {

    private Context context;
    private TariffListBindingBase binding;
    private List<TariffPlanModel> plans;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView uses it for inflation, the adapter, the layout manager and the
        // divider; onAttach runs before onCreateView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tariff_plan, container);
        // Arguments must be present. If the value under "Plans" is not a List, plans stays null
        // and is passed to the adapter as is.
        Bundle extras = getArguments();
        if (extras.getSerializable("Plans") instanceof List)
            plans = (List) extras.getSerializable("Plans");

        TariffPlansAdapter adapter = new TariffPlansAdapter(context, plans, new TariffPlanItemListener() {
            @Override
            public void onPlanChanged(int pos) {

            }

            @Override
            public void onPlanClicked(View v, int position) {
                Intent data = new Intent();
                // position indexes plans directly, so the adapter must show the list in the same
                // order.
                TariffPlanModel plan = plans.get(position);
                if (TextUtils.isEmpty(plan.getPrice())) {
                    Toast.makeText(getActivity(), "Invalid Amount.", Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_CANCELED, data);
                } else {
                    // Leading non-digits are stripped first, then every character except digits
                    // and dots. For example, "Rs. 1,299.5" becomes "1,299.5" and then "1299.5".
                    // Without the first step, the dot after "Rs" would survive and give ".1299.5".
                    float price = InputUtils.parseAmount(plan.getPrice().replaceFirst("^\\D+", "").replaceAll
                            ("[^0-9.]", ""));
                    // Locale.US keeps the decimal separator a dot whatever the device locale.
                    data.putExtra("price", String.format(Locale.US, "%.02f", price));
                    getActivity().setResult(Activity.RESULT_OK, data);
                }
                // The activity finishes in both branches, so any tap returns to the caller at
                // once.
                getActivity().finish();
            }
        });
        binding.rvTariff.setLayoutManager(new LinearLayoutManager(context));
        binding.rvTariff.setAdapter(adapter);
        binding.rvTariff.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.rvTariff.setEmptyView(binding.emptyView);


        return binding.getRoot();
    }

}
