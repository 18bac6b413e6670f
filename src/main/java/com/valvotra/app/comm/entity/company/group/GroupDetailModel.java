/*
 * Holds one organisation's details as Gson reads them from JSON, plus two local flags for checked
 * state and whether the current user has joined. Each instance takes its account_id from the
 * current UserSession when it is built, and JSON or the full constructor may then replace it. The
 * counts, type and string fields map one to one to JSON keys, and the map keeps any extra org
 * properties untyped.
 */
package com.valvotra.app.comm.entity.company.group;

import com.valvotra.app.comm.AppContext;
import com.google.gson.annotations.SerializedName;

import session.UserSession;

import java.io.Serializable;
import java.util.Map;

/**
 * @name：获取群组信息详情
 */

public class GroupDetailModel implements Serializable {
    /**
     * A fixed id lets Java serialization read back stored instances while the fields stay
     * compatible; changing it makes those reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6692346662977495743L;


    //  "account_id": "{account_id}",
    private String account_id = UserSession.getAccountId(AppContext.getContext());

    //  "id": "{id}",
    @SerializedName("id")
    private String id;

    // "name": "{name}",
    @SerializedName("name")
    private String name;

    // "address": "{address}",
    @SerializedName("address")
    private String address;

    // "area": "{area}",
    @SerializedName("area")
    private String area;

    //  "admin_count": "{admin_count}",
    @SerializedName("admin_count")
    private int admin_count;

    // "device_count": "{device_count}",
    @SerializedName("device_count")
    private int device_count;

    // "guest_count": "{guest_count}",
    @SerializedName("guest_count")
    private int guest_count;

    // "member_count": "{member_count}",
    @SerializedName("member_count")
    private int member_count;

    // "industry": "{industry}",
    @Deprecated
    @SerializedName("industry")
    private String industry;

    // "industry_category": "{industry_category}",
    @SerializedName("industry_category")
    private String industry_category;

    // "industry_item": "{industry_item}",
    @SerializedName("industry_item")
    private String industry_item;

    // "owner_id": "{owner_id}",
    @SerializedName("owner_id")
    private String owner_id;

    // "size": "{size}",
    @SerializedName("size")
    private String size;

    //"type": "{type}",
    @SerializedName("type")
    private int type;


    //    "update_time": "{update_time}",
    @SerializedName("update_time")
    private String update_time;


    //    "org_ext_prop": "{org_ext_prop}",
    private Map<String, Object> org_ext_prop;


    /*本地字段 是否选中*/
    private boolean isChecked = false;

    /*本地字段 用户是否加入这个单位*/
    private boolean is_current_user_joint = true;

    /**
     * Field initialisers run here: account_id comes from UserSession through AppContext, isChecked
     * is false and is_current_user_joint is true. Gson builds the object through this public
     * no-arg constructor, so any key missing from the JSON keeps these values.
     */
    public GroupDetailModel() {
        super();
    }

    /**
     * The session lookup for account_id still runs before this body and is then overwritten by the
     * argument, even when that argument is null. The two local flags are not parameters, so they
     * keep their defaults of false and true.
     */
    public GroupDetailModel(String account_id, String id, String name, String address, String area, int admin_count,
                            int device_count, int guest_count, int member_count, String industry,
                            String industry_category, String industry_item, String owner_id, String size, int type,
                            String update_time, Map<String, Object> org_ext_prop) {
        this.account_id = account_id;
        this.id = id;
        this.name = name;
        this.address = address;
        this.area = area;
        this.admin_count = admin_count;
        this.device_count = device_count;
        this.guest_count = guest_count;
        this.member_count = member_count;
        this.industry = industry;
        this.industry_category = industry_category;
        this.industry_item = industry_item;
        this.owner_id = owner_id;
        this.size = size;
        this.type = type;
        this.update_time = update_time;
        this.org_ext_prop = org_ext_prop;
    }

    public String getIndustry_category() {
        return industry_category;
    }

    public void setIndustry_category(String industry_category) {
        this.industry_category = industry_category;
    }

    public String getIndustry_item() {
        return industry_item;
    }

    public void setIndustry_item(String industry_item) {
        this.industry_item = industry_item;
    }

    /**
     * Gives the session account id unless the JSON or setAccount_id has replaced it.
     */
    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * This count and the other int counts stay 0 when the JSON omits them, so a 0 here may mean
     * either zero or absent.
     */
    public int getAdmin_count() {
        return admin_count;
    }

    public void setAdmin_count(int admin_count) {
        this.admin_count = admin_count;
    }

    public int getDevice_count() {
        return device_count;
    }

    public void setDevice_count(int device_count) {
        this.device_count = device_count;
    }

    public int getGuest_count() {
        return guest_count;
    }

    public void setGuest_count(int guest_count) {
        this.guest_count = guest_count;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    /**
     * The deprecated field is still filled by the full constructor and by the "industry" JSON key.
     */
    @Deprecated
    public String getIndustry() {
        return industry;
    }

    @Deprecated
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Primitive int, so a missing "type" key reads as 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored map itself, so edits by the caller change this model. Gson fills an
     * Object-typed value with its own types, such as Double for JSON numbers and nested maps for
     * objects.
     */
    public Map<String, Object> getOrg_ext_prop() {
        return org_ext_prop;
    }

    public void setOrg_ext_prop(Map<String, Object> org_ext_prop) {
        this.org_ext_prop = org_ext_prop;
    }

    /**
     * The field is not transient, so both Gson output and Java serialization include it along with
     * the server fields.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Defaults to true, so a model counts as joined unless setIs_current_user_joint(false) is
     * called or the JSON holds false for this key.
     */
    public boolean isIs_current_user_joint() {
        return is_current_user_joint;
    }

    public void setIs_current_user_joint(boolean is_current_user_joint) {
        this.is_current_user_joint = is_current_user_joint;
    }

}
