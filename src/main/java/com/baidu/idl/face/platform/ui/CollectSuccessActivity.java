/*
 * Shows the captured face image named by the launching intent's "path" extra and lets the user go
 * back or confirm. Only the confirm text sets RESULT_OK, with that same path in the result intent.
 * The toolbar's navigation button and the recapture text just finish without setting a result.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.facesdk.R;

import utils.PathBitmapLoader;

public class CollectSuccessActivity extends AppCompatActivity {

    public ImageView headImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 亮色状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_face_collect_success);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final View reCaptureText = findViewById(R.id.tv_recapture);
        reCaptureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headImage = findViewById(R.id.circle_head);
        // The image is decoded from the "path" string of the launching intent; the confirm handler
        // reads the same extra again, so what is shown and what is returned come from one value.
        headImage.setImageBitmap(PathBitmapLoader.decodeBitmap(getIntent().getStringExtra("path")));
        final View successText = findViewById(R.id.tv_recoding_done);
        successText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the same path that was displayed, so the caller receives it together
                // with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("path", getIntent().getStringExtra("path"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
