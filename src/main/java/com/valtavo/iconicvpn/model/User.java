/*
 * Holds a user account record as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName. The class keeps values exactly as delivered and offers a getter and setter for
 * every field, without validation, derivation or cross-field checks. Fields typed Object receive
 * whatever generic value Gson builds from the JSON at that key, so their runtime type depends on
 * the data: a String, a Double for any number, a Boolean, a map, a list or null. String and
 * Integer fields hold null when their key is missing.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Address, city, country, state and zip are all typed Object, so callers must test the runtime
     * type, for example with instanceof String, before reading text from them.
     */
    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("address2")
    @Expose
    private Object address2;
    @SerializedName("avatar")
    @Expose
    private Object avatar;
    /**
     * Kept as a boxed Integer rather than a boolean; null when the key is absent, so compare it
     * only after a null check.
     */
    @SerializedName("changepassword")
    @Expose
    private Integer changepassword;
    @SerializedName("city_id")
    @Expose
    private Object cityId;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * countryCode is a String while countryId is an Object; the two are separate fields and
     * nothing keeps them consistent.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("country_id")
    @Expose
    private Object countryId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    /**
     * Ids such as currency_id, group_id and language_id are typed String here, unlike the Integer
     * id, so a JSON number at these keys is read in as its text form, for example 3 becomes "3".
     */
    @SerializedName("currency_id")
    @Expose
    private String currencyId;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Timestamps stay as raw strings; nothing here parses them.
     */
    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;
    @SerializedName("fcm_token")
    @Expose
    private Object fcmToken;
    @SerializedName("firstname")
    @Expose
    private Object firstname;
    /**
     * Two-factor fields mix types: the enable value is an Integer while backup and secret are
     * Object, so each needs its own null and type check.
     */
    @SerializedName("google2fa_backup")
    @Expose
    private Object google2faBackup;
    @SerializedName("google2fa_enable")
    @Expose
    private Integer google2faEnable;
    @SerializedName("google2fa_secret")
    @Expose
    private Object google2faSecret;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    /**
     * The numeric account id; a JSON id with a fractional part cannot be read into this Integer
     * and fails the parse.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("language_id")
    @Expose
    private String languageId;
    @SerializedName("last_seen")
    @Expose
    private String lastSeen;
    @SerializedName("lastname")
    @Expose
    private Object lastname;
    /**
     * name, firstname and lastname are independent Object fields; nothing here builds a display
     * name from them.
     */
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("oauth_provider")
    @Expose
    private Object oauthProvider;
    @SerializedName("oauth_uid")
    @Expose
    private Object oauthUid;
    @SerializedName("payment_gateway_id")
    @Expose
    private Object paymentGatewayId;
    @SerializedName("phonenumber")
    @Expose
    private Object phonenumber;
    /**
     * Token fields are typed Object, so their runtime type follows the JSON value and may be null.
     */
    @SerializedName("remember_token")
    @Expose
    private Object rememberToken;
    @SerializedName("reseller_token")
    @Expose
    private Object resellerToken;
    @SerializedName("socialToken")
    @Expose
    private Object socialToken;
    @SerializedName("socialType")
    @Expose
    private Object socialType;
    @SerializedName("state_id")
    @Expose
    private Object stateId;
    /**
     * Free-text status; no set of allowed values is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_group_id")
    @Expose
    private Object userGroupId;
    @SerializedName("zip")
    @Expose
    private Object zip;

    /**
     * Returns the stored reference itself, so a map or list built by Gson for this field can be
     * changed by callers through it.
     */
    public Object getAddress() {
        return address;
    }

    public Object getAddress2() {
        return address2;
    }

    public Object getAvatar() {
        return avatar;
    }

    public Integer getChangepassword() {
        return changepassword;
    }

    public Object getCityId() {
        return cityId;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Object getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    /**
     * Returns whatever generic value Gson stored, so a caller expecting a String should cast only
     * after an instanceof check.
     */
    public Object getFcmToken() {
        return fcmToken;
    }

    public Object getFirstname() {
        return firstname;
    }

    public Object getGoogle2faBackup() {
        return google2faBackup;
    }

    public Integer getGoogle2faEnable() {
        return google2faEnable;
    }

    public Object getGoogle2faSecret() {
        return google2faSecret;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Boxed Integer, null when the JSON had no id, so unbox only after a null check.
     */
    public Integer getId() {
        return id;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public Object getLastname() {
        return lastname;
    }

    public Object getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public Object getOauthProvider() {
        return oauthProvider;
    }

    public Object getOauthUid() {
        return oauthUid;
    }

    public Object getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public Object getPhonenumber() {
        return phonenumber;
    }

    public Object getRememberToken() {
        return rememberToken;
    }

    public Object getResellerToken() {
        return resellerToken;
    }

    public Object getSocialToken() {
        return socialToken;
    }

    public Object getSocialType() {
        return socialType;
    }

    public Object getStateId() {
        return stateId;
    }

    public String getStatus() {
        return status;
    }

    public Object getUserGroupId() {
        return userGroupId;
    }

    public Object getZip() {
        return zip;
    }

    /**
     * Setters accept any Object and store it without conversion, so a later getter returns exactly
     * this value.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setChangepassword(Integer changepassword) {
        this.changepassword = changepassword;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFcmToken(Object fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFirstname(Object firstname) {
        this.firstname = firstname;
    }

    public void setGoogle2faBackup(Object google2faBackup) {
        this.google2faBackup = google2faBackup;
    }

    /**
     * Stores the given number as is; no range such as 0 or 1 is enforced.
     */
    public void setGoogle2faEnable(Integer google2faEnable) {
        this.google2faEnable = google2faEnable;
    }

    public void setGoogle2faSecret(Object google2faSecret) {
        this.google2faSecret = google2faSecret;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setLastname(Object lastname) {
        this.lastname = lastname;
    }

    /**
     * Replaces only the name field; firstname and lastname are left unchanged.
     */
    public void setName(Object name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOauthProvider(Object oauthProvider) {
        this.oauthProvider = oauthProvider;
    }

    public void setOauthUid(Object oauthUid) {
        this.oauthUid = oauthUid;
    }

    public void setPaymentGatewayId(Object paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public void setPhonenumber(Object phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setRememberToken(Object rememberToken) {
        this.rememberToken = rememberToken;
    }

    public void setResellerToken(Object resellerToken) {
        this.resellerToken = resellerToken;
    }

    public void setSocialToken(Object socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialType(Object socialType) {
        this.socialType = socialType;
    }

    public void setStateId(Object stateId) {
        this.stateId = stateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserGroupId(Object userGroupId) {
        this.userGroupId = userGroupId;
    }

    /**
     * Stores any Object for zip, including null, with no format check.
     */
    public void setZip(Object zip) {
        this.zip = zip;
    }

}
