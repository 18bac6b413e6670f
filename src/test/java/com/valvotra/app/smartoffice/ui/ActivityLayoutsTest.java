/*
 * Builds activities that other tests do not open and checks that each shows something. Plain
 * activities are built by class name, host activities from an intent that names their screen in an
 * extra, and the file preview from the intent its launcher starts. A failure does not stop the
 * run: each is appended to one report, and the single assertion at the end fails with all of them
 * at once.
 */
package com.valvotra.app.smartoffice.ui;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.valvotra.app.smartoffice.data.bean.FileTypeEnum;
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activities of the manifest that the start tests do not open inflate their layouts. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutsTest {

    @Test
    public void eachActivityInflatesItsLayout() throws Exception {
        String[] names = {
                "com.valvotra.app.smartoffice.ui.activity.VisitorMainActivity",
                "com.valvotra.app.smartoffice.ui.activity.ScannerActivity",
                "com.valvotra.app.smartoffice.ui.activity.SimpleWebviewActivity",
                "com.valvotra.app.uikit.ui.actvity.UiKitContentActivity",
                "com.valvotra.app.smartoffice.mvp.ui.visitor.VisitorMainActivity",
                "com.valvotra.app.login.mvp.ui.activity.LoginActivity",
                "com.valvotra.app.login.mvp.ui.activity.ForgetPasswordActivity",
                "com.valvotra.app.login.mvp.ui.activity.SetPasswordActivity",
                "com.valvotra.app.login.mvp.ui.activity.CompletePasswordActivity",
                "com.valvotra.app.login.mvp.ui.activity.LoginInfoConfirmActivity",
                "com.valvotra.app.login.mvp.ui.activity.LoginVerifyConfirmActivity",
                "com.valvotra.app.login.mvp.ui.activity.DeviceBlankActivity",
                "com.valvotra.app.settings.mvp.ui.FingerprintSettingActivity",
                "com.valvotra.app.tools.zxing.entrance.ScannerActivity",
                "com.valvotra.app.tools.HWCameraActivity",
                "com.valvotra.app.tools.ui.NoPushActionActivity",
                "com.valvotra.app.jsbridge.ui.activity.PhotoBrowserActivity",
                "com.valvotra.app.jsbridge.ui.activity.FileBrowserActivity",
                "com.valvotra.app.jsbridge.ui.activity.DeliWebViewNetDiskActivity",
        };
        // Holds a name and reason for every failure, each ending in a semicolon; empty means that
        // all passed.
        StringBuilder failed = new StringBuilder();
        // The last activity that was built. It serves as the Context for the host intents and as
        // the starter for the preview. If none builds, it stays null, and any error that the steps
        // using it then raise is caught like the others.
        Activity opened = null;
        for (String name : names) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                // setup runs the activity through create, start, resume and visible, so an error
                // in any of these lands in the catch.
                Activity activity = Robolectric.buildActivity(cls).setup().get();
                opened = activity;
                ViewGroup content = activity.findViewById(android.R.id.content);
                // An activity that set no content view has nothing under android.R.id.content, and
                // counts as empty.
                if (content.getChildCount() == 0) failed.append(name).append(": empty; ");
            } catch (Throwable t) {
                // Throwable, not Exception, so class-loading errors such as a missing class or a
                // failing static initializer are reported too.
                failed.append(name).append(": ").append(t).append("; ");
            }
        }
        // the other versions' host activities show the screen their key names
        Object[][] hosts = {
                {"com.valvotra.app.company.mvp.GroupContentActivity", "key_fragment", 38},
                {"com.valvotra.app.company.mvp.GroupContentActivity", "key_fragment", 25},
                {"com.valvotra.app.device.mvp.ui.DeviceContentActivity", "key_fragment", 21},
                {"com.valvotra.app.device.mvp.ui.DeviceContentActivity", "key_fragment", 20},
                {"com.valvotra.app.settings.mvp.ui.SettingContentActivity", "key_fragment", 24},
                {"com.valvotra.app.settings.mvp.ui.SettingContentActivity", "key_fragment", 26},
                {"com.valvotra.app.company.mvp.department.ui.DepartmentActivity", "key_fragment", 1},
                {"com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity", "key_device_model", "P1"},
        };
        for (Object[] host : hosts) {
            // The value is part of the name, e.g. GroupContentActivity 38, so the two rows of one
            // class stay apart in the report.
            String name = host[0] + " " + host[2];
            try {
                @SuppressWarnings("unchecked")
                Class<? extends androidx.fragment.app.FragmentActivity> cls =
                        (Class<? extends androidx.fragment.app.FragmentActivity>) Class.forName((String) host[0]);
                Intent intent = new Intent(opened, cls);
                // An Integer value goes in as an int extra, and anything else as a String.
                if (host[2] instanceof Integer) intent.putExtra((String) host[1], (Integer) host[2]);
                else intent.putExtra((String) host[1], (String) host[2]);
                androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // A host that finished at once or added no fragment counts as having shown no
                // screen.
                if (activity.isFinishing() || activity.getSupportFragmentManager().getFragments().isEmpty()) {
                    failed.append(name).append(": no screen; ");
                }
            } catch (Throwable t) {
                failed.append(name).append(": ").append(t).append("; ");
            }
        }
        // the file preview opens as its launcher builds it
        try {
            // FileTypeEnum.values()[0] is the enum's first constant; the launcher starts the
            // preview from opened.
            FilePreviewActivity.FilePreviewLauncher.launch(opened, "a.pdf", 1.0,
                    new ArrayList<>(Collections.singletonList("/sdcard/a.pdf")), FileTypeEnum.values()[0], "preview", false);
            // The intent the launcher started is read back from the shadow of opened and builds
            // the preview, so the preview gets exactly the extras the launcher wrote.
            Intent intent = shadowOf(opened).getNextStartedActivity();
            Activity preview = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
            if (((ViewGroup) preview.findViewById(android.R.id.content)).getChildCount() == 0) failed.append("preview: empty");
        } catch (Throwable t) {
            failed.append("preview: ").append(t);
        }
        assertTrue(failed.toString(), failed.length() == 0);
    }
}
