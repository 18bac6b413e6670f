/*
 * Holds typed, final references to views of R.layout.fragment_print_home, so the printer home
 * screen's code can reach the device status, ink level, print task, upgrade, warning and app-list
 * views without lookups. A subclass collects the views and passes them in the parameter order of
 * the protected constructor, which stores each one in its matching field. The static inflate and
 * bind methods are how an instance is obtained. They all resolve to the same layout id and use
 * DataBindingUtil's default component when none is given.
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
 * Data-binding base for R.layout.fragment_print_home. The generated subclass binds it.
 */
public abstract class FragmentPrintHomeBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it lists in the
   * layout, so one call shows or hides the whole set.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCmykInk;

  /**
   * The same kind of group as groupCmykInk, listing a second set of views that is shown or hidden
   * together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSingleBlackInk;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.ImageView ivDeviceSwitch;

  @NonNull
  public final android.widget.ImageView ivDeviceWorkStatus;

  @NonNull
  public final android.widget.ImageView ivScanPrint;

  @NonNull
  public final android.widget.ImageView ivSingleBlack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUpgrade;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivWarning;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAllApp;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutDeviceInfo;

  @NonNull
  public final android.widget.LinearLayout layoutFilePrint;

  @NonNull
  public final android.widget.LinearLayout layoutImgPrint;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through that
   * binding's own fields, not through this class.
   */
  @NonNull
  public final LayoutHomeMaintenanceBinding layoutMaintenance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPrintTask;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPrinterInkInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPrinterMessage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutScanPrint;

  @NonNull
  public final androidx.core.widget.NestedScrollView layoutScroll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutUpgrade;

  @NonNull
  public final android.widget.ProgressBar progressSingleBlack;

  /**
   * The list shows nothing until an adapter and a layout manager are set on it; this class only
   * holds the reference.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerAllApp;

  @NonNull
  public final android.widget.TextView tvAppTitle;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceNetworkStatus;

  @NonNull
  public final android.widget.TextView tvDeviceWorkStatus;

  @NonNull
  public final android.widget.TextView tvEnergizeHint;

  @NonNull
  public final android.widget.TextView tvFileName;

  @NonNull
  public final android.widget.TextView tvFileStatus;

  @NonNull
  public final android.widget.TextView tvHasUpgrade;

  @NonNull
  public final android.widget.TextView tvInkBlack;

  @NonNull
  public final android.widget.TextView tvInkBlue;

  @NonNull
  public final android.widget.TextView tvInkRed;

  @NonNull
  public final android.widget.TextView tvInkYellow;

  @NonNull
  public final android.widget.TextView tvPrinterManager;

  @NonNull
  public final android.widget.TextView tvSingleBlackProgress;

  @NonNull
  public final android.widget.TextView tvTaskNotPrintHint;

  @NonNull
  public final android.widget.TextView tvTaskNumber;

  @NonNull
  public final android.widget.TextView tvTaskTitle;

  @NonNull
  public final android.widget.TextView tvUpgradeDesc;

  @NonNull
  public final android.widget.TextView tvUpgradeFailReason;

  @NonNull
  public final android.widget.TextView tvUpgradeTitle;

  @NonNull
  public final android.widget.TextView tvWarnOperate;

  @NonNull
  public final android.widget.TextView tvWarnText;

  /**
   * Parameters arrive in the same order as the fields and are stored one for one. A view added to
   * or removed from the layout must change this signature, the subclass call and the field
   * together. Because many parameters share a type (for example the TextViews), swapping two of
   * them would compile and quietly put a view into the wrong field.
   */
  protected FragmentPrintHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group groupCmykInk,
      androidx.constraintlayout.widget.Group groupSingleBlackInk,
      android.widget.ImageView ivDevice,
      android.widget.ImageView ivDeviceSwitch,
      android.widget.ImageView ivDeviceWorkStatus,
      android.widget.ImageView ivScanPrint,
      android.widget.ImageView ivSingleBlack,
      androidx.appcompat.widget.AppCompatImageView ivUpgrade,
      androidx.appcompat.widget.AppCompatImageView ivWarning,
      androidx.constraintlayout.widget.ConstraintLayout layoutAllApp,
      androidx.constraintlayout.widget.ConstraintLayout layoutDeviceInfo,
      android.widget.LinearLayout layoutFilePrint,
      android.widget.LinearLayout layoutImgPrint,
      LayoutHomeMaintenanceBinding layoutMaintenance,
      androidx.constraintlayout.widget.ConstraintLayout layoutPrintTask,
      androidx.constraintlayout.widget.ConstraintLayout layoutPrinterInkInfo,
      androidx.constraintlayout.widget.ConstraintLayout layoutPrinterMessage,
      androidx.constraintlayout.widget.ConstraintLayout layoutScanPrint,
      androidx.core.widget.NestedScrollView layoutScroll,
      androidx.constraintlayout.widget.ConstraintLayout layoutUpgrade,
      android.widget.ProgressBar progressSingleBlack,
      androidx.recyclerview.widget.RecyclerView recyclerAllApp,
      android.widget.TextView tvAppTitle,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceNetworkStatus,
      android.widget.TextView tvDeviceWorkStatus,
      android.widget.TextView tvEnergizeHint,
      android.widget.TextView tvFileName,
      android.widget.TextView tvFileStatus,
      android.widget.TextView tvHasUpgrade,
      android.widget.TextView tvInkBlack,
      android.widget.TextView tvInkBlue,
      android.widget.TextView tvInkRed,
      android.widget.TextView tvInkYellow,
      android.widget.TextView tvPrinterManager,
      android.widget.TextView tvSingleBlackProgress,
      android.widget.TextView tvTaskNotPrintHint,
      android.widget.TextView tvTaskNumber,
      android.widget.TextView tvTaskTitle,
      android.widget.TextView tvUpgradeDesc,
      android.widget.TextView tvUpgradeFailReason,
      android.widget.TextView tvUpgradeTitle,
      android.widget.TextView tvWarnOperate,
      android.widget.TextView tvWarnText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The fields below
    // are set only after it returns, so the super constructor cannot see them.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCmykInk = groupCmykInk;
    this.groupSingleBlackInk = groupSingleBlackInk;
    this.ivDevice = ivDevice;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.ivDeviceWorkStatus = ivDeviceWorkStatus;
    this.ivScanPrint = ivScanPrint;
    this.ivSingleBlack = ivSingleBlack;
    this.ivUpgrade = ivUpgrade;
    this.ivWarning = ivWarning;
    this.layoutAllApp = layoutAllApp;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutFilePrint = layoutFilePrint;
    this.layoutImgPrint = layoutImgPrint;
    this.layoutMaintenance = layoutMaintenance;
    this.layoutPrintTask = layoutPrintTask;
    this.layoutPrinterInkInfo = layoutPrinterInkInfo;
    this.layoutPrinterMessage = layoutPrinterMessage;
    this.layoutScanPrint = layoutScanPrint;
    this.layoutScroll = layoutScroll;
    this.layoutUpgrade = layoutUpgrade;
    this.progressSingleBlack = progressSingleBlack;
    this.recyclerAllApp = recyclerAllApp;
    this.tvAppTitle = tvAppTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNetworkStatus = tvDeviceNetworkStatus;
    this.tvDeviceWorkStatus = tvDeviceWorkStatus;
    this.tvEnergizeHint = tvEnergizeHint;
    this.tvFileName = tvFileName;
    this.tvFileStatus = tvFileStatus;
    this.tvHasUpgrade = tvHasUpgrade;
    this.tvInkBlack = tvInkBlack;
    this.tvInkBlue = tvInkBlue;
    this.tvInkRed = tvInkRed;
    this.tvInkYellow = tvInkYellow;
    this.tvPrinterManager = tvPrinterManager;
    this.tvSingleBlackProgress = tvSingleBlackProgress;
    this.tvTaskNotPrintHint = tvTaskNotPrintHint;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTaskTitle = tvTaskTitle;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvUpgradeFailReason = tvUpgradeFailReason;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvWarnOperate = tvWarnOperate;
    this.tvWarnText = tvWarnText;
  }

  @NonNull
  public static FragmentPrintHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the deprecated four-argument form, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and adds it only when attachToRoot is true.
    // root may be null when attachToRoot is false.
    return ViewDataBinding.<FragmentPrintHomeBinding>inflateInternal(inflater, R.layout.fragment_print_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller, for example when a
    // fragment returns the view from onCreateView.
    return ViewDataBinding.<FragmentPrintHomeBinding>inflateInternal(inflater, R.layout.fragment_print_home, null, false, component);
  }

  public static FragmentPrintHomeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one found in an existing hierarchy;
    // uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for the view against this layout id and casts it, so the view
    // is expected to come from fragment_print_home.
    return (FragmentPrintHomeBinding) bind(component, view, R.layout.fragment_print_home);
  }
}
