/*
 * Five-string value bean stored as JSON under keys "0" to "4", with equality based only on the
 * third, fourth and fifth fields. toJson and fromJson convert between the bean and that JSON text,
 * and both catch parse or write errors and log them instead of throwing.
 */
package com.baidu.liantian.bean;

import com.baidu.liantian.util.ErrorLogger;

import org.json.JSONObject;

public final class InfoBean {

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    @Override
    public final int hashCode() {
        // Mixes only third, fourth and fifth, matching equals; all null gives 31, then 961, then
        // 29791.
        int result = 31 + ((third == null) ? 0 : third.hashCode());
        result = 31 * result + ((fourth == null) ? 0 : fourth.hashCode());
        result = 31 * result + ((fifth == null) ? 0 : fifth.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        // first and second are never compared, so beans that differ only there are equal.
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        InfoBean other = (InfoBean) object;
        if (third == null) {
            if (other.third != null) {
                return false;
            }
        } else if (!third.equals(other.third)) {
            return false;
        }
        if (fourth == null) {
            if (other.fourth != null) {
                return false;
            }
        } else if (!fourth.equals(other.fourth)) {
            return false;
        }
        if (fifth == null) {
            if (other.fifth != null) {
                return false;
            }
        } else if (!fifth.equals(other.fifth)) {
            return false;
        }
        return true;
    }

    /**
     * 转为JSON字符串，键 "0"~"4" 依次对应各字段，与{@link #fromJson(String)}作用相反
     */
    public static String toJson(InfoBean infoBean) {

        // Putting a null value into org.json removes the key, so null fields are left out. A null
        // bean throws inside the try and yields "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("0", infoBean.first);
            jsonObject.put("1", infoBean.second);
            jsonObject.put("2", infoBean.third);
            jsonObject.put("3", infoBean.fourth);
            jsonObject.put("4", infoBean.fifth);
        } catch (Throwable e) {
            ErrorLogger.log();
        }

        return jsonObject.toString();
    }

    /**
     * 从JSON字符串解析，与{@link #toJson(InfoBean)}作用相反，解析失败返回 null
     */
    public static InfoBean fromJson(String jsonStr) {
        // Stays null only when parsing fails; missing keys come back from optString as empty
        // strings, not null.
        InfoBean infoBean = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            infoBean = new InfoBean();
            infoBean.first = jsonObject.optString("0");
            infoBean.second = jsonObject.optString("1");
            infoBean.third = jsonObject.optString("2");
            infoBean.fourth = jsonObject.optString("3");
            infoBean.fifth = jsonObject.optString("4");
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return infoBean;
    }
}
