/*
 * Shows a dialog that asks for the password of a chosen Wi-Fi network and then starts connecting
 * to it. The constructor keeps the SSID and the capability string. onCreate inflates the layout,
 * binds the views, shows the SSID as the title and then wires the listeners. The capability string
 * sets the minimum password length that enables confirm. On confirm, a saved configuration for the
 * SSID is reused, or else a new one is built from the typed password, before WifiConfigUtils
 * connects and the dialog closes.
 */
package app.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.valvotra.app.access.R;
import com.valvotra.app.access.wifi.phone.utils.WifiConfigUtils;

public class WifiPasswordDialog extends Dialog implements View.OnClickListener {
    private Button confirmButton;
    private Button cancelButton;
    private EditText passwordEdit;
    private TextView titleView;
    private String ssid = null;
    private String capabilities;
    /**
     * Kept so onCreate can inflate the layout.
     */
    private Context mContext;

    public WifiPasswordDialog(@NonNull Context context, @StyleRes int themeResId, String ssid, String capabilities) {
        super(context, themeResId);
        this.ssid = ssid; //获取用户选择的SSID
        this.capabilities = capabilities; //获取用户选择的类型
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_wifi_link_dialog, null);
        setContentView(view);
        // Must run before the title and listeners are set, because every view field is null until
        // it is bound.
        bindViews(view);
        titleView.setText(ssid);
        initListener();
    }

    /**
     * 设置相关事件
     */
    private void initListener() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // "WPA" also matches any string that contains "WPA2", and this branch is tested first. So
        // a capability string that lists both WPA and WEP gets the 8-character rule, and a string
        // matching neither branch gets no watcher at all.
        if (capabilities.contains("WPA") || capabilities.contains("WPA2") || capabilities.contains("WPS")) {
            // setOnClickListener just above makes the button clickable, so this line must come
            // after it. It disables confirm until a password is typed, unless a saved
            // configuration already exists.
            confirmButton.setClickable(WifiConfigUtils.getSavedConfig(ssid, getContext()) != null);
            passwordEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //判断用户是否输入的8位以上的密码
                    if (passwordEdit.getText() == null || passwordEdit.getText().toString().length() < 8) {
                        // A password shorter than 8 characters keeps confirm disabled: a
                        // 7-character entry leaves it off, and the 8th character turns it on.
                        confirmButton.setClickable(false);
                    } else {
                        confirmButton.setClickable(true);
                    }
                }
            });

        } else if (capabilities.contains("WEP")) {
            // Follows the same saved-configuration rule as the WPA branch, with a lower minimum
            // length of 5.
            confirmButton.setClickable(WifiConfigUtils.getSavedConfig(ssid, getContext()) != null);
            passwordEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //判断用户是否输入的5位以上的密码
                    if (passwordEdit.getText() == null || passwordEdit.getText().toString().length() < 5) {
                        confirmButton.setClickable(false);
                    } else {
                        confirmButton.setClickable(true);
                    }
                }
            });
        }

    }


    /**
     * 获取控件对象
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.wifi_title);
        passwordEdit = view.findViewById(R.id.password_edit);
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmButton = view.findViewById(R.id.cofirm_button);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cofirm_button) {//当用户点击确认按钮的时候执行下面的逻辑
            //开始链接网路，首先判断用户当前的网络是否已经保存密码
            WifiConfiguration configuration = WifiConfigUtils.getSavedConfig(ssid, this.getContext());
            // An existing saved configuration is reused and the typed text is ignored. Only a new
            // network is built, from the password and the cipher type derived from capabilities.
            if (configuration == null) {
                configuration = WifiConfigUtils.createConfig(ssid, passwordEdit.getText().toString(), WifiConfigUtils.getCipherType(capabilities));
                WifiConfigUtils.connect(configuration, getContext(), ssid);
            } else {
                WifiConfigUtils.connect(configuration, getContext(), ssid);
            }
            // Closes as soon as the connection starts, without waiting for the result.
            dismiss();
        } else if (id == R.id.cancel_button) {
            dismiss();
        }
    }


}
