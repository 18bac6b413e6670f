/*
 * Shows scanned text. launch puts the ScanResult in the intent under scan_result, and onCreate
 * reads it back as a Serializable. onCreate then takes the "text" entry of its code_param map and
 * shows it. The copy button puts that same string on the clipboard and confirms with a toast.
 */
package com.valvotra.app.tools.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.tools.R;

import common.util.ToastUtils2;

/**
 * Shows the text of a scanned "text" code (its code_param "text"), selectable, with a button that
 * copies it.
 */
public class ScannerTextActivity extends AppCompatActivity {

    private static final String KEY_SCAN_RESULT = "scan_result";

    public static void launch(Activity activity, ScanResult scanResult) {
        Intent intent = new Intent(activity, ScannerTextActivity.class);
        intent.putExtra(KEY_SCAN_RESULT, scanResult);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_text);
        ScanResult scanResult = (ScanResult) getIntent().getSerializableExtra(KEY_SCAN_RESULT);
        // A missing result, a null code_param map or a missing "text" entry all give the empty
        // string. Any other value is shown through String.valueOf, so the number 42 shows as "42".
        Object text = scanResult == null || scanResult.getCode_param() == null
                ? null : scanResult.getCode_param().get("text");
        final String content = text == null ? "" : String.valueOf(text);
        ((TextView) findViewById(R.id.scanner_text_content)).setText(content);
        findViewById(R.id.scanner_text_back).setOnClickListener(v -> finish());
        findViewById(R.id.scanner_text_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "scan_text" is only the clip's label; the clip's content is the shown string.
            clipboard.setPrimaryClip(ClipData.newPlainText("scan_text", content));
            ToastUtils2.showToast(getString(R.string.scanner_text_copied));
        });
    }
}
