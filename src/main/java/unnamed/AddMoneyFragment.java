/*
 * Collects an amount to add to the wallet, fills a WebTxnModel with it and the user's details, and
 * opens WebOxyMoneyActivity to pay. Preset buttons write fixed amount strings into the field, and
 * the add button validates the amount before anything else. The transaction type is set to
 * ADD_MONEY when the view is created.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.WebOxyMoneyActivity;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;

public final class AddMoneyFragment
  extends BaseFragment
{
  /**
   * Set in onCreateView; onClick reads the amount field through it.
   */
  private AddMoneyBinding binding;
  
  public static AddMoneyFragment newInstance()
  {
    return new AddMoneyFragment();
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn100: 
      this.binding.etAmount.setText(R.string.str_rs_100);
      return;
    case R.id.btn1000: 
      this.binding.etAmount.setText(R.string.str_rs_1000);
      return;
    case R.id.btn500: 
      this.binding.etAmount.setText(R.string.str_rs_500);
      return;
    case R.id.btn_add_money: 
      // Nothing happens when validateAmount rejects the field.
      if (validateAmount(this.binding.etAmount)) {
          // Amount, app name, reason and IMEI are set here; user fields are added only for a
          // logged-in user.
          WebTxnModel webTxnModel = WebTxnModel.getInstance();
          webTxnModel.setTxnAmount(this.binding.etAmount.getText().toString());
          webTxnModel.setAppName(this.context.getString(R.string.app_name));
          webTxnModel.setTxnReason(getString(R.string.str_add_money));
          webTxnModel.setImeiIP(DeviceDetails.getImei(this.context));
          // Without the login flag or user info, onValue(5) is used instead of starting
          // payment.
          if (this.session.getBoolean("_IS_LOGGED_IN") && this.userInfo != null) {
              webTxnModel.setWalletId(this.userInfo.getWalletId());
              webTxnModel.setUserId(this.userInfo.getId());
              webTxnModel.setMobileNumber(this.userInfo.getMobileNo());
              webTxnModel.setEmailId(this.userInfo.getEmailId());
              webTxnModel.setAggreatorid(this.userInfo.getAggreatorId());
              // Payment starts only after every user field is copied from userInfo.
              WebOxyMoneyActivity.start(getActivity(), webTxnModel);
              return;
          }
          this.callback.onValue(5);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.fragment_add_money, container);
    // Set before the screen is shown, whenever this fragment's view is created.
    AppConstants.setTransactionType(AppConstants.TransactionType.ADD_MONEY);
    this.binding.etAmount.requestFocus();
    this.binding.etAmount.addTextChangedListener(new AmountTextWatcher(this.binding.etAmount));
    this.binding.btn100.setOnClickListener(this);
    this.binding.btn500.setOnClickListener(this);
    this.binding.btn1000.setOnClickListener(this);
    this.binding.btnAddMoney.setOnClickListener(this);
    return this.binding.getRoot();
  }
}
