package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

/**
 * The home screen's recharge shortcuts: mobile, data card and DTH, in the wallet menu's row layout.
 */
public final class HomeShortcutAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Parallel arrays: entry i of each belongs to the same tile.
     */
    private String[] titles = new String[]{"Mobile", "Data\nCard", "DTH"};
    private int[] icons = new int[]{R.mipmap.mobile_icon, R.mipmap.data_card, R.mipmap.d2h};

    /**
     * The screens the tiles open; the listener receives these ids, not positions.
     */
    int[] screenIds = new int[]{101, 102, 103};
    FragmentCallback listener;

    public HomeShortcutAdapter(Context context, FragmentCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_wallet, parent, false);
        return new ShortcutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShortcutViewHolder mHolder = (ShortcutViewHolder) holder;
        mHolder.binding.tvWallet.setText(titles[position]);
        mHolder.binding.tvWallet.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        mHolder.binding.tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValue(screenIds[mHolder.getAdapterPosition()]);
            }
        });
    }

    final class ShortcutViewHolder extends RecyclerView.ViewHolder {
        private WalletRowBindingBase binding;

        ShortcutViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // each tile takes a quarter of the screen width, as the wallet menu's do
            binding.tvWallet.setLayoutParams(new LinearLayout.LayoutParams(InputUtils.getScreenWidth(context) / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
