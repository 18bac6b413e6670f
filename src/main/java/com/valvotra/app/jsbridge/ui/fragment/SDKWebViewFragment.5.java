package com.valvotra.app.jsbridge.ui.fragment;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.net.Uri;
import android.text.TextUtils;

import blecallback.GattCallback;
import blecallback.ReadCallback;
import blecallback.ScanCallback;
import blecallback.WriteCallback;

import bleerror.BleError;

import blescan.ScanRuleConfig;

import codec.HexConverter;

import com.clj.fastble.data.BleDevice;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.GroupDeviceInfoDao;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothConnectRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetServiceRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothNotifyCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothReadCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothStartSearchRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothWriteCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.SessionGetRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothDevicesListResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothGetCharacteristicResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothGetServiceResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothOberverCharacteristicResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothStatusChangeResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothStatusResult;
import com.valvotra.app.jsbridge.entity.result.CloudAppsResult;
import com.valvotra.app.jsbridge.entity.result.FileSelectResult;
import com.valvotra.app.jsbridge.entity.result.UserTokenResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.tools.utils.AppLaunchUtil;
import com.valvotra.app.tools.utils.ImageCompressor;
import com.valvotra.app.tools.utils.LocationUtil;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.PhotoEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import app.view2.FileContract;

import db.DbHelper;

import fileutil.FileUriUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photocallback.PhotoSelectCallback;

