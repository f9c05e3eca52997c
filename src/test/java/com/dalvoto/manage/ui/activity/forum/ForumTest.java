/*
 * Drives the forum from the main screen as zhaoliu: a board's post and its comments, replies and
 * likes, publishing a post, saving an event draft, vote and sign-up pages in a web view, and the
 * forum personal centre. Tests start at mainScreen() or openPost() and move between screens with
 * next(). Each checks both the texts on screen and the newest rows, read with last(), of the
 * StubServer collections forumPosts, forumComments, forumReplies and forumLikes. Home-list rows
 * are found by scanning indices until a row's texts contain the wanted title, so the tests do not
 * depend on list order. onPage() plays the JsBridge round trip by sending data as the page's
 * button would, then parsing the JavaScript the app evaluates in reply.
 */
package com.dalvoto.manage.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.PagerMainActivity;
import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.DetailsActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.InitiateActivitiesActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.PostPublishingSettingsActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor.EditorPublishArticleActivity;
import com.dalvoto.manage.ui.activity.forum.personage.EventsFragment;
import com.dalvoto.manage.ui.activity.forum.richText.RichEditor;
import com.dalvoto.managezr.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** The forum tab of the main screen and the forum personal centre of its 我的 tab. */
public class ForumTest extends ForumMailZhongrTest {

    /** The main screen as the app opens it after login, for a user whose company uses the new forum. */
    private PagerMainActivity mainScreen() {
        // Signing in first means the screen loads zhaoliu's forum when it starts.
        signIn("zhaoliu");
        return start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
    }

    /** A post of a board opened from the forum tab takes a comment and a reply, listed under it, and a like. */
    @Test
    public void commentAndLikeOnABoardsPost() {
        PagerMainActivity main = mainScreen();
        // The tab shows the forum title and the board names.
        assertTrue(texts(main).containsAll(Arrays.asList("论坛", "公司动态", "技术交流")));

        int index = 0;
        // Scans rows one by one until one holds the title; the index found is then used to tap
        // that row.
        while (!rowTexts(main, R.id.rv_home_page_content, index).contains("年终总结大会通知")) {
            index++;
        }
        // The tap goes to ll_item inside the row, which is the view that opens the post.
        click(row(main, R.id.rv_home_page_content, index).findViewById(R.id.ll_item));
        DetailsActivity detail = next(main);
        // The post starts with no comments; the counter text carries the count in full-width
        // brackets.
        assertEquals("评论（0）", text(detail, R.id.tv_number_comments));

        // comment_ll opens the input. The text goes into comment_et and is sent with comment_send,
        // and the same input and button also serve replies.
        click(detail.findViewById(R.id.comment_ll));
        ((EditText) detail.findViewById(R.id.comment_et)).setText("准时参加");
        click(detail.findViewById(R.id.comment_send));
        assertEquals("评论成功", toast());
        // The counter and the list update on the open screen without reloading it.
        assertEquals("评论（1）", text(detail, R.id.tv_number_comments));
        assertTrue(rowTexts(detail, R.id.rv_review, 0).containsAll(Arrays.asList("赵六", "准时参加")));

        // ll_recover in a comment row starts a reply to that comment.
        click(row(detail, R.id.rv_review, 0).findViewById(R.id.ll_recover));
        ((EditText) detail.findViewById(R.id.comment_et)).setText("会场见");
        click(detail.findViewById(R.id.comment_send));
        // A reply is listed inside its comment's row as "replier回复@author:text"; here 赵六 replies
        // to his own comment.
        assertTrue(rowTexts(detail, R.id.rv_review, 0).contains("赵六回复@赵六:会场见"));

        click(detail.findViewById(R.id.ll_like));
        JsonObject like = last("forumLikes");
        assertEquals("11420", string(like, "fkId"));
        assertEquals("11401", string(like, "userId"));
        assertEquals("2", string(like, "ownerId"));
    }

