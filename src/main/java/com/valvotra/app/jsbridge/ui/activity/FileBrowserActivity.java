/*
 * Lets the user walk the folders under the shared storage root and returns the path of the first
 * file tapped. show() is the one place that refills two parallel lists: entries holds the File of
 * each row and the adapter holds its label, so a ListView position indexes both, and a null entry
 * is the ".." row. current is the folder on screen, and both the ".." row and Back climb up from
 * it but never above top.
 */
package com.valvotra.app.jsbridge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Picks a file on the phone for a web page (media.file.choose): the folders of the shared storage,
 * folders first; a folder opens, ".." goes up, a file is the answer ("key_local_file_path", RESULT_OK).
 * Back (at the top) closes without an answer.
 */
public class FileBrowserActivity extends AppCompatActivity {

    public static final String KEY_LOCAL_FILE_PATH = "key_local_file_path";
    private static final String UP = "..";

    /**
     * Root of the walk: show() leaves out the ".." row here, and Back closes the screen from here.
     */
    private final File top = Environment.getExternalStorageDirectory();
    private File current;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This lookup is valid because show() adds to entries and to the adapter in the
                // same order.
                File chosen = entries.get(position);
                if (chosen == null) {
                    // getParentFile() can be null; show() then returns and the listing stays as it
                    // is.
                    show(current.getParentFile());
                } else if (chosen.isDirectory()) {
                    show(chosen);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(KEY_LOCAL_FILE_PATH, chosen.getAbsolutePath()));
                    finish();
                }
            }
        });
        setContentView(list);
        show(top);
    }

    private void show(File dir) {
        if (dir == null) {
            return;
        }
        current = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        adapter.clear();
        if (!dir.equals(top)) {
            entries.add(null);
            adapter.add(UP);
        }
        // listFiles gives null when the folder can't be read, which leaves only the ".." row on
        // screen.
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.isHidden();
            }
        });
        if (files != null) {
            // Folders come first, then names ignoring case: Music, alarms, a.txt and B.pdf sort as
            // alarms/, Music/, a.txt, B.pdf.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                entries.add(file);
                adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Goes up one level while below top; at top, or when the folder has no parent, the screen
        // closes with no result.
        if (current != null && !current.equals(top) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
