/*
 * Holds one member record of a group or organisation as Gson reads it from JSON, with ids, contact
 * data, role flags, department, title, bind status and tags. Unannotated fields map to JSON keys
 * of the same name, just like the annotated ones. The full constructor sets every field but tags;
 * the no-arg constructor leaves everything at Java defaults, for Gson or for callers to fill.
 */
package com.valvotra.app.comm.entity.company.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @name：某个组的详细信息
 */

public class GroupUserDetailModel implements Serializable {
    /**
     * A fixed id lets stored Java-serialized instances read back while the fields stay compatible;
     * changing it breaks those reads with InvalidClassException.
     */
    private static final long serialVersionUID = -8854466675203493797L;


    // "id"
    private Long id;
    // "member_id"
    private String member_id;
    // "user_id"
    private String user_id;
    // "org_id"
    private String org_id;
    // "avatar"
    private String avatar;
    // "employee_num": "",
    private String employee_num;
    // "ext_id": "",
    private String ext_id;
    // "type": 4,
    @SerializedName("type")
    private int type;
    // "is_admin": false,
    @SerializedName("is_admin")
    private boolean is_admin;
    // "is_su": false,
    @SerializedName("is_su")
    private boolean is_su;
    // "mobile"
    private String mobile;
    // "name"
    @SerializedName("name")
    private String name;
    // "origin_member_id"
    @SerializedName("origin_member_id")
    private String origin_member_id;
    // "region": "",
    private String region;
    // "seq_no": "000000000000000000",
    private String seq_no;
    //    status	否	true	用户状态，1:在职 0:非在职	1
    private boolean status;
    // dept_id	是	用户所在部门id
    private String dept_id;
    //  title	是	前台	工作职位
    private String title;
    // bind_status	int	否	状态
    private int bind_status;
    /**
     * Set only through setTags or JSON, since the full constructor does not take it, so it stays
     * null otherwise.
     */
    private List<String> tags;

    /**
     * Takes nineteen values in field order and stores each one as given, without checks; tags is
     * left null.
     */
    public GroupUserDetailModel(Long id, String member_id, String user_id, String org_id, String avatar,
                                String employee_num, String ext_id, int type, boolean is_admin, boolean is_su,
                                String mobile, String name, String origin_member_id, String region, String seq_no,
                                boolean status, String dept_id, String title, int bind_status) {
        this.id = id;
        this.member_id = member_id;
        this.user_id = user_id;
        this.org_id = org_id;
        this.avatar = avatar;
        this.employee_num = employee_num;
        this.ext_id = ext_id;
        this.type = type;
        this.is_admin = is_admin;
        this.is_su = is_su;
        this.mobile = mobile;
        this.name = name;
        this.origin_member_id = origin_member_id;
        this.region = region;
        this.seq_no = seq_no;
        this.status = status;
        this.dept_id = dept_id;
        this.title = title;
        this.bind_status = bind_status;
    }

    /**
     * Leaves id and every String null, ints at 0 and booleans false until Gson or the setters fill
     * them.
     */
    public GroupUserDetailModel() {
        super();
    }

    /**
     * 0 when the JSON omits "bind_status", as the field is a primitive int.
     */
    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmployee_num() {
        return employee_num;
    }

    public void setEmployee_num(String employee_num) {
        this.employee_num = employee_num;
    }

    public String getExt_id() {
        return ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The getter uses the get prefix with the field's own is_ name, not the isX form used for
     * booleans elsewhere.
     */
    public boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean getIs_su() {
        return is_su;
    }

    public void setIs_su(boolean is_su) {
        this.is_su = is_su;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * A String keeps leading zeros in values like "000000000000000000", which a numeric type would
     * drop.
     */
    public String getSeq_no() {
        return seq_no;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    /**
     * false both when the JSON says false and when the key is missing.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The boxed Long is null when no id was given, so unboxing it needs a null check first.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrigin_member_id() {
        return origin_member_id;
    }

    public void setOrigin_member_id(String origin_member_id) {
        this.origin_member_id = origin_member_id;
    }
}
