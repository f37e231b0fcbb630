/*
 * Passbook list screen. onCreateView builds the RecyclerView over the shared passbooks list and,
 * when online and logged in, requests the wallet's entries, which PassbookCallback adds to the
 * list. onPlanChanged, or onPlanClicked in selection mode, toggles entries in selectedPassbooks
 * and keeps the host activity's action mode title in step. A local broadcast, handled only between
 * onResume and onPause, can ask for a download. downloadReport then posts the selection,
 * saveReportFile writes the returned PDF to external Documents storage, and a dialog offers to
 * open it. Storage permission is requested first, and onResult completes the download and clears
 * the selection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.PassbookDetailActivity;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.PassbookResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use the {@link PassbookFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PassbookFragment extends BaseFragment implements TariffPlanItemListener, PermissionHelper.PermissionCallback {

    private PassbookBinding binding;
    /**
     * The same list object is given to the adapter and filled by PassbookCallback, so it has to be
     * changed in place rather than replaced.
     */
    List<PassbookResponse> passbooks = new ArrayList<>();
    PassbookAdapter adapter;
    /**
     * Set by saveReportFile and read by the open-file dialog after a successful save.
     */
    private File reportFile;
    private List<PassbookResponse> selectedPassbooks = new ArrayList<>();
    /**
     * Kept in step with selectedPassbooks: entering selection mode starts the list with one entry,
     * and leaving it clears both.
     */
    private boolean selectionMode = false;

    public PassbookFragment() {
        // Required empty public constructor
    }

    public static PassbookFragment newInstance() {
        return new PassbookFragment();
    }

    /**
     * Copies the response body in 4096-byte chunks into Report_ plus the current time in
     * milliseconds plus .pdf, under the external Documents directory. It returns true only after
     * the full copy and flush, and returns false on any IOException while copying or closing.
     * reportFile is set before the copy starts.
     */
    private boolean saveReportFile(ResponseBody body) {
        try {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOCUMENTS;
            File myDir = new File(filePath); // Creates the folder
            // The directory is created only when it is missing, including any missing parent
            // folders.
            if (!myDir.exists())                    // Check to avoid overwriting
                myDir.mkdirs();                 // Makes the directory

            reportFile = new File(filePath, "Report_" + System.currentTimeMillis() + ".pdf"); // Enter file name

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {

                byte[] buffer = new byte[4096];

                // OkHttp reports -1 when the length is unknown. The value is used only in the
                // progress text.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(reportFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    // read returns -1 at the end of the stream, which ends the copy.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    getTagName();
                    new StringBuilder("file download --> ").append(fileSizeDownloaded).append(" of ").append(fileSize);
                    LogUtils.d();
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // The streams are closed in finally, so a failed copy still releases them. An
                // IOException while closing reaches the outer catch and returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static String getTagName() {
        return PassbookFragment.class.getSimpleName();
    }

    /**
     * Handles only the menu-update action. When the download extra is true, storage permission is
     * requested first, and the selection is cleared only after downloadReport has been called
     * directly.
     */
    private BroadcastReceiver menuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getTagName();
            new StringBuilder(" action --> ").append(intent.getAction());
            LogUtils.d();
            getTagName();
            new StringBuilder(" action_download --> ").append(intent.getBooleanExtra("action_download", false));
            LogUtils.d();
            if (intent.getAction() == null)
                return;

            if (intent.getAction().equals("com.galsalix.action.MENU_UPDATE")) {
                if (intent.getBooleanExtra("action_download", false)) {
                    if (PermissionHelper.requestPermissions(PassbookFragment.this, 204, R.string.permission_gallery, PermissionHelper.storagePermissions)) {
                        downloadReport();
                    } else {
                        // The selection stays for onResult, which downloads it once granted.
                        return;
                    }
                }
                // The selection is reset here both after a direct download and when no download
                // was asked for. The adapter is given -1 instead of a row index.
                selectionMode = false;
                selectedPassbooks.clear();
                adapter.toggleSelection(-1);
            }
        }
    };

    @Override
    public void onPlanChanged(int position) {
        toggleSelection(position);
    }

    @Override
    public void onPlanClicked(View view, int position) {
        if (selectionMode) {
            toggleSelection(position);
        } else {
            PassbookDetailActivity.start(context, passbooks.get(position));
        }
    }

    /**
     * Outside selection mode, the first toggle enters it with this entry as the only selection and
     * starts the activity's action mode if none is running. Inside it, the entry's getSelected
     * flag decides whether it is removed or added. When the list empties, selection mode ends and
     * the action mode finishes; otherwise the title shows the count, such as 3 Selected. The
     * adapter is updated last.
     */
    private void toggleSelection(int position) {
        PassbookResponse passbookResponse = passbooks.get(position);
        if (selectionMode) {
            // With selection mode on but nothing selected, the method returns without changing the
            // adapter.
            if (selectedPassbooks.size() <= 0) {
                return;
            }
            if (passbookResponse.getSelected()) {
                if (selectedPassbooks.contains(passbookResponse)) {
                    selectedPassbooks.remove(passbookResponse);
                }
            } else {
                selectedPassbooks.add(passbookResponse);
            }

            if (selectedPassbooks.size() == 0) {
                selectionMode = false;
                ((BaseActivity) context).actionMode.finish();
            } else {
                ((BaseActivity) context).actionMode.setTitle(selectedPassbooks.size() + " Selected");
            }
        } else {
            selectionMode = true;
            selectedPassbooks.clear();
            selectedPassbooks.add(passbookResponse);
            if (((BaseActivity) context).actionMode == null)
                ((BaseActivity) context).actionMode = ((BaseActivity) context).startActionMode(((BaseActivity) context).actionModeCallback);

            ((BaseActivity) context).actionMode.setTitle(selectedPassbooks.size() + " Selected");
        }
        adapter.toggleSelection(position);
    }

    private void downloadReport() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Nothing is sent when the selection is empty. When offline, only a toast is shown.
            if (selectedPassbooks.size() <= 0) {
                return;
            }
            Dialogs.showLoading(context);
            // The client here is built from the str_receipt_url string rather than from a context,
            // and the selected entries are sent as the request body.
            ApiClient.getInstance(getString(R.string.str_receipt_url)).callReceiptApi(selectedPassbooks).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        Dialogs.dismissLoading();
                        // Saving happens inside the response callback, after the loading dialog
                        // has been dismissed. A failed save shows a toast and offers no file to
                        // open.
                        if (saveReportFile(body)) {
                            Dialogs.showDoubleButtonDialog(context, context.getString(R.string.str_report_generated_success), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button opens the file. The which value is
                                    // compared with the btn_positive view id.
                                    if (which != R.id.btn_positive)
                                        return;
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The saved file is offered to a viewer through a file Uri
                                        // typed as PDF. Any exception while starting the activity
                                        // is caught and reported with a toast.
                                        intent.setDataAndType(Uri.fromFile(reportFile), "application/pdf");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        context.startActivity(intent);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        Dialogs.showToast(context, context.getString(R.string.str_open_intent_error));
                                    }
                                }
                            });
                        }
                        else {
                            Dialogs.showToast(context, context.getString(R.string.str_report_generate_fail));
                        }
                    } else {
                        onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Dialogs.dismissLoading();
                    Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                }
            });
        } else {
            Dialogs.showToast(context, getString(R.string.network_msg));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_passbook, container);

        // The adapter receives this fragment as its listener, which is how onPlanChanged and
        // onPlanClicked get called with positions in passbooks.
        adapter = new PassbookAdapter(context, passbooks, this);
        binding.rvPassbook.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPassbook.setAdapter(adapter);
        binding.rvPassbook.setEmptyView(binding.emptyView);
        binding.rvPassbook.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        if (NetworkUtils.isNetworkAvailable(context)) {
            // The list is fetched only when session marks the user as logged in and userInfo is
            // present. The wallet id and aggreator id both come from userInfo.
            if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                Dialogs.showLoading(context);
                UserRequest request = new UserRequest();
                request.setWalletId(userInfo.getWalletId());
                request.setAggreatorId(userInfo.getAggreatorId());
                // The adapter and the list already exist at this point, and PassbookCallback needs
                // both when the response arrives.
                ApiClient.getInstance(context).callShowPassbookApi(request).enqueue(new PassbookCallback(PassbookFragment.this));
            } else {
                Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
            }
        } else {
            Dialogs.showToast(context, getString(R.string.network_msg));
        }
        return binding.getRoot();
    }

    /**
     * Handles the result of the storage permission request made before downloading a report.
     */
    @Override
    public void onResult(int requestCode, boolean result) {
        // 204 is the code the broadcast receiver uses when it asks for storage permission. A grant
        // downloads and then clears the selection; a denial shows a toast and clears it, so the
        // selection ends in both cases.
        if (requestCode == 204) {
            if (result) {
                downloadReport();
                selectionMode = false;
                selectedPassbooks.clear();
                adapter.toggleSelection(-1);
            } else {
                Dialogs.showToast(context, context.getString(R.string.permission_rationale_media));
                selectionMode = false;
                selectedPassbooks.clear();
                adapter.toggleSelection(-1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered in onPause to pair with the registration in onResume, so download
        // broadcasts are handled only while the fragment is resumed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(menuUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(context).registerReceiver(menuUpdateReceiver, new IntentFilter("com.galsalix.action.MENU_UPDATE"));
    }

}
