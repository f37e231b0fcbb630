/*
 * Builds a fixed wallet menu of four entries from three parallel arrays, titles, icons and ids,
 * all read at the same position. Each entry shows its title with its icon above it, and a tap
 * sends the entry's id to the callback's onValue. The arrays must stay the same length, since the
 * count comes from the titles alone.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

public final class WalletMenuAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The line breaks in the titles split two word labels over two lines.
     */
    private String[] menuTitles = new String[]{"Add\nMoney", "Send\nMoney",
            "Passbook", "Request\nMoney"};
    private int[] menuIcons = new int[]{R.mipmap.wallet_add, R.mipmap.wallet_send, R.mipmap.wallet_passbook,
            R.mipmap.wallet_receive};

    int[] menuIds = new int[]{201, 202, 203, 204};
    FragmentCallback listener;

    public WalletMenuAdapter(Context context, FragmentCallback listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return menuTitles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_wallet, parent, false);
        return new WalletMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WalletMenuViewHolder mHolder = (WalletMenuViewHolder) holder;
        mHolder.binding.tvWallet.setText(menuTitles[position]);
        // The icon goes in the top slot of the four compound drawables, so it sits above the
        // title.
        mHolder.binding.tvWallet.setCompoundDrawablesWithIntrinsicBounds(0, menuIcons[position], 0, 0);
        mHolder.binding.tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up by the holder's position at tap time, so a tap on "Passbook"
                // sends the third id.
                listener.onValue(menuIds[mHolder.getAdapterPosition()]);
            }
        });
    }

    final class WalletMenuViewHolder extends RecyclerView.ViewHolder {
        private WalletRowBindingBase binding;

        WalletMenuViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // each menu entry takes a quarter of the screen width
            binding.tvWallet.setLayoutParams(new LinearLayout.LayoutParams(InputUtils.getScreenWidth(context) / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
