package com.valvotra.app.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.tools.R;

/**
 * Opened for an app link this version cannot carry out ("delieplus://app/noPushAction", or a link
 * whose path it does not know, or an ad that needs a newer version): tells the user to update the
 * app, and closes on the button.
 */
public class NoPushActionActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NoPushActionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_push_action);
        findViewById(R.id.no_push_action_close).setOnClickListener(v -> finish());
    }
}
