/*
 * Holds one user record that Gson fills from a JSON object, mapping each snake_case key to a
 * camelCase field through @SerializedName. The accessors only read and write those fields, and
 * nothing is validated, converted or derived. A key missing from the JSON, or sent as null, leaves
 * its field null, so any getter may return null. Fields typed Object take whatever JSON type the
 * server sends, so callers must check the runtime type before using them.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Users {
    /**
     * Declared as Object, so Gson's default mapping picks the runtime type: a JSON string becomes
     * String, true or false becomes Boolean, any number becomes Double, an object becomes a map
     * and an array becomes a list.
     */
    @Expose
    @SerializedName("address")
    private Object address;

    @Expose
    @SerializedName("address2")
    private Object address2;

    @Expose
    @SerializedName("avatar")
    private Object avatar;

    /**
     * Boxed so an absent key stays null rather than turning into 0; a check such as
     * getChangepassword() == 1 unboxes the value and throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("changepassword")
    private Integer changepassword;

    /**
     * As with the other Object fields, a numeric id arrives as a Double: "city_id": 12 is read
     * back as 12.0, so String.valueOf(getCityId()) gives "12.0"; use ((Number) value).intValue()
     * to get 12.
     */
    @Expose
    @SerializedName("city_id")
    private Object cityId;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("country_id")
    private Object countryId;

    /**
     * Kept as the raw text from the server; no date parsing happens here, so sorting or formatting
     * needs the caller to parse it first.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("created_by")
    private Integer createdBy;

    /**
     * A String field still accepts a JSON number, because Gson keeps the number's literal text:
     * "currency_id": 3 is read as "3", and a JSON true would become "true".
     */
    @Expose
    @SerializedName("currency_id")
    private String currencyId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;

    @Expose
    @SerializedName("fcm_token")
    private Object fcmToken;

    @Expose
    @SerializedName("firstname")
    private Object firstname;

    @Expose
    @SerializedName("google2fa_backup")
    private Object google2faBackup;

    /**
     * Same null rule as changepassword: test for null before unboxing, since a missing key leaves
     * no default value.
     */
    @Expose
    @SerializedName("google2fa_enable")
    private Integer google2faEnable;

    @Expose
    @SerializedName("google2fa_secret")
    private Object google2faSecret;

    @Expose
    @SerializedName("group_id")
    private String groupId;

    /**
     * Read into an Integer, so a JSON value with a fractional part or outside the int range cannot
     * be stored here and makes the whole parse fail.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("language_id")
    private String languageId;

    /**
     * Raw string like createdAt; no time zone or format is assumed here.
     */
    @Expose
    @SerializedName("last_seen")
    private String lastSeen;

    @Expose
    @SerializedName("lastname")
    private Object lastname;

    /**
     * firstname, lastname and name are all Object: a text name arrives as String, but the type is
     * not fixed, so use String.valueOf or check instanceof String before display.
     */
    @Expose
    @SerializedName("name")
    private Object name;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("oauth_provider")
    private Object oauthProvider;

    @Expose
    @SerializedName("oauth_uid")
    private Object oauthUid;

    @Expose
    @SerializedName("payment_gateway_id")
    private Object paymentGatewayId;

    @Expose
    @SerializedName("phonenumber")
    private Object phonenumber;

    @Expose
    @SerializedName("remember_token")
    private Object rememberToken;

    @Expose
    @SerializedName("reseller_token")
    private Object resellerToken;

    @Expose
    @SerializedName("socialToken")
    private Object socialToken;

    @Expose
    @SerializedName("socialType")
    private Object socialType;

    @Expose
    @SerializedName("state_id")
    private Object stateId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("user_group_id")
    private Object userGroupId;

    @Expose
    @SerializedName("zip")
    private Object zip;

    /**
     * Getters return the stored reference unchanged, so for Object-typed fields a cast to the
     * wrong type, such as (String) on a numeric value held as Double, throws ClassCastException.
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

    public void setZip(Object zip) {
        this.zip = zip;
    }
}
