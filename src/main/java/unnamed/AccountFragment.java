/*
 * Shows and edits the signed-in user's account: it loads the profile from the server when the view
 * is created, lets the user pick, crop and zoom a profile picture, starts KYC verification and
 * opens the password change screen. Clicks reach onClick from views registered in onCreateView,
 * and image picking may wait on PermissionHelper, which reports back through onResult. Picked
 * images and KYC outcomes return through onActivityResult under request codes 1002 and 1003. The
 * userProfile field, filled by the profile response, gates field editing and the KYC request, and
 * onDestroyView hands changed name or email to UpdateProfileService.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.ChangePasswordActivity;
import com.galsalix.go2pay.activity.ImageSelectorActivity;
import com.galsalix.go2pay.activity.WebKYCActivity;
import com.galsalix.go2pay.services.UpdateProfileService;
import com.galsalix.go2pay.services.UserLogoutService;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.SenderKYCResponse;
import com.galsalix.go2pay.webServices.response.UserProfile;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.util.TreeMap;

import org.apache.commons.lang.WordUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends BaseFragment
  implements PermissionHelper.PermissionCallback
{
  /**
   * Shared fragment returned by getInstance until newInstance clears it.
   */
  private static AccountFragment instance;
  /**
   * Inflated in onCreateView; every click handler and network callback reaches the views through
   * it, so it must not be used before the view exists.
   */
  public AccountScreenBinding binding;
  /**
   * Stays null until the profile response arrives with a body; edit icons and the KYC row do
   * nothing while it is null.
   */
  UserProfile userProfile;
  
  /**
   * Builds a fragment on the first call and returns that same object on later calls.
   */
  public static AccountFragment getInstance()
  {
    if (instance == null) {
      synchronized (AccountFragment.class)
      {
        instance = new AccountFragment();
      }
    }
    return instance;
  }
  
  public static AccountFragment newInstance()
  {
    // Dropping the cached fragment makes getInstance build a fresh one.
    instance = null;
    return getInstance();
  }
  
  /**
   * Called with the outcome of a permission request started from the photo dialog; both granted
   * cases open ImageSelectorActivity under request code 1002, whose result onActivityResult
   * handles. Any other code is ignored.
   */
  @Override
  public void onResult(int requestCode, boolean granted)
  {
    Intent intent;
    switch (requestCode)
    {
    // 202 is the camera code from the photo dialog, so a grant opens the selector with action 101.
    case 202: 
      if (granted)
      {
        intent = new Intent(this.context, ImageSelectorActivity.class);
        intent.putExtra("IMAGE_ACTION", 101);
        startActivityForResult(intent, 1002);
        return;
      }
      Dialogs.showToast(this.context, this.context.getString(R.string.permission_rationale_camera));
      return;
    // 204 is the gallery code, so a grant opens the selector with action 102.
    case 204: 
      if (granted)
      {
        intent = new Intent(this.context, ImageSelectorActivity.class);
        intent.putExtra("IMAGE_ACTION", 102);
        startActivityForResult(intent, 1002);
        return;
      }
      Dialogs.showToast(this.context, this.context.getString(R.string.permission_rationale_media));
      return;
    default: 
      return;
    }
  }
  
  public final void setProfileBitmap(Bitmap bitmap)
  {
    // The bitmap goes through ImageZoomHelper.prepareImage before it reaches the thumbnail.
    bitmap = ImageZoomHelper.prepareImage(bitmap);
    this.binding.ivUserImage.setImageBitmap(bitmap);
  }
  


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Result of the image selector: the picked file is passed on to the crop screen.
      case 1002:
        // Any result other than RESULT_OK means no image was picked.
        if (resultCode != Activity.RESULT_OK) {
          return;
        }
        // With no picturePath extra the case falls to break and nothing happens.
        String picturePath = data.getStringExtra("picturePath");
        if (picturePath != null)
        {
          // The cropped image is written next to the source with ".crop" appended, so "/dir/a.jpg"
          // becomes "/dir/a.jpg.crop".
          Intent cropIntent = Crop.of(Uri.fromFile(new File(picturePath)), Uri.fromFile(new File(picturePath + ".crop"))).getIntent(getActivity());
          // Asks for a square crop whose output is capped at 256 wide and 356 high.
          cropIntent.putExtra("aspect_x", 1);
          cropIntent.putExtra("aspect_y", 1);
          cropIntent.putExtra("max_x", 256);
          cropIntent.putExtra("max_y", 356);
          cropIntent.putExtra("aspect_x", 1);
          cropIntent.putExtra("aspect_y", 1);
          Activity activity = getActivity();
          cropIntent.setClass(activity, CropImageActivity.class);
          // Started from the activity with Crop.REQUEST_CROP, so the crop result is delivered to
          // the activity rather than to this switch.
          activity.startActivityForResult(cropIntent, Crop.REQUEST_CROP);
          return;
        }
        break;
      // Result of WebKYCActivity, which is started when the KYC request returns status "1000".
      case 1003:
        // Non-OK codes other than RESULT_CANCELED end silently.
        if (resultCode != Activity.RESULT_OK) {
          if (resultCode == Activity.RESULT_CANCELED)
          {
            Dialogs.showToast(this.context, "KYC process is cancelled.");
          }
          return;
        }

        // A missing intent or empty result text ends without any message.
        if ((data == null) || (TextUtils.isEmpty(data.getStringExtra("result")))) {
          return;
        }
        String result = data.getStringExtra("result");
        // The comparison ignores case, so "SUCCESS" also counts; storing kycStatus "1" in the
        // session makes onCreateView show the row as done next time.
        if (result.equalsIgnoreCase("success"))
        {
          Dialogs.showMessageDialog(this.context, "Your KYC status is updated");
          this.binding.tvUpdateKyc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
          this.binding.tvUpdateKyc.setEnabled(false);
          this.userInfo.setKycStatus("1");
          this.session.saveUserInfo(this.userInfo);
          return;
        }
        // Any other result text is shown capitalized word by word, so "failed" appears as
        // "Failed".
        Dialogs.showMessageDialog(this.context, WordUtils.capitalize(result) + "\nYour KYC status is not updated. Please try after sometime.");
        return;
      default:
        break;
    }
  }
  

  @Override
  public void onClick(View view) {
    switch (view.getId())
    {
    // Zooms the thumbnail into the expanded image that fills the container.
    case R.id.iv_user_image: 
    {
      // zoom the profile thumbnail into the full-size image view
      View thumbView = this.binding.ivUserImage;
      ImageView imageView = this.binding.ivExpandedImage;
      FrameLayout frameLayout = this.binding.container;
      // The full image comes from the session, not from the thumbnail view.
      Bitmap bitmap = this.session.getUserImage();
      // A zoom still running is cancelled first so two animations do not drive the same view.
      if (ImageZoomHelper.activeAnimator != null) {
        ImageZoomHelper.activeAnimator.cancel();
      }
      imageView.setImageBitmap(bitmap);
      Rect startBounds = new Rect();
      Rect finalBounds = new Rect();
      Point globalOffset = new Point();
      thumbView.getGlobalVisibleRect(startBounds);
      frameLayout.getGlobalVisibleRect(finalBounds, globalOffset);
      // Subtracting the container's global offset puts both rectangles in the container's own
      // coordinates, which the X and Y animations use.
      startBounds.offset(-globalOffset.x, -globalOffset.y);
      finalBounds.offset(-globalOffset.x, -globalOffset.y);
      float startScale;
      float delta;
      // Grows the start bounds to the final aspect ratio. Example: final 1000x2000 (ratio 0.5) and
      // thumbnail 100x100 (ratio 1.0) take the else branch, giving startScale 100/1000 = 0.1 and
      // delta (2000*0.1 - 100)/2 = 50, so the start box becomes 100x200, matching the final shape.
      // When the final box is relatively wider, the first branch widens the start box instead.
      if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height())
      {
        startScale = (float) startBounds.height() / finalBounds.height();
        delta = (finalBounds.width() * startScale - startBounds.width()) / 2.0f;
        startBounds.left = ((int)(startBounds.left - delta));
        startBounds.right = ((int)(startBounds.right + delta));
      }
      else
      {
        startScale = (float) startBounds.width() / finalBounds.width();
        delta = (finalBounds.height() * startScale - startBounds.height()) / 2.0f;
        startBounds.top = ((int)(startBounds.top - delta));
        startBounds.bottom = ((int)(startBounds.bottom + delta));
      }
      // Hides the thumbnail and shows the full view. The pivot at the top-left
      // keeps scaling in step with the X/Y moves.
      thumbView.setAlpha(0.0F);
      imageView.setVisibility(View.VISIBLE);
      imageView.setPivotX(0.0F);
      imageView.setPivotY(0.0F);
      AnimatorSet animatorSet = new AnimatorSet();
      // Position and scale run together, moving the image from the grown thumbnail box to the
      // container box while scaling from startScale to 1.
      animatorSet.play(ObjectAnimator.ofFloat(imageView, View.X, new float[] { startBounds.left, finalBounds.left })).with(ObjectAnimator.ofFloat(imageView, View.Y, new float[] { startBounds.top, finalBounds.top })).with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[] { startScale, 1.0F })).with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[] { startScale, 1.0F }));
      // animDuration is the system short animation time loaded in onCreateView.
      animatorSet.setDuration(ImageZoomHelper.animDuration);
      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.addListener(new ImageZoomHelper.ZoomAnimatorListener());
      animatorSet.start();
      // Kept so a later zoom can cancel this one.
      ImageZoomHelper.activeAnimator = animatorSet;
      // Tapping the expanded image zooms back using the same start box and scale, returning to the
      // thumbnail.
      imageView.setOnClickListener(new ImageZoomHelper.ZoomOutClickListener(imageView, startBounds, startScale, thumbView));
      return;
    }
    // Enables the email field for editing; the name field loses focus so only one field is edited
    // at a time.
    case R.id.iv_edit_email: 
      if (this.userProfile != null)
      {
        this.binding.etFullName.clearFocus();
        this.binding.etEmail.setEnabled(true);
        // Places the cursor at the end of the email.
        this.binding.etEmail.setSelection(this.binding.etEmail.getText().length());
        this.binding.etEmail.requestFocus();
        InputUtils.showKeyboard(this.context);
      }
      return;
    // Same steps as the email case, for the full name field.
    case R.id.iv_edit_full_name: 
        if (this.userProfile != null)
        {
            this.binding.etEmail.clearFocus();
            this.binding.etFullName.setEnabled(true);
            this.binding.etFullName.setSelection(this.binding.etFullName.getText().length());
            this.binding.etFullName.requestFocus();
            InputUtils.showKeyboard(this.context);
        }
        return;
    case R.id.iv_edit_image: 
        if (this.userProfile != null)
        {
            // The chosen row is identified by comparing its label with these strings, so the
            // labels must stay distinct.
            final CharSequence[] options = new CharSequence[] { getString(R.string.take_photo), getString(R.string.choose_from_lib), getString(R.string.cancel) };
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(getString(R.string.add_photo));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Intent intent;
                    int imageAction;
                    if (options[which].equals(getString(R.string.take_photo))) {
                        // When requestPermissions returns false nothing starts here; code 202 is
                        // what onResult handles once the user answers.
                        if (!PermissionHelper.requestPermissions(AccountFragment.this, 202, R.string.permission_camera, PermissionHelper.cameraPermissions)) {
                            return;
                        }
                        intent = new Intent(context, ImageSelectorActivity.class);
                        imageAction = 101;
                    } else {
                        // The Cancel row only dismisses the dialog.
                        if (!options[which].equals(getString(R.string.choose_from_lib))) {
                            dialog.dismiss();
                            return;
                        }
                        if (!PermissionHelper.requestPermissions(AccountFragment.this, 204, R.string.permission_gallery, PermissionHelper.storagePermissions)) {
                            return;
                        }
                        intent = new Intent(context, ImageSelectorActivity.class);
                        imageAction = 102;
                    }
                    intent.putExtra("IMAGE_ACTION", imageAction);
                    startActivityForResult(intent, 1002);
                }
            });
            builder.create().show();
            builder.setCancelable(true);
        }
        return;
    // Starts KYC: offline shows the network toast; online with no loaded profile does nothing.
    case R.id.tv_update_kyc: 
      if (NetworkUtils.isNetworkAvailable(this.context))
      {
        if (this.userProfile != null)
        {
          Dialogs.showLoading(this.context);
          // The body is built first, copied into a key-sorted TreeMap, and hashed with the session
          // security key; fields added after the hash are not covered by it.
          JsonObject request = new JsonObject();
          try
          {
            request.addProperty("agentid", this.userInfo.getId());
            request.addProperty("aggreatorid", "YOUR_AGGREGATOR_ID");
            request.addProperty("servicetype", "05");
            request.addProperty("mobileno", this.userInfo.getMobileNo());
            TreeMap<String, String> params = new ApiRequestBuilder().fromJson(request.toString(), new TypeToken<TreeMap<String, String>>() {}.getType());
            // The token and userId go only into the hashed map, not into the request body.
            params.put("token", this.session.getString("_TOKEN"));
            params.put("userId", this.userInfo.getId());
            ChecksumUtils.getInstance();
            // The checksum is sent in the body as CHECKSUMHASH.
            request.addProperty("CHECKSUMHASH", ChecksumUtils.generateChecksum(this.session.getString("_SECURITY_KEY"), params));
            // Added after hashing, so these two fields are outside the checksum.
            request.addProperty("requestFrom", "APP");
            request.addProperty("deviceId", "Mantra(MFS100)");
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
          ApiClient.getInstance(this.context).callSenderKYCApi(request).enqueue(new Callback<SenderKYCResponse>() {
            @Override
            public final void onFailure(Call<SenderKYCResponse> call, Throwable e) {
              e.printStackTrace();
              Dialogs.dismissLoading();
              Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
            }

            @Override
            public final void onResponse(Call<SenderKYCResponse> call, Response<SenderKYCResponse> response) {
              SenderKYCResponse kycResponse = response.body();
              if (kycResponse != null) {
                Dialogs.dismissLoading();
                // The loading dialog is dismissed before branching on the status code string.
                switch (kycResponse.getStatusCode()) {
                  // "1000" opens the KYC web flow, whose result returns under 1003.
                  case "1000":
                    {
                      Intent intent = new Intent(context, WebKYCActivity.class);
                      // The whole response is handed to WebKYCActivity as the sender_e_kyc extra.
                      intent.putExtra("sender_e_kyc", kycResponse);
                      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      startActivityForResult(intent, 1003);
                      return;
                    }
                  // "300" marks KYC as already done, updating the row and session as the success
                  // path does but with no dialog.
                  case "300":
                    binding.tvUpdateKyc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    binding.tvUpdateKyc.setEnabled(false);
                    userInfo.setKycStatus("1");
                    session.saveUserInfo(userInfo);
                    return;
                  // Both codes mean invalid user keys: a toast is shown and the user is logged
                  // out.
                  case "8001":
                  case "8002":
                    Dialogs.showToast(context, context.getString(R.string.invalid_user_keys_msg));
                    UserLogoutService.startLogout(context);
                    return;
                  default:
                    // Other codes are mapped to a message by ErrorMessages.
                    Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(kycResponse.getStatusCode()));
                    return;
                }
              }
              // A reply without a body is routed to onFailure with an error message.
              onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
            }
          });
        }
      }
      else
      {
        Dialogs.showToast(this.context, getString(R.string.network_msg));
      }
      return;
    case R.id.tv_change_pass: 
      // CLEAR_TOP reuses an existing password screen instead of stacking another.
      Intent intent = new Intent(this.context, ChangePasswordActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      return;
    default: 
      return;
    }
  }
  
  /**
   * Inflates the screen, sets up KYC state and listeners, shows the stored image at once, then
   * fetches the profile to fill the text fields.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.fragment_account_screen, container);
    // Shared with the zoom helpers, which read it for every zoom animation.
    ImageZoomHelper.animDuration = this.context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    // Fields stay read-only until an edit icon enables them; the mobile field is never enabled
    // here.
    this.binding.etFullName.setEnabled(false);
    this.binding.etMobile.setEnabled(false);
    this.binding.etEmail.setEnabled(false);
    if (this.userInfo != null) {
      // A kycStatus of "1" means verified, so the row shows a check and is disabled; any other
      // value keeps it clickable.
      if (this.userInfo.getKycStatus().equalsIgnoreCase("1"))
      {
        this.binding.tvUpdateKyc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
        this.binding.tvUpdateKyc.setEnabled(false);
      }
      else
      {
        this.binding.tvUpdateKyc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next, 0);
        this.binding.tvUpdateKyc.setEnabled(true);
      }
    }
    this.binding.ivEditImage.setOnClickListener(this);
    this.binding.ivUserImage.setOnClickListener(this);
    this.binding.tvUpdateKyc.setOnClickListener(this);
    this.binding.tvChangePass.setOnClickListener(this);
    this.binding.ivEditEmail.setOnClickListener(this);
    this.binding.ivEditFullName.setOnClickListener(this);
    this.binding.etFullName.setOnEditorActionListener(new EnterKeyDisableListener(this, this.context, this.binding.etFullName));
    setProfileBitmap(this.session.getUserImage());
    // The profile is fetched only when online and user info exists; otherwise userProfile stays
    // null and editing stays off.
    if (NetworkUtils.isNetworkAvailable(this.context))
    {
      if (this.userInfo != null)
      {
        Dialogs.showLoading(this.context);
        UserRequest request = new UserRequest();
        request.setAggreatorId(this.userInfo.getAggreatorId());
        request.setUserId(this.userInfo.getId());
        ApiClient.getInstance(this.context).callShowUserProfileApi(request).enqueue(new Callback<UserProfile>() {
          @Override
          public final void onFailure(Call<UserProfile> call, Throwable e) {
            e.printStackTrace();
            Dialogs.dismissLoading();
            Dialogs.showMessageDialog(AccountFragment.this.context, AccountFragment.this.context.getString(R.string.temp_error_msg));
          }

          @Override
          public final void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
            // Assigned before the null check, so a reply without a body leaves userProfile null.
            userProfile = response.body();
            if (userProfile != null) {
              Dialogs.dismissLoading();
              binding.etFullName.setText(userProfile.getName());
              binding.etEmail.setText(userProfile.getEmailId());
              binding.etMobile.setText(userProfile.getMobileNo());
              return;
            }
            onFailure(call, new Throwable(AccountFragment.this.context.getString(R.string.str_response_error_msg)));
          }
        });
      }
    }
    else {
      Dialogs.showToast(this.context, getString(R.string.network_msg));
    }
    return this.binding.getRoot();
  }
  
  @Override
  public void onDestroyView()
  {
    // A changed name or email is sent only when the device is online and both user records are loaded.
    if ((NetworkUtils.isNetworkAvailable(this.context)) && (this.userInfo != null) && (this.userProfile != null) && (!this.userInfo.getName().equals(this.binding.etFullName.getText().toString()) || !this.binding.etEmail.getText().toString().equals(this.userProfile.getEmailId())))
    {
      // Name is compared with the stored userInfo but email with the loaded profile. Example:
      // editing only the email still sends an update, and both current field values are written
      // into userProfile first.
      this.userProfile.setName(this.binding.etFullName.getText().toString());
      this.userProfile.setEmailId(this.binding.etEmail.getText().toString());
      Intent intent = new Intent(this.context, UpdateProfileService.class);
      intent.putExtra("user_profile", this.userProfile);
      this.context.startService(intent);
    }
    // The fields are read before super.onDestroyView runs.
    super.onDestroyView();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // PermissionHelper gets the grant results first; onResult is where this fragment acts on them.
    PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
