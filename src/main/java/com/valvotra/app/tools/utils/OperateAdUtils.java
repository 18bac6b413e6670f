/*
 * Picks which operational ad to show from a list of OperateAdModel entries by checking each ad's
 * lifetime window, the app version against the ad's "android.max_version" tag and, for some
 * callers, the organisation and per-window time slots. getCurrentAd and selectAd sort the caller's
 * list in place and return the first ad that qualifies, so the list's natural order sets priority.
 * selectAd also reads click and show counters stored in preferences under "home_pop_ad_click", and
 * clearStaleAdClicks prunes that same counter map. getAdType separately picks an ad style from
 * stored rules, splitting users into A/B buckets by user id.
 */
package com.valvotra.app.tools.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ble.PackageInfoHelper;
import com.valvotra.app.comm.entity.ad.AdRule;
import com.valvotra.app.comm.entity.enums.AdTypeEnum;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import session.UserSession;
import prefs.PrefsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperateAdUtils {

    /**
     * 获取当前有效广告，排序后取第一个有效的
     * 如何确定第一个有效的：
     * 1、当前时间在广告 start_time 和 end_time 的区间里
     * 2、当前时间在某个操作时间段 start_time 和 end_time 的区间里
     * 3、android.max_version 和当前版本比对，当前版本不大于 android.max_version 才符合
     * 4、广告所属组织为当前组织
     */
    public static OperateAdModel getCurrentAd(Context context, List<OperateAdModel> list) {
        // 排序后取第一个有效的
        if (list != null) {
            // Collections.sort reorders the caller's own list. Because the loop returns on the
            // first match, this order decides which of several valid ads wins.
            Collections.sort(list);
        }
        Long currentTime = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            for (OperateAdModel ad : list) {
                // Both bounds are compared with System.currentTimeMillis, so they are treated as
                // epoch milliseconds.
                Long startTime = Long.valueOf(ad.getStart_time());
                Long endTime = Long.valueOf(ad.getEnd_time());
                String maxVersion = ad.getTags().get("android.max_version");
                // The ad passes when the installed version is smaller than or equal to
                // max_version; a larger installed version skips the ad. compareVersion is
                // evaluated again for the second test.
                if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)
                        || PackageInfoHelper.VersionCompareResult.EQUAL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)) {
                    // Both bounds are inclusive: an ad with start 1000 and end 2000 is live at
                    // exactly 1000 and at exactly 2000.
                    if (startTime <= currentTime && currentTime <= endTime) {
                        // Of the three selectors, only this one filters by organisation; an ad
                        // with a null org_id never matches.
                        if (ad.getOrg_id() != null && UserSession.getOrgId(context).equals(ad.getOrg_id())) {
                            if (ad.getDurations() != null) {
                                // Each duration map must hold start_time and end_time. The first
                                // window containing now returns the ad; an ad with no active
                                // window falls through to the next ad.
                                for (Map itemTime : ad.getDurations()) {
                                    Long durationStartTime = Long.valueOf(itemTime.get("start_time").toString());
                                    Long durationEndTime = Long.valueOf(itemTime.get("end_time").toString());
                                    if (durationStartTime <= currentTime && currentTime <= durationEndTime) {
                                        return ad;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the list is null or empty, or when no ad passes every check.
        return null;
    }

    /**
     * 获取当前有效广告
     * 如何确定是有效的：
     * 1、当前时间在广告 start_time 和 end_time 的区间里
     * 2、android.max_version 和当前版本比对，当前版本不大于 android.max_version 才符合
     */
    public static List<OperateAdModel> getValidAds(Context context, List<OperateAdModel> list) {
        // Unlike getCurrentAd, this applies no organisation or duration-window check, and it
        // collects every match into a new list, leaving the input unsorted.
        List<OperateAdModel> ads = new ArrayList<>();
        Long currentTime = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            for (OperateAdModel ad : list) {
                Long startTime = Long.valueOf(ad.getStart_time());
                Long endTime = Long.valueOf(ad.getEnd_time());
                String maxVersion = ad.getTags().get("android.max_version");
                if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)
                        || PackageInfoHelper.VersionCompareResult.EQUAL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)) {
                    if (startTime <= currentTime && currentTime <= endTime) {
                        ads.add(ad);
                    }
                }
            }
        }
        // 排序
        Collections.sort(ads);
        // The result is never null; it is empty when nothing qualifies and otherwise sorted by
        // OperateAdModel's natural order.
        return ads;
    }

    /**
     * 根据 “有效操作时间组” 和点击/展示次数来选中要展示的广告
     * 如何确定第一个有效的：
     * 1、当前时间在广告 start_time 和 end_time 的区间里
     * 2、当前时间在某个操作时间段 start_time 和 end_time 的区间里
     * 3、android.max_version 和当前版本比对，当前版本不大于 android.max_version 才符合
     * 4、该时间段的点击或展示次数未达到上限
     *
     * @param context 上下文
     * @param list    广告列表
     * @return 有效广告和有效操作时间组的对象
     */
    public static AdSelection selectAd(Context context, List<OperateAdModel> list) {
        // 排序后使用第一个有效的
        if (list != null) {
            Collections.sort(list);
        }

        // When nothing qualifies, this object comes back with both ad and params null, so callers
        // must check getAd.
        AdSelection adSelection = new AdSelection();
        Long currentTime = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            for (OperateAdModel ad : list) {
                Long startTime = Long.valueOf(ad.getStart_time());
                Long endTime = Long.valueOf(ad.getEnd_time());
                String maxVersion = ad.getTags().get("android.max_version");
                if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)
                        || PackageInfoHelper.VersionCompareResult.EQUAL == PackageInfoHelper.getInstance(context).compareVersion(maxVersion)) {

                    if (startTime <= currentTime && currentTime <= endTime) {
                        // 在生命周期即有效广告里，继续判断
                        if (ad.getDurations() != null) {
                            for (Map itemTime : ad.getDurations()) {
                                Long durationStartTime = Long.valueOf(itemTime.get("start_time").toString());
                                Long durationEndTime = Long.valueOf(itemTime.get("end_time").toString());
                                // Counter layout: the outer key is "userId_adId" and it maps to a
                                // HashMap keyed "windowStart_windowEnd" holding an AdCounter. For
                                // example, user 42, ad 7 and window 1000–2000 are looked up as
                                // "42_7", then "1000_2000".
                                Map counters = PrefsUtils.getMap(context, "home_pop_ad_click");
                                // The window's type picks both the limit field and the counter.
                                // Any other type leaves limit at -1 and count at 0, which later
                                // counts as unlimited.
                                String actionType = itemTime.get("type").toString();
                                double limit = -1d;
                                int count = 0;
                                switch (actionType) {
                                    case "click":
                                        // Double.parseDouble accepts both "3" and "3.0", so the
                                        // limit may arrive as an integer or a decimal string.
                                        limit = Double.parseDouble(itemTime.get("click_count").toString());
                                        if (counters != null
                                                && counters.get(UserSession.getUserId(context) + "_" + ad.getId()) != null
                                                && ((HashMap) counters.get(UserSession.getUserId(context) + "_" + ad.getId())).get(durationStartTime + "_" + durationEndTime) != null) {
                                            // If no counter is stored yet for this user, ad and
                                            // window, count stays 0.
                                            count = ((AdCounter) ((HashMap) counters.get(UserSession.getUserId(context) + "_" + ad.getId())).get(durationStartTime + "_" + durationEndTime)).getClickCount();
                                        }
                                        break;
                                    case "show":
                                        limit = Double.parseDouble(itemTime.get("show_count").toString());
                                        if (counters != null
                                                && counters.get(UserSession.getUserId(context) + "_" + ad.getId()) != null
                                                && ((HashMap) counters.get(UserSession.getUserId(context) + "_" + ad.getId())).get(durationStartTime + "_" + durationEndTime) != null) {
                                            count = ((AdCounter) ((HashMap) counters.get(UserSession.getUserId(context) + "_" + ad.getId())).get(durationStartTime + "_" + durationEndTime)).getShowCount();
                                        }
                                        break;
                                }
                                // Counters are read for every window, but only a window containing
                                // the current time can end the search.
                                if (durationStartTime <= currentTime && currentTime <= durationEndTime) {
                                    // 在有效广告时间操作组中，继续判断
                                    if (limit <= 0 || count < limit) {
                                        adSelection.setParams(itemTime);
                                        adSelection.setAd(ad);
                                    }
                                    // The search stops at the first active window even when its
                                    // limit is reached, so a capped window yields an empty
                                    // selection rather than trying later windows or ads.
                                    return adSelection;
                                }
                            }
                        }
                    }
                }
            }
        }
        // 无有效广告
        return adSelection;
    }

    /**
     * 清空失效广告的点击计数
     */
    public static void clearStaleAdClicks(Context context, List<OperateAdModel> list) {
        // With no valid ads, the whole counter entry is removed from preferences.
        if (list.isEmpty()) {
            // 有效广告为空，全部删除
            PrefsUtils.remove(context, "home_pop_ad_click");
        } else {
            // 将有效广告写入临时列表
            List<String> validList = new ArrayList<>();
            for (OperateAdModel item : list) {
                // These keys have the same "userId_adId" shape as the outer keys read in selectAd.
                // They are built only for the current user, so counters of any other user id are
                // pruned as well.
                validList.add(UserSession.getUserId(context) + "_" + item.getId() );
            }
            // 遍历之前写入的广告数据
            Map<String, Object> clicks = PrefsUtils.getMap(context, "home_pop_ad_click");
            if (clicks != null) {
                // Removing through the iterator avoids ConcurrentModificationException. It changes
                // the map returned by getMap; this method does not write that map back itself.
                Iterator<String> iterator = clicks.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!validList.contains(key)) {
                        // 旧的数据在临时列表中不存在，删除
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 根据userId和AB测试规则获取广告样式
     */
    public static int getAdType(Context context) {
        List<AdRule> rules = PrefsUtils.getList(context, "key_ad_rule");
        if (rules != null && !rules.isEmpty()) {
            Long currentTime = System.currentTimeMillis();
            for (AdRule rule : rules) {
                Long startTime = rule.getStart_time();
                Long endTime = rule.getEnd_time();
                // Rule windows are half-open [start, end), unlike the inclusive ad windows above;
                // the first rule covering now decides the type.
                if (currentTime >= startTime && currentTime < endTime) {
                    if (rule.getAb_test() != null
                            && !rule.getAb_test().isEmpty()
                            && !TextUtils.isEmpty(UserSession.getUserId(context))) {
                        int count = rule.getAb_test().size();
                        // Shifting the numeric user id right by 22 bits and taking it modulo the
                        // bucket count picks the A/B bucket. For example, id 20971520 >> 22 = 5,
                        // and 5 % 3 = 2 selects ab_test entry 2.
                        long type = (Long.valueOf(UserSession.getUserId(context)) >> 22) % count;
                        Log.d("ab_text", "userId:" + UserSession.getUserId(context) + " type:" + type);
                        // The long bucket is converted to an int index through its string form.
                        return rule.getAb_test().get(Integer.parseInt(type + ""));
                    }
                    // With no A/B list or no user id, the rule's fixed type is used.
                    return rule.getType();
                }
            }
        }
        // Returned when no rules are stored or none covers the current time.
        return AdTypeEnum.NONE.getType();
    }

    /**
     * 广告类型计数
     */
    public static class AdCounter implements Serializable {
        private int clickCount = 0;
        private int showCount = 0;

        public AdCounter(int clickCount, int showCount) {
            this.clickCount = clickCount;
            this.showCount = showCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }
    }


    /**
     * 广告选中完成后的结果对象
     */
    public static class AdSelection implements Serializable {
        private OperateAdModel ad;  // 选中的广告对象
        /**
         * In selectAd this is the matching duration map, so it carries the keys read there: type,
         * start_time, end_time and click_count or show_count.
         */
        private Map<String, Object> params; // 选中的广告参数

        public OperateAdModel getAd() {
            return ad;
        }

        public void setAd(OperateAdModel ad) {
            this.ad = ad;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }
}
