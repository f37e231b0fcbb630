/*
 * Retrofit callback for the passbook list request. A non-null body is appended to the fragment's
 * passbooks list and the adapter is refreshed; a null body or a failed call dismisses the loading
 * dialog and shows a generic error.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.PassbookResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PassbookCallback implements Callback<List<PassbookResponse>> {

    /**
     * The fragment whose package-private passbooks and adapter fields this callback updates.
     * onCreateView creates the adapter before the call is enqueued.
     */
    final PassbookFragment fragment;

    PassbookCallback(PassbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<List<PassbookResponse>> call, @NonNull Response<List<PassbookResponse>> response) {
        final List<PassbookResponse> body = response.body();
        if (body != null) {
            Dialogs.dismissLoading();
            // Entries are added after whatever the list already holds, and the adapter is then
            // told the whole data set changed.
            fragment.passbooks.addAll(body);
            fragment.adapter.notifyDataSetChanged();
        } else {
            onFailure(call, new Throwable(fragment.getString(R.string.str_response_error_msg)));
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<PassbookResponse>> call, @NonNull Throwable t) {
        t.printStackTrace();
        Dialogs.dismissLoading();
        Dialogs.showMessageDialog(fragment.context, fragment.getString(R.string.temp_error_msg));
    }
}
