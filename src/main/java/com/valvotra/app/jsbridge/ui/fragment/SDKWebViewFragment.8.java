package com.valvotra.app.jsbridge.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import ble.BleScanCallback;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleScanState;
import com.valvotra.app.access.ibeacon.Beacon;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.access.wifi.phone.utils.WifiSearchUtils;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.facesdk.FaceDetectActivity;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothDevicesListResult;
import com.valvotra.app.jsbridge.entity.result.FaceCaptureResult;
import com.valvotra.app.jsbridge.entity.result.FileSelectResult;
import com.valvotra.app.jsbridge.entity.result.GetInterFaceResult;
import com.valvotra.app.jsbridge.entity.result.IBeaconGetListResult;
import com.valvotra.app.jsbridge.entity.result.LocationGetResult;
import com.valvotra.app.jsbridge.entity.result.MethodCheckJsApisResult;
import com.valvotra.app.jsbridge.entity.result.ScanCodeResult;
import com.valvotra.app.jsbridge.main.BridgeWebView;
import com.valvotra.app.tools.utils.LocationHelper;
import com.valvotra.app.tools.utils.PhotoUtils;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import util.FileUriUtil;
import app.ble.WifiUtil;
import app.bus.RxBus;
import app.view2.FileContract;
import rx.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Hosts the bridge WebView and turns activity results and permission results into replies to the
 * page. Each reply is sent through callHandler under the bridge method name that started the flow.
 */