    /** A reply to a reply, picked from the reply's sheet, is filed under the same comment and listed with its other replies. */
    @Test
    public void replyToAReplyStaysUnderItsComment() {
        // One comment, then two replies to it, so the comment's nested list has replies at
        // positions 0 and 1.
        DetailsActivity detail = openPost("年终总结大会通知");
        click(detail.findViewById(R.id.comment_ll));
        ((EditText) detail.findViewById(R.id.comment_et)).setText("准时参加");
        click(detail.findViewById(R.id.comment_send));
        for (String reply : new String[]{"会场见", "带上笔记本"}) {
            click(row(detail, R.id.rv_review, 0).findViewById(R.id.ll_recover));
            ((EditText) detail.findViewById(R.id.comment_et)).setText(reply);
            click(detail.findViewById(R.id.comment_send));
        }

        RecyclerView replies = row(detail, R.id.rv_review, 0).findViewById(R.id.rv_comment_reply);
        // Tapping a nested reply opens a sheet dialog. Its tv_recover starts a reply to that
        // reply, here to "带上笔记本".
        click(replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_recover));
        ((EditText) detail.findViewById(R.id.comment_et)).setText("好的");
        click(detail.findViewById(R.id.comment_send));

        assertTrue(rowTexts(detail, R.id.rv_review, 0).containsAll(Arrays.asList(
                "赵六回复@赵六:会场见", "赵六回复@赵六:带上笔记本", "赵六回复@赵六:好的")));
        // The newest reply's commentID equals the newest comment's id, so a reply to a reply is
        // filed under the original comment.
        assertEquals(string(last("forumComments"), "id"), string(last("forumReplies"), "commentID"));
    }

    /** After a second comment is listed, a like on it is stored as a like of that comment. */
    @Test
    public void likeOnANewlyListedCommentIsStored() {
        DetailsActivity detail = openPost("年终总结大会通知");
        String[] comments = {"准时参加", "需要带材料吗"};
        // Each pass adds a comment and likes row i. The second comment lands at row 1, so new
        // comments are appended at the end of the list.
        for (int i = 0; i < comments.length; i++) {
            click(detail.findViewById(R.id.comment_ll));
            ((EditText) detail.findViewById(R.id.comment_et)).setText(comments[i]);
            click(detail.findViewById(R.id.comment_send));
            click(row(detail, R.id.rv_review, i).findViewById(R.id.ll_give_like));
        }
        // "1" is the like count shown in the second comment's row.
        assertTrue(rowTexts(detail, R.id.rv_review, 1).containsAll(Arrays.asList("需要带材料吗", "1")));
        // The like is looked up by fkId equal to the new comment's id.
        assertNotNull(StubServer.find("forumLikes", "fkId", string(last("forumComments"), "id")));
    }

    /** A post written from the forum tab's publish button, with its board and sub-board, is listed in that board. */
    @Test
    public void publishedPostIsListedInItsBoard() {
        PagerMainActivity main = mainScreen();
        // The fab opens a dialog whose options pick what to publish; a post leads to publish
        // settings.
        click(main.findViewById(R.id.fab));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_post));
        PublishArticleActivity article = next(main);
        ((EditText) article.findViewById(R.id.edit_name)).setText("食堂菜单更新");
        ((RichEditor) article.findViewById(R.id.rich_Editor)).setHtml("<p>下周起增加晚餐。</p>");
        click(article.findViewById(R.id.right_bar_ll));
        PostPublishingSettingsActivity settings = next(article);

        // The board is chosen before the sub-board, since the second choice is made among the
        // first's sub-boards.
        choose(settings.findViewById(R.id.cl_plate), "公司动态");
        choose(settings.findViewById(R.id.cl_subplate), "新闻");
        ((EditText) settings.findViewById(R.id.et_keyword)).setText("食堂");
        ((EditText) settings.findViewById(R.id.et_reward_points)).setText("0");
        click(settings.findViewById(R.id.btn_publish));
        assertEquals("请输入文章摘要", toast());
        // With the abstract missing, publishing stops at the toast and the collection keeps its
        // four seeded posts.
        assertEquals(4, StubServer.rows("forumPosts").size());

        ((EditText) settings.findViewById(R.id.et_abstract_article)).setText("晚餐安排");
        click(settings.findViewById(R.id.btn_publish));
        assertEquals("提交成功", toast());
        JsonObject post = last("forumPosts");
        assertEquals("食堂菜单更新", string(post, "title"));
        // The post is stored with the section id of the chosen board.
        assertEquals("11412", string(post, "sectionID"));

        // A freshly started main screen lists the new post in row 0.
        PagerMainActivity reopened = start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
        assertTrue(rowTexts(reopened, R.id.rv_home_page_content, 0).contains("食堂菜单更新"));
    }

    /** An event saved as a draft, opened again from the personal centre and saved, keeps its quota. */
    @Test
    public void eventDraftSavedAgainKeepsItsQuota() {
        PagerMainActivity main = mainScreen();
        click(main.findViewById(R.id.fab));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_initiate_activities));
        PublishArticleActivity article = next(main);
        ((EditText) article.findViewById(R.id.edit_name)).setText("春季徒步");
        ((RichEditor) article.findViewById(R.id.rich_Editor)).setHtml("<p>周六出发。</p>");
        click(article.findViewById(R.id.right_bar_ll));
        // For an event, the right bar leads to the event form instead of publish settings.
        InitiateActivitiesActivity form = next(article);
        choose(form.findViewById(R.id.cl_plate), "公司动态");
        choose(form.findViewById(R.id.cl_subplate), "活动");
        ((EditText) form.findViewById(R.id.et_keyword)).setText("徒步");
        ((EditText) form.findViewById(R.id.et_abstract_article)).setText("自愿报名");
        pickNow(form.findViewById(R.id.cl_start_time));
        pickNow(form.findViewById(R.id.cl_finish_time));
        // The quota chosen as "10人" is stored as the number "10".
        choose(form.findViewById(R.id.cl_number_people), "10人");
        // add_line adds a voting-option row, which then gets a title and a start and finish time.
        click(form.findViewById(R.id.add_line));
        View option = row(form, R.id.rv_voting_options, 0);
        ((EditText) option.findViewById(R.id.et_title)).setText("上午场");
        pickNow(option.findViewById(R.id.cl_initiate));
        pickNow(option.findViewById(R.id.cl_finish));
        // Saving as a draft adds the event as the newest forumPosts row; its id is kept to find it
        // after the second save.
        click(form.findViewById(R.id.but_draft));
        JsonObject draft = last("forumPosts");
        assertEquals("10", string(draft, "activityQuota"));

        click(main.findViewById(R.id.main_my_communication_ll));
        ForumIndividualActivity centre = next(main);
        click(withText(centre.findViewById(R.id.tl_1), "活动"));
        // tv_initiate is clicked only in the EventsFragment among the centre's fragments.
        for (Fragment tab : centre.getSupportFragmentManager().getFragments()) {
            if (tab instanceof EventsFragment) {
                click(tab.getView().findViewById(R.id.tv_initiate));
            }
        }
        // The first row of the event list is the draft just saved, and it opens in the draft
        // editor.
        click(row(centre, R.id.rv_events, 0).findViewById(R.id.ll_item));
        EditorPublishArticleActivity editor = next(centre);
        click(editor.findViewById(R.id.right_bar_ll));
        Activity settings = next(editor);
        click(settings.findViewById(R.id.but_draft));
        // The row with the draft's id still holds quota "10" after the second save.
        assertEquals("10", string(StubServer.find("forumPosts", "id", string(draft, "id")), "activityQuota"));
    }

    /** A vote and an event from the forum tab open on their pages; a choice made there is stored and the page gets it counted. */
    @Test
    public void voteAndSignUpOnTheirPages() throws Exception {
        PagerMainActivity main = mainScreen();
        // Sends a non-anonymous vote for one option; the page gets back the vote with each
        // option's content and count.
        JsonObject vote = onPage(main, "年会节目投票", "html_voting_details.html", "submit_data", "{\"isAnonymity\":\"0\",\"valuesArray\":[\"11431\"]}");
        assertEquals("合唱", string(vote.getAsJsonArray("voteOptionList").get(1).getAsJsonObject(), "optionContent"));
        assertEquals("1", string(vote.getAsJsonArray("voteOptionList").get(1).getAsJsonObject(), "voteCount"));
        // Signing up for one option raises that option's emplCount to 1.
        JsonObject event = onPage(main, "年末羽毛球活动报名", "html_event_details.html", "submit_data_sign_up", "{\"valuesArray\":[\"11435\"]}");
        assertEquals("1", string(event.getAsJsonArray("activityOptionList").get(0).getAsJsonObject(), "emplCount"));
        assertEquals("2026-12-30", string(event.getAsJsonObject("detail"), "endTime"));
    }

    /** Opens the row with this title on its page, sends data to the handler as the page's button does; the data the page gets back. */
    private JsonObject onPage(PagerMainActivity main, String title, String page, String handler, String data) throws Exception {
        int index = 0;
        while (!rowTexts(main, R.id.rv_home_page_content, index).contains(title)) {
            index++;
        }
        click(row(main, R.id.rv_home_page_content, index).findViewById(R.id.ll_item));
        DetailsActivity detail = next(main);
        BridgeWebView view = detail.findViewById(R.id.wv_webview);
        ShadowWebView web = shadowOf(view);
        // The detail screen loads a page bundled in the app's assets, chosen by the kind of post.
        assertEquals("file:///android_asset/" + page, web.getLastLoadedUrl());
        // Opening the asset fails with an exception if no such file is bundled.
        detail.getAssets().open(page).close();
        // Robolectric does not run the page, so onPageFinished is called by hand to let the bridge
        // finish its page setup.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        ((BridgeWebView.NativeSide) web.getJavascriptInterface("JsBridgeNative")).send(handler, data, "");
        // Runs the queued main-thread tasks so that the server reply and the toast arrive before
        // they are read.
        idle();
        assertEquals("参与成功", toast());
        String js = web.getLastEvaluatedJavascript();
        // The last evaluated JavaScript is a function call. The text between its first '(' and
        // last ')' is wrapped in brackets and parsed as a JSON array of arguments; for
        // f("x","{\"data\":{}}") that gives two items, and item 1 is the JSON string whose data
        // object is returned.
        JsonArray args = JsonParser.parseString("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getAsJsonArray();
        return JsonParser.parseString(args.get(1).getAsString()).getAsJsonObject().getAsJsonObject("data");
    }

    /** The personal centre, from 交流协作 on the 我的 tab, counts the user's posts, likes and medals. */
    @Test
    public void personalCentreShowsPointsCountsAndMedals() {
        PagerMainActivity main = mainScreen();
        click(main.findViewById(R.id.main_my_communication_ll));
        ForumIndividualActivity centre = next(main);
        List<String> shown = texts(centre);
        // The centre shows the user's nickname, points total and medal count.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小六", "总积分：35", "我的勋章（1）")));
        // The counters show two posts, one like received and one medal.
        assertEquals("2", text(centre, R.id.tv_post));
        assertEquals("1", text(centre, R.id.tv_be_praised));
        assertEquals("1", text(centre, R.id.tv_medal));

        click(centre.findViewById(R.id.ll_my_medal));
        Activity medals = next(centre);
        // The medal list shows the medal's name and the time it was awarded.
        assertTrue(texts(medals).containsAll(Arrays.asList("优秀作者", "2026-12-05 09:00:00")));
    }

    /** Opens the post with this title from the forum tab's list, as a tap on its row does. */
    private DetailsActivity openPost(String title) {
        PagerMainActivity main = mainScreen();
        int index = 0;
        while (!rowTexts(main, R.id.rv_home_page_content, index).contains(title)) {
            index++;
        }
        click(row(main, R.id.rv_home_page_content, index).findViewById(R.id.ll_item));
        return next(main);
    }

    /** Taps a date-time row and takes the picker's first time (now) with 确定. */
    private void pickNow(View row) {
        click(row);
        // The picker's 确定 is found by its text in the latest dialog's window, taking the preset
        // time.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static JsonObject last(String collection) {
        List<JsonObject> rows = StubServer.rows(collection);
        // The newest row is the last in the list; an empty collection throws
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static String text(Activity activity, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
