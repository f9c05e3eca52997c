// Stand-in for MultiTypeFilePicker's activity.NormalFilePickActivity: lists the files on external
// storage whose suffix is one of the extra "Suffix" (case ignored), lets the user tick up to
// "MaxNumber" of them and returns them on "确定" as an ArrayList<NormalFile> under "ResultPickFILE"
// with RESULT_OK (FileUtils.pickFile opens it; the forms read the result).
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NormalFilePickActivity extends Activity {
    public static final String SUFFIX = "Suffix";
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
    private static final int MAX_DEPTH = 4;

    private final List<File> files = new ArrayList<>();
    private ListView list;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra(MAX_NUMBER, 9);
        String[] suffixes = getIntent().getStringArrayExtra(SUFFIX);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("文件");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> returnFiles());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done);
        root.addView(bar);

        collect(Environment.getExternalStorageDirectory(), suffixes, 0);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxNumber) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + maxNumber + "个文件", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File dir, String[] suffixes, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH && !child.getName().startsWith(".")) {
                    collect(child, suffixes, depth + 1);
                }
            } else if (matches(child.getName(), suffixes)) {
                files.add(child);
            }
        }
    }

    private static boolean matches(String name, String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private void returnFiles() {
        ArrayList<NormalFile> picked = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (list.isItemChecked(i)) {
                NormalFile file = new NormalFile();
                file.setName(files.get(i).getName());
                file.setPath(files.get(i).getPath());
                picked.add(file);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_PICK_FILE, picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
