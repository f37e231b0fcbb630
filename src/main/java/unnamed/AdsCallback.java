/*
 * Handles the reply to the advertisement request started by SuccessFragment. A body with code 200
 * sets the ad image and the click-through link. A null body, any other code or a transport error
 * ends in onFailure, which shows a bundled fallback drawable instead. Both paths write into the
 * fragment's context and binding, so that view must still exist when Retrofit delivers the
 * callback.
 */
package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.ui.transactionresult.AdsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AdsCallback
        implements Callback<AdsResponse>
{

    @Override
    public final void onFailure(Call<AdsResponse> call, Throwable throwable)
    {
        throwable.printStackTrace();
        Glide.with(fragment.context).load(Integer.valueOf(R.drawable.amazon)).into(fragment.binding.ivAdvertisement);
    }

    @Override
    public final void onResponse(Call<AdsResponse> call, Response<AdsResponse> response)
    {
        AdsResponse adsResponse = response.body();
        if(adsResponse != null)
        {
            // A body is present but its code is not 200, for example 500. The code's text becomes
            // the throwable message, so the same fallback image is shown.
            if(adsResponse.getCode().intValue() != 200)
            {
                onFailure(call, new Throwable(String.valueOf(adsResponse.getCode())));
                return;
            }
            // An empty content string falls back to the bundled drawable; otherwise the content
            // itself is Glide's image source, center-cropped.
            Glide.with(fragment.context).load(TextUtils.isEmpty(adsResponse.getMessage().getContent()) ? Integer.valueOf(R.drawable.amazon) : adsResponse.getMessage().getContent()).apply(new RequestOptions().centerCrop()).into(fragment.binding.ivAdvertisement);
            // adUrl is replaced only on this path, so after any failure the fragment keeps its
            // default link.
            fragment.adUrl = adsResponse.getMessage().getContentValues().getRedirecturl();
            return;
        } else
        {
            onFailure(call, new Throwable(fragment.context.getString(R.string.str_response_error_msg)));
            return;
        }
    }

    AdsCallback(SuccessFragment fragment)
    {
        this.fragment = fragment;
    }

    final SuccessFragment fragment;
}
