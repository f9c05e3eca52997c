/*
 * Robolectric test built on ForumMailZhongrTest. It opens the position and staffing approval list
 * and starts a fixed-post application from its menu. It checks the form's rules before the
 * application, its post rows, its approval task and its uploaded file are stored. pickFile answers
 * the file picker the form started by writing a real file and returning it as a NormalFile result.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.zhongr.edit.FixedPostApplyAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.list.PositionOrStaffingMyApproveList;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;

import stubserver.StubServer;

/** Fixed posts, staffing, salary proposals. */
public class PostChangeTest extends ForumMailZhongrTest {

    /** A fixed-post application for the department's posts, with its file, goes to the leader. */
    @Test
    public void fixedPostApplicationGoesToTheLeader() throws IOException {
        signIn("zhangsan");
        PositionOrStaffingMyApproveList list = open("zhongr.list.PositionOrStaffingMyApproveList");
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("固定岗申请"));
        click(list.findViewById(R.id.right_bar_ll));
        menuItem("岗位新增");
        FixedPostApplyAddEdit add = next(list);
        // The form opens with two post rows.
        assertEquals(2, rowCount(add, R.id.taskChild));
        ((ItemGroup) row(add, R.id.taskChild, 1).findViewById(R.id.txt_number)).setText("");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // Clearing the row at index 1 is reported as 岗位信息（2）, as the message numbers rows from 1.
        assertEquals("岗位信息（2）编制人数不能为空", toast());
        ((ItemGroup) row(add, R.id.taskChild, 1).findViewById(R.id.txt_number)).setText("4");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // With both rows filled, the file is the next required item.
        assertEquals("请添加文件", toast());

        click(((TextViewItemGroup) add.findViewById(R.id.file_select_layout)).getTextView());
        pickFile(add, "定岗说明.txt");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(add.isFinishing());
        // The newest fixPositions row is taken as this application.
        com.google.gson.JsonObject saved = StubServer.rows("fixPositions").get(StubServer.rows("fixPositions").size() - 1);
        assertEquals("202", string(saved, "applyDepartID"));
        // Both post rows must be stored against the application's id.
        assertEquals(2, StubServer.rows("fixPositionRows").stream().filter(r -> string(r, "fixPositionID").equals(string(saved, "id"))).count());
        assertEquals("2", string(pendingApproval(string(saved, "id")), "noticeUserID"));
        // The file must be uploaded with the application's id as its attachId.
        assertTrue(StubServer.rows("uploads").stream().anyMatch(u -> string(u, "attachId").equals(string(saved, "id"))));
    }

    /** Hands a screen the file the file picker it started returns (request 1024), as a file on disk. */
    private void pickFile(Activity screen, String name) throws IOException {
        // A real file in the screen's files directory, so the path handed back exists and can be
        // read.
        File file = new File(screen.getFilesDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("部门岗位调整说明");
        }
        NormalFile picked = new NormalFile();
        picked.setName(name);
        picked.setPath(file.getAbsolutePath());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        // The result must answer the request the screen started, which
        // getNextStartedActivityForResult returns, and receiveResult matches it by that intent.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        // Lets the screen handle the result before the caller submits.
        idle();
    }
}
