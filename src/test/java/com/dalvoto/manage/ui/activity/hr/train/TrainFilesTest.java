package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.ui.activity.hr.PartITest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Job 107, training files and courseware: the courseware list, a file's detail, and checking a
 * file from its menu (the server stores the check and the list shows it); a trainee reading a
 * session's document, whose reading the server records.
 */
public class TrainFilesTest extends PartITest {

    @Test
    public void uncheckedCoursewareIsCheckedFromItsDetail() {
        signIn("zhangsan");
        Activity list = open("hr.train.TrainFilesListActivity");
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 1);
        assertTrue(row.toString(), row.contains("课件名称:质量体系视频") && row.contains("未审核"));
        tapRow(list, R.id.performance_list_recycler, 1);
        Activity detail = next(list);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("quality.mp4") && shown.contains("质量类") && shown.contains("90"));

        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("审核", items.getAdapter().getItem(2));
        items.performItemClick(items.getChildAt(2), 2, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(detail.isFinishing());
        assertEquals("1", string(StubServer.find("trainFiles", "id", "10822"), "auditState"));

        resultBack(list, detail);
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 1).contains("已审核"));
    }

    @Test
    public void traineeReadsASessionDocument() {
        signIn("zhangsan");
        Activity mine = open("hr.train.list.TrainMyTrainList");
        tapRow(mine, R.id.performance_list_recycler, 0);
        Activity session = next(mine);
        List<String> file = rowTexts(session, R.id.File_list, 0);
        assertTrue(file.toString(), file.contains("安全规范"));
        tapRow(session, R.id.File_list, 0);
        Activity document = next(session);
        click(document.findViewById(R.id.left_bar_ll));
        assertTrue(document.isFinishing());
        JsonObject view = StubServer.rows("trainFileViews").get(1);
        assertEquals("10821", string(view, "fileID"));
        assertEquals("10811", string(view, "trainActivityID"));
        assertEquals("11", string(view, "emplID"));
    }
}
