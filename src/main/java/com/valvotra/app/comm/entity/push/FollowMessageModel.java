/*
 * Extends PushMessageModel with one extra string, msg_processing_type. All other fields and
 * accessors come from the parent, so a follow message can be passed wherever a PushMessageModel is
 * expected.
 */
package com.valvotra.app.comm.entity.push;

import java.util.Map;

/**
 * A follow-up message of a push, stored in FOLLOW_MESSAGE_MODEL: a pushed message with its processing type.
 */
public class FollowMessageModel extends PushMessageModel {
    /**
     * This is its own serialVersionUID, separate from the parent's. The parent's fields are
     * serialized too, because the parent is Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String msg_processing_type;

    public FollowMessageModel() {
    }

    /**
     * Takes the parent's twenty values plus msg_processing_type, which sits between content and
     * jump_link in the argument list, while jump_link is passed last to super. The order matters:
     * the neighbouring arguments are all Strings, so a swap would compile and misplace the values.
     */
    public FollowMessageModel(String id, String create_time, String update_time, String create_by, String update_by, int delete_flag, int push_type, int msg_type, String action, String action_type, Map<String, String> action_properties, String url, String sender_client_id, String sender_product_group_id, String org_id, String receiver_client_id, String to_user_id, String title, String content, String msg_processing_type, String jump_link) {
        super(id, create_time, update_time, create_by, update_by, delete_flag, push_type, msg_type, action, action_type, action_properties, url, sender_client_id, sender_product_group_id, org_id, receiver_client_id, to_user_id, title, content, jump_link);
        this.msg_processing_type = msg_processing_type;
    }

    public String getMsg_processing_type() {
        return msg_processing_type;
    }

    public void setMsg_processing_type(String msg_processing_type) {
        this.msg_processing_type = msg_processing_type;
    }
}
