/*
 * Drives the training-file screens end to end under Robolectric against the StubServer. Each test
 * signs in, opens a screen by its name, acts on its views as a user would, and checks both what
 * the screens show and what the stub server stored. The first test checks an unchecked courseware
 * from the detail's menu and confirm dialog. The next two add coursewares through the form with a
 * picked file and follow the detail's 附件 row to the activity it starts. The last reads a session
 * document in the WebView page and checks that the reading was recorded, with rows addressed by
 * their index in each list.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.InageEditView;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Training files and courseware: the courseware list, a file's detail, and checking a
 * file from its menu (the server stores the check and the list shows it); a courseware added with
 * its file (stored, listed with its category and type names and its size, its 附件 opening the file);
 * a trainee reading a session's document in the PDF page from the stand-in's address, whose reading
 * the server records.
 */
public class TrainFilesTest extends TrainingAttendanceTest {

    @Test
    public void uncheckedCoursewareIsCheckedFromItsDetail() {
        signIn("zhangsan");
        Activity list = open("hr.train.TrainFilesListActivity");
        // Row index 1 is the seeded video courseware, and its texts must hold both the labelled
        // name and the 未审核 state before the check.
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 1);
        assertTrue(row.toString(), row.contains("课件名称:质量体系视频") && row.contains("未审核"));
        tapRow(list, R.id.performance_list_recycler, 1);
        Activity detail = next(list);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("quality.mp4"));
        assertRow(shown, "课件类型", "质量类");
        assertRow(shown, "播放时长", "90");

        // The right bar opens a popup menu rather than an activity, so the menu is read from the
        // application's latest PopupWindow and its ListView content.
        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("审核", items.getAdapter().getItem(2));
        // Position 2 is passed as both the position and the id, the same item asserted to read 审核
        // just above.
        items.performItemClick(items.getChildAt(2), 2, 2);
        // The confirm dialog is looked up only after idle, so it must be showing by then.
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Confirming finishes the detail, and the stored courseware with id 10822 then carries
        // auditState 1.
        assertTrue(detail.isFinishing());
        assertEquals("1", string(StubServer.find("trainFiles", "id", "10822"), "auditState"));

        // After resultBack hands the detail's result to the list, row 1 must read 已审核, so the list
        // shows the stored check rather than its earlier rows.
        resultBack(list, detail);
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 1).contains("已审核"));
    }

    @Test
    public void coursewareIsAddedWithItsFile() throws Exception {
        signIn("zhangsan");
        Activity list = open("hr.train.TrainFilesListActivity");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        // Category and type are set straight on their item groups, with the shown name as text and
        // the value 1 in the hint, instead of being chosen from a list as in the next test.
        TextViewItemGroup category = form.findViewById(R.id.fileCategoryName_layout);
        category.setText("pdf课件");
        category.setHint("1");
        TextViewItemGroup type = form.findViewById(R.id.fileTypeName_layout);
        type.setText("安全类");
        type.setHint("1");
        ((ItemGroup) form.findViewById(R.id.fileName_layout)).setText("消防演练");
        ((ItemGroup) form.findViewById(R.id.filePlayTime_layout)).setText("20");
        // One temporary file with a .pdf suffix and the bytes %PDF-1.4 serves both as the added
        // image and as the picked courseware file.
        File pdf = File.createTempFile("fire", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        ((InageEditView) form.findViewById(R.id.image_edit_layout)).addImage(pdf.getPath());
        click(((TextViewItemGroup) form.findViewById(R.id.file_select_layout)).getTextView());
        pickedFile(form, pdf);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("trainFiles", "fileName", "消防演练");
        // The stored filePath must start with the stub server's base address, and fileOldName must
        // be non-empty.
        assertTrue(saved.toString(), string(saved, "filePath").startsWith(server) && !string(saved, "fileOldName").isEmpty());
        resultBack(list, form);
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 0);
        // The size reads 0.00M because the file holds 8 bytes, and 8 / 1048576 is about 0.0000076
        // MB, which rounds to 0.00 at two places.
        assertTrue(row.toString(), row.contains("课件类别:pdf课件") && row.contains("课件类型:安全类") && row.contains("0.00M"));

        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.fileOldName_layout).findViewById(R.id.item_group_layout)); // the 附件 row, as a finger taps it
        Intent document = shadowOf(detail).getNextStartedActivity();
        // The activity started from the 附件 row gets the stored filePath in its pathUrl extra, so a
        // pdf opens the server's copy, not the local temp file.
        assertEquals(string(saved, "filePath"), document.getStringExtra("pathUrl"));
    }

    /** A video courseware whose file is named in capitals (lesson.MP4) opens its video from the detail's 附件. */
    @Test
    public void videoNamedInCapitalsOpensFromItsDetail() throws Exception {
        signIn("zhangsan");
        Activity list = open("hr.train.TrainFilesListActivity");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        // Here category and type are chosen from their lists by their shown names, rather than
        // having text and hint set directly as in the test above.
        choose(((TextViewItemGroup) form.findViewById(R.id.fileCategoryName_layout)).getTextView(), "视频课件");
        choose(((TextViewItemGroup) form.findViewById(R.id.fileTypeName_layout)).getTextView(), "安全类");
        ((ItemGroup) form.findViewById(R.id.fileName_layout)).setText("消防视频");
        ((ItemGroup) form.findViewById(R.id.filePlayTime_layout)).setText("20");
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), "cover".getBytes());
        ((InageEditView) form.findViewById(R.id.image_edit_layout)).addImage(cover.getPath());
        click(((TextViewItemGroup) form.findViewById(R.id.file_select_layout)).getTextView());
        // The video sits beside the cover in the temp directory under a fixed name whose suffix is
        // in capitals, which is the case this test covers.
        File video = new File(cover.getParentFile(), "lesson.MP4");
        Files.write(video.toPath(), "video".getBytes());
        pickedFile(form, video);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("trainFiles", "fileName", "消防视频");
        // The suffix is stored as given, MP4, without being lowered.
        assertEquals("MP4", string(saved, "fileSuffix"));
        resultBack(list, form);
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.fileOldName_layout).findViewById(R.id.item_group_layout));
        Intent player = shadowOf(detail).getNextStartedActivity();
        // Even with the capital suffix, the 附件 starts PlayVideoActivity with the stored filePath
        // as videoPath, so the detail's check of the suffix must ignore case.
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(string(saved, "filePath"), player.getStringExtra("videoPath"));
    }

    @Test
    public void traineeReadsASessionDocument() throws Exception {
        signIn("zhangsan");
        // Row 0 of TrainMyTrainList is the session whose document is read.
        Activity mine = open("hr.train.list.TrainMyTrainList");
        tapRow(mine, R.id.performance_list_recycler, 0);
        Activity session = next(mine);
        // The first two texts of the session screen are its back label and its title, which pins
        // the screen that was reached.
        assertEquals("[返回, 培训活动详情]", texts(session).subList(0, 2).toString());
        List<String> file = rowTexts(session, R.id.File_list, 0);
        assertTrue(file.toString(), file.contains("安全规范"));
        tapRow(session, R.id.File_list, 0);
        Activity document = next(session);
        // The WebView loads the bundled showpdf.html with the PDF's full address as its query
        // string, so the page renders the PDF, not Android.
        String page = shadowOf((WebView) document.findViewById(R.id.webview)).getLastLoadedUrl();
        String pdf = server + "/DalvoToHRServer/upload/safety.pdf";
        assertEquals("file:///android_asset/showpdf.html?" + pdf, page);
        // The same address is fetched with OkHttp and its body must begin with %PDF-, so the
        // address handed to the page really serves a PDF; try-with-resources closes the response.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(pdf).build()).execute()) {
            assertTrue(served.body().string().startsWith("%PDF-"));
        }
        // The asset page must load pdf.min.js and read location.search, which is where the PDF
        // address in the query sits.
        String html = new String(document.getAssets().open("showpdf.html").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("pdfjs/pdf.min.js") && html.contains("location.search"));
        // Opening and closing the worker asset throws if the asset is not bundled, which fails the
        // test.
        document.getAssets().open("pdfjs/pdf.worker.min.js").close();
        // Leaving by the back bar finishes the page, and the reading row is checked only after
        // that.
        click(document.findViewById(R.id.left_bar_ll));
        assertTrue(document.isFinishing());
        // Index 1 is taken, not 0, so one row comes before the reading made here; that reading
        // must name file 10821, session 10811 and employee 11.
        JsonObject view = StubServer.rows("trainFileViews").get(1);
        assertEquals("10821", string(view, "fileID"));
        assertEquals("10811", string(view, "trainActivityID"));
        assertEquals("11", string(view, "emplID"));
    }
}