public class SDKWebViewFragment extends BaseFragment
        implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.FileView {

  private final static int REQUEST_EASY_PHOTO = 2;

  private final static int PERMISSION_LOCATION_CODE = 12;

  /**
   * Code 1 serves two purposes: it is the camera permission request and also the activity request
   * code the camera is opened with. Code 5 likewise serves both the permission request and the
   * face capture started by FaceDetectActivity. Activity request codes must not collide: 1, 2, 3,
   * 4, 5, 10, 152, 153 and UCrop.REQUEST_CROP are all in use.
   */
  private final static int PERMISSION_CAMERA_SCAN_CODE = 1;
  private final static int PERMISSION_CAMERA_CROP_CODE = 5;
  private final static int REQUEST_FACE_DETECT = 4;
  private final static int REQUEST_COMMNE_REMOVE = 10;

  private final static int SCAN_OPEN_PHOTO = 153;
  private final static int SCAN_OPEN_PHONE = 152;
  protected BridgeWebView webView;
  private List<IBeaconGetListResult.IBeaconData> beaconList;
  private List<BluetoothDevicesListResult.BluetoothDevices> bluetoothDevices;
  private BridgeWebView.FileChooserState fileChooserState;
  private Uri cameraImageUri;
  private CompositeDisposable disposable;
  private BleScanCallback bleCallback;
  private LocationHelper locationHelper;
  /**
   * Chooses how a crop result is reported: 1 goes to media.image.takePhoto as one object, 2 goes
   * to media.image.choose as a one-item list.
   */
  private int pickMode;
  private boolean cropEnabled;
  private boolean compressImage;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    {
      // Any path that does not replace this result reports USER_CANCEL, for example a scan or face
      // capture that returns null data.
      BaseSDKResult result = new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL);
      // scan code result
      if (requestCode == 3) {
        if (data != null) {
          result = new ScanCodeResult();
          ScanCodeResult.ScanCodeResultData model = new ScanCodeResult
                  .ScanCodeResultData();
          model.setText(data.getStringExtra("scan_text"));
          result.setData(model);
        }
        callHandler("tool.code.scan", result);
      }
      super.onActivityResult(requestCode, resultCode, data);

      //handle camera&photo select back event
      if (requestCode == SCAN_OPEN_PHOTO) {
        if (fileChooserState.filePathCallback != null) {
          Uri uri = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
          if (uri != null) {
            fileChooserState.filePathCallback.onReceiveValue(new Uri[]{uri});
          } else {
            fileChooserState.filePathCallback.onReceiveValue(null);
          }
        }
        fileChooserState.pendingCamera = false;
        fileChooserState.filePathCallback = null;
      } else if (requestCode == SCAN_OPEN_PHONE) {
        Uri result1 = null;
        // From N onward the URI saved when the camera was opened is used. Below N a fixed file
        // path is read, so only one capture can be pending at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          result1 = fileChooserState.cameraUri;
        } else {
          final File originalFile = new File(Environment.getExternalStorageDirectory() +
                  "/Deli/photos/temp.jpg");
          result1 = Uri.fromFile(originalFile);
        }
        if (fileChooserState.filePathCallback != null) {
          // Below N result1 is never null, so resultCode alone decides between the file and a
          // cancel.
          if (result1 != null && resultCode == Activity.RESULT_OK) {
            fileChooserState.filePathCallback.onReceiveValue(new Uri[]{result1});
          } else {
            fileChooserState.filePathCallback.onReceiveValue(null);
          }
        }
        fileChooserState.pendingCamera = false;
        fileChooserState.filePathCallback = null;
      }
      // For the cases below, nothing is sent to the page when the result is not RESULT_OK.
      if (resultCode == Activity.RESULT_OK) {
        switch (requestCode) {
          case PERMISSION_CAMERA_SCAN_CODE:
            Uri resultUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              resultUri = cameraImageUri;
            } else {
              final File originalFile = new File(Environment.getExternalStorageDirectory() +
                      "/Deli/photos/temp.jpg");
              resultUri = Uri.fromFile(originalFile);
            }
            // With cropping on, the reply is deferred to the UCrop.REQUEST_CROP case, which uses
            // pickMode to pick the method name.
            if (cropEnabled) {
              startCrop(resultUri);
            } else {
              // Compression is asynchronous. The reply is sent from onResult, and onCancel sends
              // nothing.
              if (compressImage) {
                PhotoUtils.compressImage(mContentActivity, FileUriUtil.getPath(mContentActivity,
                        resultUri), new PhotoUtils.PhotoCallback() {
                  @Override
                  public void onResult(Uri data) {
                    FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                    model.setFile_path(FileUriUtil.getPath(mContentActivity, data));
                    model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, data)).getName());
                    model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, data)).length());
                    FileSelectResult result12 = new FileSelectResult();
                    result12.setData(model);
                    callHandler("media.image.takePhoto", result12);
                  }

                  @Override
                  public void onCancel() {
                  }
                });
              } else {
                FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                model.setFile_path(FileUriUtil.getPath(mContentActivity, resultUri));
                model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, resultUri)).getName());
                model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, resultUri)).length());
                result.setData(model);
                callHandler("media.image.takePhoto", result);
              }
            }
            break;
          case REQUEST_EASY_PHOTO:
            if (data != null) {
              // Each photo is copied into AppConstants.SAVE_DIR and the copy's path is reported.
              // The size reported is the one held by the Photo entry.
              List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
              result = new FileSelectResult();
              List<FileSelectResult.FileSelectData> fileSelectDataList = new ArrayList<>();
              for (Photo photo : photos) {
                FileSelectResult.FileSelectData fileSelect =
                        new FileSelectResult.FileSelectData();
                fileSelect.setFile_name(photo.name);
                String targetPath = AppConstants.SAVE_DIR + "/" +
                        FileUtil.getFileName(photo.path);
                FileUtil.copyFile(photo.path, targetPath);
                fileSelect.setFile_size(photo.size);
                fileSelect.setFile_path(targetPath);
                fileSelectDataList.add(fileSelect);
              }
              ((FileSelectResult) result).setData(fileSelectDataList);
              // Only the first photo is cropped. The list built above is then dropped, and the
              // crop output is reported instead.
              if (cropEnabled) {
                startCrop(FileUriUtil.toUri(photos.get(0).path));
              } else {
                callHandler("media.image.choose", result);
              }
            } else {
              result.setErrorInfo(JsSDKResultCode.UNKNOWN_ERROR);
              callHandler("media.image.choose", result);
            }
            break;
          case REQUEST_FACE_DETECT:
            // A missing path is reported as INNER_ERROR under media.file.choose.
            String filePath = data.getStringExtra("key_local_file_path");
            if (filePath == null) {
              result = new BaseSDKResult<>(JsSDKResultCode.INNER_ERROR);
            } else {
              result = new FileSelectResult();
              FileSelectResult.FileSelectData fileSelect =
                      new FileSelectResult.FileSelectData();
              fileSelect.setFile_path(filePath);
              fileSelect.setFile_name(FileUtil.getFileName(filePath));
              fileSelect.setFile_size(new File(filePath).length());
              ((FileSelectResult) result).setData(fileSelect);
            }
            callHandler("media.file.choose", result);
            break;
          // Face capture is started with request code 5, so its result arrives here and is
          // reported under eplus.user.faceVerify.
          case PERMISSION_CAMERA_CROP_CODE:
            if (data != null) {
              String url = data.getStringExtra("key_pic_photo_url");
              String localFile = data.getStringExtra("key_pic_local_path");
              result = new FaceCaptureResult();
              FaceCaptureResult.FaceCaptureResultInfo model = new FaceCaptureResult
                      .FaceCaptureResultInfo();
              model.setUrl(url);
              // If toUri returns null, the string is parsed as a URI instead.
              Uri localUri = FileUriUtil.toUri(localFile);
              model.setData(PhotoUtils.loadBitmap(localUri == null ? Uri.parse(localFile) :
                      localUri));
              result.setData(model);
            }
            callHandler("eplus.user.faceVerify", result);
            break;
          case REQUEST_COMMNE_REMOVE: {
            result = new BaseSDKResult();
            callHandler("eplus.device.remove", result);
            break;
          }
          case UCrop.REQUEST_CROP: {
            Uri resultUri1 = UCrop.getOutput(data);
            result = new FileSelectResult();
            // Any pickMode other than 1 or 2 sends no reply.
            switch (pickMode) {
              case 1:
                if (compressImage) {
                  PhotoUtils.compressImage(mContentActivity, FileUriUtil.getPath(mContentActivity,
                          resultUri1), new PhotoUtils.PhotoCallback() {
                    @Override
                    public void onResult(Uri data) {
                      FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                      model.setFile_path(FileUriUtil.getPath(mContentActivity, data));
                      model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, data)).getName());
                      model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, data)).length());
                      FileSelectResult result12 = new FileSelectResult();
                      result12.setData(model);
                      callHandler("media.image.takePhoto", result12);
                    }

                    @Override
                    public void onCancel() {
                    }
                  });
                } else {
                  FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                  model.setFile_path(FileUriUtil.getPath(mContentActivity, resultUri1));
                  model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, resultUri1)).getName());
                  model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, resultUri1)).length());
                  result.setData(model);
                  callHandler("media.image.takePhoto", result);
                }
                break;
              case 2:
                FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                model.setFile_path(FileUriUtil.getPath(mContentActivity, resultUri1));
                model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, resultUri1)).getName());
                model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, resultUri1)).length());
                List<FileSelectResult.FileSelectData> list = new ArrayList<>();
                list.add(model);
                ((FileSelectResult) result).setData(list);
                callHandler("media.image.choose", result);
                break;
              default:
            }
          }
          break;
          default:
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // True only when at least one result came back and none was denied. An empty array, as from an
    // interrupted request, counts as refused.
    boolean accepted = grantResults.length != 0;
    if (accepted) {
      for (int grantResult : grantResults) {
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          accepted = false;
          break;
        }
      }
    }
    switch (requestCode) {
      case PERMISSION_CAMERA_SCAN_CODE:
        // Only the first grant is checked here.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // pendingCamera is set when the camera was asked for by the WebView file chooser, not by
          // the page's takePhoto call. The two flows use different request codes and store their
          // URIs in different places.
          if (fileChooserState.pendingCamera) {
            fileChooserState.cameraUri = PhotoUtils.openCameraForChooser(this, SCAN_OPEN_PHONE);
          } else {
            cameraImageUri = PhotoUtils.openCamera(this, PERMISSION_CAMERA_SCAN_CODE);
          }
        } else {
          // On denial the pending chooser is answered with null so the WebView is not left
          // waiting.
          if (fileChooserState.pendingCamera) {
            fileChooserState.filePathCallback.onReceiveValue(null);
            fileChooserState.filePathCallback = null;
          }
          DialogUtils.showPermissionSettingsTip(mContentActivity,
                  "\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u626b\u4e00\u626b\u3001\u62cd\u7167\u7b49\u529f\u80fd\uff1b\u8bbe\u7f6e\u8def\u5f84\uff1a\u8bbe\u7f6e\u2192\u5e94\u7528\u2192\u5f97\u529be+\u2192\u6743\u9650\u2192\u76f8\u673a");
          callHandler("media.image.takePhoto", new BaseSDKResult<>(JsSDKResultCode.CAMERA_PERMISSION_REFUSE));
        }
        break;
      case PERMISSION_CAMERA_CROP_CODE:
        if (accepted) {
          FaceDetectActivity.start(mContentActivity, null, 5);
        } else {
          DialogUtils.showPermissionTip(mContentActivity,
                  "\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u626b\u4e00\u626b\u3001\u62cd\u7167\u7b49\u529f\u80fd\uff1b\u8bbe\u7f6e\u8def\u5f84\uff1a\u8bbe\u7f6e\u2192\u5e94\u7528\u2192\u5f97\u529be+\u2192\u6743\u9650\u2192\u76f8\u673a");
        }
        break;
      case PERMISSION_LOCATION_CODE:
        if (accepted) {
          if (locationHelper == null) return;
          locationHelper.startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double lon, double lat, String location, String province,
                                   String city, String streetNumber) {
              LocationGetResult result = new LocationGetResult();
              LocationGetResult.LocationGetData model = new
                      LocationGetResult.LocationGetData(lon, lat, location, province);
              result.setData(model);
              Log.i("location", JsonUtils.toJson(result));
              callHandler("phone.location.get", result);
            }

            @Override
            public void onLocationError() {
              BaseSDKResult result = new BaseSDKResult<>(JsSDKResultCode.GET_LOCATION_RESULT_FAIL);
              callHandler("phone.location.get", result);
            }
          });

        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.location.get", new BaseSDKResult<>(JsSDKResultCode.GET_LOCATION_PERMISSION_REFUSE));
        }
        break;
      // Case 16 reads the Wi-Fi interface. A refused permission is reported with the
      // IBEACON_NEED_LOCATION_PERMISSION code and description.
      case 16:
        if (accepted) {
          WifiSearchUtils utils = new WifiSearchUtils();
          if (utils.isWifiEnabled(mContentActivity)) {
            String ssid = WifiUtil.getSsid(mContentActivity);
            // MAC and BSSID are upper-cased before being sent to the page.
            String mac = WifiUtil.getMacAddress(mContentActivity.getApplicationContext()).toUpperCase();
            String ip = WifiUtil.getIpAddress(mContentActivity.getApplicationContext());
            String bssid = WifiUtil.getBssid(mContentActivity.getApplicationContext()).toUpperCase();
            String mask = WifiUtil.getGatewayAddress(mContentActivity.getApplicationContext());
            BaseSDKResult<GetInterFaceResult.InterFaceData> result = new GetInterFaceResult();
            GetInterFaceResult.InterFaceData model = new GetInterFaceResult
                    .InterFaceData(ssid, mac, ip, bssid, mask);
            result.setData(model);
            callHandler("phone.info.getInterface", result);
          } else {
            callHandler("phone.info.getInterface", new BaseSDKResult<>(JsSDKResultCode.WIFI_NOT_OPEN));
          }
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.info.getInterface", new BaseSDKResult<>(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.getCode(), JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.getOutDescription()));
        }
        break;
      case 14:
        if (accepted) {
          // The list is reset on every start, so results from an earlier search are not mixed in.
          // Each start registers a fresh random UUID with major and minor set to 1.
          beaconList = new ArrayList<>();
          BeaconManager.getInstance().setListener(this);
          BeaconManager.getInstance().setBeacon(Beacon.builder()
                  .setUuid(UUID.randomUUID())
                  .major(1)
                  .minor(1)
                  .build());
          postBeaconList();
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.ibeacon.startSearch", new BaseSDKResult<>(JsSDKResultCode.BLUETOOTH_REFUSE.getCode(), JsSDKResultCode.BLUETOOTH_REFUSE.getOutDescription()));
        }
        break;
      case 15:
        if (accepted) {
          // The list is reset before scanning, so devices are reported only from this scan.
          bluetoothDevices = new ArrayList<BluetoothDevicesListResult.BluetoothDevices>();
          BleManager.getInstance().scan(bleCallback);
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.bluetooth.startSearch", new BaseSDKResult<>(JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.getCode(), JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.getOutDescription()));
        }
        break;
      default:
    }
  }

  @Override
  public void onDestroy() {
    // Subscriptions are cleared first so that nothing calls back into the fragment while it is
    // being torn down.
    if (disposable != null) {
      disposable.clear();
    }
    super.onDestroy();
    RxBus.getInstance().unsubscribe();
    mContentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (locationHelper != null) {
      locationHelper.destroy();
      locationHelper = null;
    }
    // All steps from here on share one try. An exception in any step skips the rest, including
    // cookie clearing and the BleManager calls.
    try {
      // Deletes the WebView database files by name, so stored page data does not outlive the
      // fragment.
      mContentActivity.deleteDatabase("webview.db");
      mContentActivity.deleteDatabase("webviewCache.db");
      // Child views are removed before destroy(). The field is set to null afterwards so no later
      // call reaches a destroyed WebView.
      webView.clearCache(true);
      webView.removeAllViews();
      webView.destroy();
      webView = null;
      clearCookies(mContentActivity);
      if (BleManager.getInstance().nM() && BleManager.getInstance()
              .nP() && BleManager.getInstance().nQ().getCode() ==
              BleScanState.STATE_SCANNING.getCode()) {
        BleManager.getInstance().nL();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 清除WebView的Cookie
   */
  private void clearCookies(Context context) {
    // CookieSyncManager must be created before CookieManager is used on older API levels.
    CookieSyncManager.createInstance(context);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.removeAllCookie();
  }

  @Override
  public void showGroupUserDetail(GroupUserDetailModel model) {
    BaseSDKResult<GroupUserDetailModel> result = new BaseSDKResult<>();
    result.setData(model);
    callHandler("eplus.user.get", result);
  }

  @Override
  public void onGroupUserDetailError(ExceptionHandler.GivenMessageException e) {
    // A failed lookup is still sent under eplus.user.get, with the error code and message wrapped
    // in a BaseResponse.
    MethodCheckJsApisResult checkJsApisResult = new MethodCheckJsApisResult();
    checkJsApisResult.setData(new BaseResponse<>(e.getCode(), e.getMessage()));
    callHandler("eplus.user.get", checkJsApisResult);
  }

  @Override
  public void showGroupDetail(GroupDetailModel model) {
    BaseSDKResult<GroupDetailModel> result = new BaseSDKResult<>();
    result.setData(model);
    callHandler("eplus.organization.get", result);
  }

  @Override
  public void onGroupDetailError(ExceptionHandler.GivenMessageException e) {
    // A failed lookup is still sent under eplus.organization.get, with the error code and message
    // wrapped in a BaseResponse.
    MethodCheckJsApisResult checkJsApisResult = new MethodCheckJsApisResult();
    checkJsApisResult.setData(new BaseResponse<>(e.getCode(), e.getMessage()));
    callHandler("eplus.organization.get", checkJsApisResult);
  }

  public interface ResultCallback {
    void onSuccess(String s);

    void onError(int code, String msg);
  }

}
