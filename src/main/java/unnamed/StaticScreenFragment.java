/*
 * Shows a web page chosen by an integer screen type from the fragment arguments. Types 3 and 4
 * each load a fixed page, and 9 also sets the bottom text. Any other value leaves the WebView
 * blank. Page loading and link handling go through StaticWebViewClient, which shows and hides the
 * loading dialog.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;

public final class StaticScreenFragment extends BaseFragment {
    private WebPageBindingBase binding;
    private int screenType = -1;

    /**
     * Only the first vararg is stored, and calling with no argument throws
     * ArrayIndexOutOfBoundsException.
     */
    public static StaticScreenFragment newInstance(int... screenType) {
        Bundle args = new Bundle();
        args.putInt("screen_type", screenType[0]);
        StaticScreenFragment fragment = new StaticScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_static_screen, container);

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        screenType = getArguments().getInt("screen_type");

        // Any exception while configuring or loading is printed, and the inflated view is still
        // returned.
        try {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setSupportMultipleWindows(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The client is set before loadUrl so the first load already reports its start and
            // finish.
            binding.webView.setWebViewClient(new StaticWebViewClient(this));
            String url = "";
            if (screenType == 3) { // terms and conditions
                url = "https://walletadmin.example/app/jsp/tnc.html";
                binding.webView.loadUrl(url);
            } else if (screenType == 4) { // support
                url = "https://walletadmin.example/app/jsp/support.html";
                binding.webView.loadUrl(url);
            } else if (screenType == 9) { // about
                binding.tvBottomText.setText("App Version : 1.3.0\nIssued by Acme Payments");
                url = "https://cms-india.example/static/app/index.html";

                binding.webView.loadUrl(url);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return binding.getRoot();
    }
}
