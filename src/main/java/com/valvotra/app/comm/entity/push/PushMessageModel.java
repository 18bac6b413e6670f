/*
 * Flat data holder for one pushed message. Its fields are audit values (created and updated time
 * and by, a delete flag), type codes, an action with its type and a property map, sender and
 * receiver ids, an organisation id, a target user, a title, content and two link values. It is
 * built empty and filled through setters, or filled at once by the 20-argument constructor, which
 * FollowMessageModel reuses through super. Each field is stored and returned as given, with no
 * parsing, copying or validation.
 */
package com.valvotra.app.comm.entity.push;

import java.io.Serializable;
import java.util.Map;

/**
 * A pushed message as the push list answers it and PUSH_MESSAGE_MODEL stores it.
 */
public class PushMessageModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps the class id stable. Subclasses such as FollowMessageModel
     * serialize these fields along with their own.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The creation and update times are raw strings. No date format is parsed or enforced, and no
     * order between them is checked.
     */
    private String create_time;
    private String update_time;
    private String create_by;
    private String update_by;
    /**
     * An int that defaults to 0 when unset. This class attaches no meaning to its values and
     * filters nothing by it.
     */
    private int delete_flag;
    /**
     * Both type codes are raw ints that default to 0. Callers that branch on them must agree on
     * the values with whatever fills them.
     */
    private int push_type;
    private int msg_type;
    private String action;
    private String action_type;
    /**
     * Stored by reference, so changes a caller makes to the map after setting it show up here.
     */
    private Map<String, String> action_properties;
    /**
     * url and jump_link are two separate link strings. Nothing in this class chooses between them
     * or checks their form.
     */
    private String url;
    /**
     * The sender, organisation, receiver and user ids are independent strings, and none is checked
     * against another.
     */
    private String sender_client_id;
    private String sender_product_group_id;
    private String org_id;
    private String receiver_client_id;
    private String to_user_id;
    private String title;
    private String content;
    private String jump_link;

    public PushMessageModel() {
    }

    /**
     * The order matters: 20 arguments, 16 of them Strings, three ints (delete_flag, push_type,
     * msg_type) and one map. Swapping two neighbouring Strings, for example title and content,
     * compiles but stores them in the wrong fields.
     */
    public PushMessageModel(String id, String create_time, String update_time, String create_by, String update_by, int delete_flag, int push_type, int msg_type, String action, String action_type, Map<String, String> action_properties, String url, String sender_client_id, String sender_product_group_id, String org_id, String receiver_client_id, String to_user_id, String title, String content, String jump_link) {
        this.id = id;
        this.create_time = create_time;
        this.update_time = update_time;
        this.create_by = create_by;
        this.update_by = update_by;
        this.delete_flag = delete_flag;
        this.push_type = push_type;
        this.msg_type = msg_type;
        this.action = action;
        this.action_type = action_type;
        this.action_properties = action_properties;
        this.url = url;
        this.sender_client_id = sender_client_id;
        this.sender_product_group_id = sender_product_group_id;
        this.org_id = org_id;
        this.receiver_client_id = receiver_client_id;
        this.to_user_id = to_user_id;
        this.title = title;
        this.content = content;
        this.jump_link = jump_link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public int getDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(int delete_flag) {
        this.delete_flag = delete_flag;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public Map<String, String> getAction_properties() {
        return action_properties;
    }

    public void setAction_properties(Map<String, String> action_properties) {
        this.action_properties = action_properties;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSender_client_id() {
        return sender_client_id;
    }

    public void setSender_client_id(String sender_client_id) {
        this.sender_client_id = sender_client_id;
    }

    public String getSender_product_group_id() {
        return sender_product_group_id;
    }

    public void setSender_product_group_id(String sender_product_group_id) {
        this.sender_product_group_id = sender_product_group_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getReceiver_client_id() {
        return receiver_client_id;
    }

    public void setReceiver_client_id(String receiver_client_id) {
        this.receiver_client_id = receiver_client_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }
}