import session.UserSession;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener,
        JsBridgeHandler, FileContract.FileView {

    private List<BluetoothDevicesListResult.BluetoothDevices> bluetoothDevices;
    private Integer aspectRatioY;
    private Integer aspectRatioX;
    private boolean isScanning;
    private int reportIntervalMillis;
    private List<BleDevice> scannedDevices;
    private BleDevice connectedDevice;
    private BluetoothGatt gatt;
    private boolean compressImage;
    private boolean cropEnabled;
    private int pickMode;
    private ScanCallback bleCallback;

    public interface ResultCallback {
        void onSuccess(String data);

        void onError(int code, String message);
    }

    @Override
    public BaseSDKResult initBluetooth(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        com.clj.fastble.a_2.nA().ap(true)
                .c(5, 1000)
                .bP(20)
                .bN(5000);
        ScanRuleConfig scanRuleConfig = new ScanRuleConfig.Builder()
                .setTimeout(0)
                .build();
        com.clj.fastble.a_2.nA().a(scanRuleConfig);

        if (com.clj.fastble.a_2.nA().nM()) {
            if (com.clj.fastble.a_2.nA().nP()) {
                return new BaseSDKResult(JsSDKResultCode.SUCCESS.getCode(), JsSDKResultCode.SUCCESS.getOutDescription());
            }
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
    }

    @Override
    public BaseSDKResult closeBluetooth(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        if (com.clj.fastble.a_2.nA().nM()) {
            if (com.clj.fastble.a_2.nA().nP()) {
                if (com.clj.fastble.a_2.nA().nQ().getCode() == com.clj.fastble.data.c_2.STATE_SCANNING.getCode()) {
                    com.clj.fastble.a_2.nA().nL();
                }
                com.clj.fastble.a_2.nA().nS();
                com.clj.fastble.a_2.nA().destroy();
                return BaseSDKResult.getInstance();
            }
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
    }

    @Override
    public BaseSDKResult getBluetoothStatus(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        if (com.clj.fastble.a_2.nA().nM()) {
            BluetoothStatusResult res = new BluetoothStatusResult();
            res.setData(new BluetoothStatusResult.BluetoothStatusData(com.clj.fastble.a_2.nA().nP(), isScanning));
            return res;
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
    }

    @Override
    public BaseSDKResult startBluetoothSearch(BluetoothStartSearchRequest baseSDKRequest, BridgeCallback callback) {
        if (com.clj.fastble.a_2.nA().nM()) {
            if (com.clj.fastble.a_2.nA().nP()) {
                if (!isScanning) {
                    if (LocationUtil.isLocationEnabled(mContentActivity)) {
                        if (PermissionsUtil.requestCoarseLocationPermission(this)) {
                            reportIntervalMillis = baseSDKRequest.getInterval();
                            bluetoothDevices = new ArrayList<>();
                            com.clj.fastble.a_2.nA().a(bleCallback);
                        }
                    } else {
                        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION);
                    }
                } else {
                    return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
                }
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL.getCode(), JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL.getOutDescription());
        }
        return null;
    }

    @Override
    public BaseSDKResult stopBluetoothSearch(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        if (com.clj.fastble.a_2.nA().nM()) {
            if (com.clj.fastble.a_2.nA().nP()) {
                if (isScanning) {
                    com.clj.fastble.a_2.nA().nL();
                } else {
                    return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
                }
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBluetoothDevices(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        if (null != bluetoothDevices) {
            BluetoothDevicesListResult res = new BluetoothDevicesListResult();
            res.setData(bluetoothDevices);
            sendCallback("phone.bluetooth.startSearch", res);
            return res;
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
        }
    }


    @Override
    public BaseSDKResult connectBluetooth(BluetoothConnectRequest baseSDKRequest, BridgeCallback callback) {
        if (null != scannedDevices && scannedDevices.size() > 0) {
            for (BleDevice device : scannedDevices) {
                if (device.getMac().equals(baseSDKRequest.getDevice_id())) {
                    connectedDevice = device;
                }
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_DEVICE_FAIL);
        }

        if (null != connectedDevice) {
            com.clj.fastble.a_2.nA().a(connectedDevice, new GattCallback() {

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                    gatt = bluetoothGatt;
                    sendCallback("phone.bluetooth.connect", BaseSDKResult.getInstance());
                    BluetoothStatusChangeResult res = new BluetoothStatusChangeResult();
                    res.setData(new BluetoothStatusChangeResult.BluetoothStatusChange(connectedDevice.getMac(), true));
                    callHandler("phone.bluetooth.onConnectStatusChange", res);
                }

                @Override
                public void onDisconnected(boolean b, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                    BluetoothStatusChangeResult res = new BluetoothStatusChangeResult();
                    if (null != bleDevice)
                        res.setData(new BluetoothStatusChangeResult.BluetoothStatusChange(bleDevice.getMac(), false));
                    callHandler("phone.bluetooth.onConnectStatusChange", res);
                }

                @Override
                public void onStartConnect() {
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleError exception) {
                    sendCallback("phone.bluetooth.connect", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_CONNECTION_FAIL));
                }
            });
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_DEVICE_FAIL);
        }
        return null;
    }

    @Override
    public BaseSDKResult disconnectBluetooth(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        com.clj.fastble.a_2.nA().j(connectedDevice);
        connectedDevice = null;
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBluetoothServices(BluetoothGetServiceRequest baseSDKRequest, BridgeCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            if (null != gatt) {
                List<BluetoothGattService> services = gatt.getServices();
                List<BluetoothGetServiceResult.BluetoothGetService> data = new ArrayList<>();
                for (BluetoothGattService ser : services) {
                    data.add(new BluetoothGetServiceResult.BluetoothGetService(ser.getUuid().toString(), ser.getType() == 0 ? true : false));
                }
                BluetoothGetServiceResult result = new BluetoothGetServiceResult();
                result.setData(data);
                return result;
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult getBluetoothCharacteristics(BluetoothGetCharacteristicsRequest baseSDKRequest, BridgeCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            if (null != gatt) {
                List<BluetoothGattService> services = gatt.getServices();
                List<BluetoothGattCharacteristic> chas = new ArrayList<>();
                for (BluetoothGattService ser : services) {
                    if (ser.getUuid().toString().equals(baseSDKRequest.getService_id())) {
                        chas.addAll(ser.getCharacteristics());
                        break;
                    }
                }
                BluetoothGetCharacteristicResult result = new BluetoothGetCharacteristicResult();
                result.setData(chas);
                return result;
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }


    @Override
    public BaseSDKResult writeBluetoothCharacteristic(BluetoothWriteCharacteristicsRequest baseSDKRequest, BridgeCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getValue())) {
            if (null != connectedDevice && !TextUtils.isEmpty(baseSDKRequest.getService_id()) && !TextUtils.isEmpty(baseSDKRequest.getCharacteristic_id())) {
                com.clj.fastble.a_2.nA().a(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), HexConverter.toBytes(baseSDKRequest.getValue()), new WriteCallback() {
                    @Override
                    public void onWriteSuccess(int offset, int count, byte[] value) {
                        sendCallback("phone.bluetooth.writeCharacteristic", BaseSDKResult.getInstance());
                    }

                    @Override
                    public void onWriteFailure(BleError exception) {
                        sendCallback("phone.bluetooth.writeCharacteristic", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_SEND_DATA_ERROR));
                    }
                });
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult readBluetoothCharacteristic(BluetoothReadCharacteristicsRequest baseSDKRequest, BridgeCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            if (null != connectedDevice) {
                com.clj.fastble.a_2.nA().a(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), new ReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        BluetoothOberverCharacteristicResult res = new BluetoothOberverCharacteristicResult();
                        res.setData(new BluetoothOberverCharacteristicResult.BluetoothObserverCharacteristic(connectedDevice.getMac(),
                                baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), HexConverter.toHexString(data)));
                        sendCallback("phone.bluetooth.readCharacteristic", res);
                    }

                    @Override
                    public void onReadFailure(BleError exception) {
                        sendCallback("phone.bluetooth.readCharacteristic", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_CHARACTERISTIC_FAIL));
                    }
                });
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult notifyBluetoothCharacteristic(BluetoothNotifyCharacteristicsRequest baseSDKRequest, BridgeCallback callback) {
        if (null != connectedDevice && !TextUtils.isEmpty(baseSDKRequest.getService_id()) && !TextUtils.isEmpty(baseSDKRequest.getCharacteristic_id())) {
            observeCharacteristic(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id());
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
        }
    }

    @Override
    public BaseSDKResult pickImages(PickFilesRequest baseSDKRequest, BridgeCallback callback) {
        if (null != baseSDKRequest.getTypes()) {
            boolean isCamera = baseSDKRequest.getTypes().contains("camera");
            int num;
            if (baseSDKRequest.isCrop()) {
                pickMode = 2;
                num = 1;
            } else {
                num = baseSDKRequest.getMax();
            }
            aspectRatioY = baseSDKRequest.getHeight();
            aspectRatioX = baseSDKRequest.getWidth();
            cropEnabled = baseSDKRequest.isCrop();

            com.huantansheng.easyphotos.b_2.a(this, isCamera, PhotoEngine.getInstance())
                    .kD("com.valvotra.app.smartoffice.FileProvider")
                    .ke(num)
                    .cn(true)
                    .cp(true)
                    .kh(0)
                    .km(2);
        }
        return null;
    }

    @Override
    public BaseSDKResult pickFiles(PickFilesRequest baseSDKRequest, BridgeCallback callback) {
        if (null != baseSDKRequest) {
            pickMode = 1;
            compressImage = baseSDKRequest.isCompress();
            cropEnabled = baseSDKRequest.isCrop();
            aspectRatioY = baseSDKRequest.getHeight();
            aspectRatioX = baseSDKRequest.getWidth();
        }

        com.huantansheng.easyphotos.b_2.r(this)
                .kD("com.valvotra.app.smartoffice.FileProvider")
                .a(new PhotoSelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> resultPaths, boolean isOriginal) {
                        if (null != resultPhotos && !resultPhotos.isEmpty()) {
                            if (cropEnabled) {
                                startCrop(FileUriUtil.fromPath(resultPhotos.get(0).path));
                            } else {
                                if (compressImage) {
                                    ImageCompressor.compress(mContentActivity, resultPhotos.get(0).path, new ImageCompressor.Callback() {
                                        @Override
                                        public void onSuccess(Uri uri) {
                                            FileSelectResult.FileSelectData data = new FileSelectResult.FileSelectData();
                                            data.setFile_path(FileUriUtil.getPath(mContentActivity, uri));
                                            data.setFile_name(new File(FileUriUtil.getPath(mContentActivity, uri)).getName());
                                            data.setFile_size(new File(FileUriUtil.getPath(mContentActivity, uri)).length());
                                            FileSelectResult result = new FileSelectResult();
                                            result.setData(data);
                                            callHandler("media.image.takePhoto", result);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } else {
                                    FileSelectResult.FileSelectData data = new FileSelectResult.FileSelectData();
                                    data.setFile_path(resultPhotos.get(0).path);
                                    data.setFile_name(resultPhotos.get(0).name);
                                    data.setFile_size(resultPhotos.get(0).size);
                                    FileSelectResult result = new FileSelectResult();
                                    result.setData(data);
                                    callHandler("media.image.takePhoto", result);
                                }

                            }
                        }
                    }
                });

        return null;
    }

    @Override
    public BaseSDKResult getUserToken(SessionGetRequest baseSDKRequest, BridgeCallback callback) {
        UserTokenResult result = new UserTokenResult();
        result.setData(new UserTokenResult.UserTokenData(UserSession.getToken(mContentActivity)));
        return result;
    }

    @Override
    public BaseSDKResult openCloudApp(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        AppLaunchUtil.openApp(mContentActivity, "com.valvotra.app.smartoffice", "");
        return new BaseSDKResult();
    }

    @Override
    public BaseSDKResult getCloudApps(BaseSDKRequest baseSDKRequest, BridgeCallback callback) {
        List<GroupDeviceInfo> deviceInfos = DbHelper.getInstance().getSession().queryGroupDevices().where(GroupDeviceInfoDao.Properties.orgId.eq(UserSession.getOrgId(mContentActivity))).list();
        if (null != deviceInfos && !deviceInfos.isEmpty()) {
            CloudAppsResult result = new CloudAppsResult();
            List<CloudAppsResult.CloudApp> apps = new ArrayList<>();
            for (GroupDeviceInfo u : deviceInfos) {
                apps.add(new CloudAppsResult.CloudApp(u.getGroup_id(), u.getGroup_name()));
            }
            result.setData(apps);
            return result;
        } else {
            return new BaseSDKResult();
        }
    }

}
