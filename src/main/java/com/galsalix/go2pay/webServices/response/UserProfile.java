package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Full user profile, including password, oldPassword and pin. None of the fields is transient, so
 * all of them are written when an instance goes through Java serialization. No serialVersionUID is
 * declared, so adding, removing or retyping a field changes the derived one and breaks reading
 * older serialized copies.
 */
public class UserProfile implements Serializable {

	@SerializedName(value = "address1")
	private String address1;

	@SerializedName(value = "address2")
	private String address2;

	@SerializedName(value = "adhar")
	private String adhar;

	@SerializedName(value = "agentid")
	private String agentId;

	@SerializedName(value = "aggreatorid")
	private String aggreatorId;

	@SerializedName(value = "approvalRequired")
	private String approvalRequired;

	@SerializedName(value = "city")
	private String city;

	@SerializedName(value = "createdby")
	private String createdBy;

	@SerializedName(value = "creationDate")
	private String creationDate;

	@SerializedName(value = "distributerid")
	private String distributerId;

	@SerializedName(value = "emailid")
	private String emailId;

	@SerializedName(value = "id")
	private String id;

	/**
	 * The key here is "kycstatus", all lowercase, while UserInfo maps "kycStatus". Changing either
	 * key to match the other changes which JSON property is read.
	 */
	@SerializedName(value = "kycstatus")
	private String kycStatus;

	@SerializedName(value = "lastlogintime")
	private String lastLoginTime;

	@SerializedName(value = "loginagent")
	private String loginAgent;

	@SerializedName(value = "loginipiemi")
	private String loginIpIemi;

	/**
	 * Primitive int, so a missing value leaves the Java default 0 and the getter can never return
	 * null. UserInfo keeps userType boxed instead.
	 */
	@SerializedName(value = "loginStatus")
	private int loginStatus;

