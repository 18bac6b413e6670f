/*
 * Holds final, typed references to the views of the check-in home layout, plus the binding of one
 * included layout, and supplies static factories that inflate the layout or bind an existing view
 * of it. The protected constructor takes the views in field-declaration order and assigns each
 * field once, so a subclass must resolve them and pass them in exactly that order. The one- and
 * three-argument inflate overloads and the one-argument bind supply the default
 * DataBindingComponent and forward to deprecated counterparts that accept an explicit component.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.fragment_check_in_home. The generated subclass binds it.
 */
public abstract class FragmentCheckInHomeBinding extends ViewDataBinding {

  /**
   * Typed as the app's own RoundImageView rather than ImageView, so callers reach its API without
   * casting; the same holds for the next field.
   */
  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivCheckIn;

  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivCheckInOut;

  @NonNull
  public final android.widget.ImageView ivCheckInStatus;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.ImageView ivDeviceSwitch;

  @NonNull
  public final android.widget.ImageView ivScan;

  /**
   * Container fields hold the group views as plain references; this class sets no listener, text
   * or visibility on them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAllApp;

  /**
   * A NestedScrollView, the androidx scroll container that takes part in nested scrolling with
   * children such as RecyclerView.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView layoutContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutDeviceInfo;

  /**
   * Unlike the fields around it this is a binding, not a View: it wraps an included layout, so
   * reach its views through its own fields and its root through getRoot().
   */
  @NonNull
  public final LayoutHomeMaintenanceBinding layoutMaintenance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutMonthRecord;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutScanDoor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSchedule;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTodayCheck;

  /**
   * A LinearLayout, while most neighbouring containers are ConstraintLayouts, so its children's
   * layout params are LinearLayout.LayoutParams.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTodayRecord;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutWeekRecord;

  /**
   * Held only as a reference; this class never shows or hides it.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Both RecyclerViews are held only as references; no adapter or layout manager is attached by
   * this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerAllApp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerDay;

  /**
   * The TextViews in this run are stored as given; none gets text from a binding expression in
   * this class.
   */
  @NonNull
  public final android.widget.TextView tvAppTitle;

  @NonNull
  public final android.widget.TextView tvCheckIn;

  @NonNull
  public final android.widget.TextView tvCheckInOperate;

  @NonNull
  public final android.widget.TextView tvCheckInRefresh;

  @NonNull
  public final android.widget.TextView tvCheckInStatus;

  @NonNull
  public final android.widget.TextView tvCheckInSwitchSchedule;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceStatus;

  @NonNull
  public final android.widget.TextView tvMonthAllRecord;

  @NonNull
  public final android.widget.TextView tvMonthAllRecordHint;

  @NonNull
  public final android.widget.TextView tvMonthEarlyNumber;

  @NonNull
  public final android.widget.TextView tvMonthEarlyNumberHint;

  @NonNull
  public final android.widget.TextView tvMonthLaterNumber;

  @NonNull
  public final android.widget.TextView tvMonthLaterNumberHint;

  @NonNull
  public final android.widget.TextView tvMonthRecordTitle;

  @NonNull
  public final android.widget.TextView tvMonthRecordToday;

  @NonNull
  public final android.widget.TextView tvScan;

  @NonNull
  public final android.widget.TextView tvTodayCheckInTime;

  /**
   * Spelled with a lower-case i in Checkin, unlike the neighbouring tvTodayCheckInTime; references
   * must match it exactly.
   */
  @NonNull
  public final android.widget.TextView tvTodayCheckinRule;

  @NonNull
  public final android.widget.TextView tvTodayRecord;

  @NonNull
  public final android.widget.TextView tvTodayTitle;

  @NonNull
  public final android.widget.TextView tvWeekRecordTitle;

  /**
   * From here the fields leave alphabetical order; the constructor takes them in this declaration
   * order, so a view added here needs the same position in the parameter list and in every call to
   * the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout layoutCheckIn;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvAdjust;

  @NonNull
  public final android.widget.ImageView ivHelp;

  @NonNull
  public final android.widget.ImageView ivQr;

  @NonNull
  public final android.widget.TextView tvHelp;

  @NonNull
  public final android.widget.LinearLayout layoutLocate;

  @NonNull
  public final android.widget.TextView tvCheckContent;

  @NonNull
  public final android.widget.TextView tvHint;

  /**
   * A FrameLayout, unlike the other containers, so its children stack on top of each other.
   */
  @NonNull
  public final android.widget.FrameLayout layoutCheckInAction;

  @NonNull
  public final android.widget.ImageView ivPunch;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.ImageView ivLeave;

  @NonNull
  public final android.widget.LinearLayout llScan;

  @NonNull
  public final android.widget.ImageView ivDoor;

  @NonNull
  public final android.widget.LinearLayout layoutRecord;

  @NonNull
  public final android.widget.TextView tvRecord;

  /**
   * The TextViews declared after it are separate fields, each reachable directly without
   * findViewById.
   */
  @NonNull
  public final android.widget.LinearLayout layoutCheckInDetail;

  @NonNull
  public final android.widget.TextView tvCheckInCount;

  @NonNull
  public final android.widget.TextView tvLate;

  @NonNull
  public final android.widget.TextView tvMissCard;

  @NonNull
  public final android.widget.TextView tvLookDetail;

  /**
   * Protected, so only subclasses create it. Each argument is assigned to the field of the same
   * name; a wrong order is caught by the compiler only where adjacent parameters differ in type,
   * and many here are TextViews.
   */
  protected FragmentCheckInHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivCheckIn,
      com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivCheckInOut,
      android.widget.ImageView ivCheckInStatus,
      android.widget.ImageView ivDevice,
      android.widget.ImageView ivDeviceSwitch,
      android.widget.ImageView ivScan,
      androidx.constraintlayout.widget.ConstraintLayout layoutAllApp,
      androidx.core.widget.NestedScrollView layoutContent,
      androidx.constraintlayout.widget.ConstraintLayout layoutDeviceInfo,
      LayoutHomeMaintenanceBinding layoutMaintenance,
      androidx.constraintlayout.widget.ConstraintLayout layoutMonthRecord,
      androidx.constraintlayout.widget.ConstraintLayout layoutScanDoor,
      androidx.constraintlayout.widget.ConstraintLayout layoutSchedule,
      androidx.constraintlayout.widget.ConstraintLayout layoutTodayCheck,
      android.widget.LinearLayout layoutTodayRecord,
      androidx.constraintlayout.widget.ConstraintLayout layoutWeekRecord,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerAllApp,
      androidx.recyclerview.widget.RecyclerView recyclerDay,
      android.widget.TextView tvAppTitle,
      android.widget.TextView tvCheckIn,
      android.widget.TextView tvCheckInOperate,
      android.widget.TextView tvCheckInRefresh,
      android.widget.TextView tvCheckInStatus,
      android.widget.TextView tvCheckInSwitchSchedule,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceStatus,
      android.widget.TextView tvMonthAllRecord,
      android.widget.TextView tvMonthAllRecordHint,
      android.widget.TextView tvMonthEarlyNumber,
      android.widget.TextView tvMonthEarlyNumberHint,
      android.widget.TextView tvMonthLaterNumber,
      android.widget.TextView tvMonthLaterNumberHint,
      android.widget.TextView tvMonthRecordTitle,
      android.widget.TextView tvMonthRecordToday,
      android.widget.TextView tvScan,
      android.widget.TextView tvTodayCheckInTime,
      android.widget.TextView tvTodayCheckinRule,
      android.widget.TextView tvTodayRecord,
      android.widget.TextView tvTodayTitle,
      android.widget.TextView tvWeekRecordTitle,
      android.widget.LinearLayout layoutCheckIn,
      android.widget.TextView tvDate,
      android.widget.TextView tvTime,
      android.widget.TextView tvAdjust,
      android.widget.ImageView ivHelp,
      android.widget.ImageView ivQr,
      android.widget.TextView tvHelp,
      android.widget.LinearLayout layoutLocate,
      android.widget.TextView tvCheckContent,
      android.widget.TextView tvHint,
      android.widget.FrameLayout layoutCheckInAction,
      android.widget.ImageView ivPunch,
      android.widget.TextView tvStatus,
      android.widget.ImageView ivLeave,
      android.widget.LinearLayout llScan,
      android.widget.ImageView ivDoor,
      android.widget.LinearLayout layoutRecord,
      android.widget.TextView tvRecord,
      android.widget.LinearLayout layoutCheckInDetail,
      android.widget.TextView tvCheckInCount,
      android.widget.TextView tvLate,
      android.widget.TextView tvMissCard,
      android.widget.TextView tvLookDetail) {
    // _localFieldCount is the number of observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckIn = ivCheckIn;
    this.ivCheckInOut = ivCheckInOut;
    this.ivCheckInStatus = ivCheckInStatus;
    this.ivDevice = ivDevice;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.ivScan = ivScan;
    this.layoutAllApp = layoutAllApp;
    this.layoutContent = layoutContent;
    this.layoutDeviceInfo = layoutDeviceInfo;
    // Stores the included layout's binding, not its root view.
    this.layoutMaintenance = layoutMaintenance;
    this.layoutMonthRecord = layoutMonthRecord;
    this.layoutScanDoor = layoutScanDoor;
    this.layoutSchedule = layoutSchedule;
    this.layoutTodayCheck = layoutTodayCheck;
    this.layoutTodayRecord = layoutTodayRecord;
    this.layoutWeekRecord = layoutWeekRecord;
    this.progressBar = progressBar;
    this.recyclerAllApp = recyclerAllApp;
    this.recyclerDay = recyclerDay;
    this.tvAppTitle = tvAppTitle;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInOperate = tvCheckInOperate;
    this.tvCheckInRefresh = tvCheckInRefresh;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCheckInSwitchSchedule = tvCheckInSwitchSchedule;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvMonthAllRecord = tvMonthAllRecord;
    this.tvMonthAllRecordHint = tvMonthAllRecordHint;
    this.tvMonthEarlyNumber = tvMonthEarlyNumber;
    this.tvMonthEarlyNumberHint = tvMonthEarlyNumberHint;
    this.tvMonthLaterNumber = tvMonthLaterNumber;
    this.tvMonthLaterNumberHint = tvMonthLaterNumberHint;
    this.tvMonthRecordTitle = tvMonthRecordTitle;
    this.tvMonthRecordToday = tvMonthRecordToday;
    this.tvScan = tvScan;
    this.tvTodayCheckInTime = tvTodayCheckInTime;
    this.tvTodayCheckinRule = tvTodayCheckinRule;
    this.tvTodayRecord = tvTodayRecord;
    this.tvTodayTitle = tvTodayTitle;
    this.tvWeekRecordTitle = tvWeekRecordTitle;
    this.layoutCheckIn = layoutCheckIn;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvAdjust = tvAdjust;
    this.ivHelp = ivHelp;
    this.ivQr = ivQr;
    this.tvHelp = tvHelp;
    this.layoutLocate = layoutLocate;
    this.tvCheckContent = tvCheckContent;
    this.tvHint = tvHint;
    this.layoutCheckInAction = layoutCheckInAction;
    this.ivPunch = ivPunch;
    this.tvStatus = tvStatus;
    this.ivLeave = ivLeave;
    this.llScan = llScan;
    this.ivDoor = ivDoor;
    this.layoutRecord = layoutRecord;
    this.tvRecord = tvRecord;
    this.layoutCheckInDetail = layoutCheckInDetail;
    this.tvCheckInCount = tvCheckInCount;
    this.tvLate = tvLate;
    this.tvMissCard = tvMissCard;
    this.tvLookDetail = tvLookDetail;
  }

  /**
   * Forwards with the default component, so this and the four-argument overload both end in
   * inflateInternal with fragment_check_in_home.
   */
  @NonNull
  public static FragmentCheckInHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and passes it unchanged to inflateInternal; prefer the overload
   * above.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckInHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInHomeBinding>inflateInternal(inflater, R.layout.fragment_check_in_home, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the parent is null and attachToRoot false, so the root has no parent layout
   * params until the caller adds it.
   */
  @NonNull
  public static FragmentCheckInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInHomeBinding>inflateInternal(inflater, R.layout.fragment_check_in_home, null, false, component);
  }

  /**
   * Binds a view hierarchy already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentCheckInHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the inflate overloads that take a component; the cast narrows the base-class
   * result to this type.
   */
  @Deprecated
  public static FragmentCheckInHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckInHomeBinding) bind(component, view, R.layout.fragment_check_in_home);
  }
}