	@SerializedName(value = "mobileno")
	private String mobileNo;

	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "oldPassword")
	private String oldPassword;

	@SerializedName(value = "pan")
	private String pan;

	@SerializedName(value = "password")
	private String password;

	@SerializedName(value = "pin")
	private String pin;

	@SerializedName(value = "planId")
	private String planId;

	@SerializedName(value = "state")
	private String state;

	@SerializedName(value = "subAgentId")
	private String subAgentId;

	@SerializedName(value = "userstatus")
	private String userStatus;

	/**
	 * Also primitive, so 0 can mean either an explicit 0 or an absent value, and the two cannot be
	 * told apart afterwards.
	 */
	@SerializedName(value = "usertype")
	private int userType;

	@SerializedName(value = "walletid")
	private String walletId;

	/**
	 * @return The address1
	 */
	public String getAddress1() {
		return address1;
	}

	/**
	 * @return The address2
	 */
	public String getAddress2() {
		return address2;
	}

	/**
	 * @return The adhar
	 */
	public String getAdhar() {
		return adhar;
	}

	/**
	 * @return The agentId
	 */
	public String getAgentId() {
		return agentId;
	}

	/**
	 * @return The aggreatorId
	 */
	public String getAggreatorId() {
		return aggreatorId;
	}

	/**
	 * @return The approvalRequired
	 */
	public String getApprovalRequired() {
		return approvalRequired;
	}

	/**
	 * @return The city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return The createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @return The creationDate
	 */
	public String getCreationDate() {
		return creationDate;
	}

	/**
	 * @return The distributerId
	 */
	public String getDistributerId() {
		return distributerId;
	}

	/**
	 * @return The emailId
	 */
	public String getEmailId() {
		// Null becomes "", and an empty value is returned as is. getMobileNo and getName follow
		// the same rule, while every other getter here may return null.
		if (TextUtils.isEmpty(emailId))
			return "";
		else
			return emailId;
	}

	/**
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return The kycStatus
	 */
	public String getKycStatus() {
		// No "0" default as in UserInfo.getKycStatus: a missing status comes back as null.
		return kycStatus;
	}

	/**
	 * @return The lastLoginTime
	 */
	public String getLastLoginTime() {
		return lastLoginTime;
	}

	/**
	 * @return The loginAgent
	 */
	public String getLoginAgent() {
		return loginAgent;
	}

	/**
	 * @return The loginIpIemi
	 */
	public String getLoginIpIemi() {
		return loginIpIemi;
	}

	/**
	 * @return The loginStatus
	 */
	public int getLoginStatus() {
		return loginStatus;
	}

	/**
	 * @return The mobileNo
	 */
	public String getMobileNo() {
		if (TextUtils.isEmpty(mobileNo))
			return "";
		else
			return mobileNo;
	}

	/**
	 * @return The name
	 */
	public String getName() {
		if (TextUtils.isEmpty(name))
			return "";
		else
			return name;
	}

	/**
	 * @return The oldPassword
	 */
	public String getOldPassword() {
		return oldPassword;
	}

	/**
	 * @return The pan
	 */
	public String getPan() {
		return pan;
	}

	/**
	 * @return The password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return The pin
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * @return The planId
	 */
	public String getPlanId() {
		return planId;
	}

	/**
	 * @return The state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @return The subAgentId
	 */
	public String getSubAgentId() {
		return subAgentId;
	}

	/**
	 * @return The userStatus
	 */
	public String getUserStatus() {
		return userStatus;
	}

	/**
	 * @return The userType
	 */
	public int getUserType() {
		return userType;
	}

	/**
	 * @return The walletId
	 */
	public String getWalletId() {
		return walletId;
	}

	/**
	 * @param address1
	 *            The address1
	 */
	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	/**
	 * @param address2
	 *            The address2
	 */
	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	/**
	 * @param adhar
	 *            The adhar
	 */
	public void setAdhar(String adhar) {
		this.adhar = adhar;
	}

	/**
	 * @param agentId
	 *            The agentId
	 */
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * @param aggreatorId
	 *            The aggreatorId
	 */
	public void setAggreatorId(String aggreatorId) {
		this.aggreatorId = aggreatorId;
	}

	/**
	 * @param approvalRequired
	 *            The approvalRequired
	 */
	public void setApprovalRequired(String approvalRequired) {
		this.approvalRequired = approvalRequired;
	}

	/**
	 * @param city
	 *            The city
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param createdBy
	 *            The createdBy
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @param creationDate
	 *            The creationDate
	 */
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * @param distributerId
	 *            The distributerId
	 */
	public void setDistributerId(String distributerId) {
		this.distributerId = distributerId;
	}

	/**
	 * @param emailId
	 *            The emailId
	 */
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	/**
	 * @param id
	 *            The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param kycStatus
	 *            The kycStatus
	 */
	public void setKycStatus(String kycStatus) {
		this.kycStatus = kycStatus;
	}

	/**
	 * @param lastLoginTime
	 *            The lastLoginTime
	 */
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	/**
	 * @param loginAgent
	 *            The loginAgent
	 */
	public void setLoginAgent(String loginAgent) {
		this.loginAgent = loginAgent;
	}

	/**
	 * @param loginIpIemi
	 *            The loginIpIemi
	 */
	public void setLoginIpIemi(String loginIpIemi) {
		this.loginIpIemi = loginIpIemi;
	}

	/**
	 * @param loginStatus
	 *            The loginStatus
	 */
	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	/**
	 * @param mobileNo
	 *            The mobileNo
	 */
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param oldPassword
	 *            The oldPassword
	 */
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	/**
	 * @param pan
	 *            The pan
	 */
	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * @param password
	 *            The password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param pin
	 *            The pin
	 */
	public void setPin(String pin) {
		this.pin = pin;
	}

	/**
	 * @param planId
	 *            The planId
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * @param state
	 *            The state
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @param subAgentId
	 *            The subAgentId
	 */
	public void setSubAgentId(String subAgentId) {
		this.subAgentId = subAgentId;
	}

	/**
	 * @param userStatus
	 *            The userStatus
	 */
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * @param userType
	 *            The userType
	 */
	public void setUserType(int userType) {
		this.userType = userType;
	}

	/**
	 * @param walletId
	 *            The walletId
	 */
	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}

}
