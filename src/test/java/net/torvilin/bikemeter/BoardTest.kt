/*
 * Robolectric tests of the board screens (list, write, and detail with replies) against the stub
 * server. Posts and replies are seeded through AppTest.send with the seeding token. Activities are
 * then opened with a BoardVo built from the server's Post as an extra. Checks cover both what the
 * views show and what the server's posts and replies hold afterwards. The server lives for the
 * whole class, so posts from earlier tests stay in it. The offline tests stop the server to check
 * the failure toasts and that nothing crashes.
 */
package net.torvilin.bikemeter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import net.torvilin.bikemeter.api.models.BoardVo
import net.torvilin.bikemeter.ui.activity.InfoActivity
import net.torvilin.bikemeter.ui.activity.board.BoardActivity
import net.torvilin.bikemeter.ui.activity.board.DetailBoardActivity
import net.torvilin.bikemeter.ui.activity.board.WriteActivity
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Post

@RunWith(RobolectricTestRunner::class)
class BoardTest : AppTest() {

    /**
     * Takes the server's last post as the new one, relying on the stub appending posts in order.
     * The default author is not this install's uuid, so the app treats the post as someone else's.
     */
    private fun seedPost(title: String, author: String = "someone-else-123"): Post {
        send("api/bikemeter/board", "title" to title, "message" to "message of $title", "author" to author, "category" to "anonymous")
        return server.posts.last()
    }

    private fun seedReply(post: Post, message: String, author: String = "someone-else-123") =
        send("api/bikemeter/boardReply", "message" to message, "author" to author, "nickName" to "", "boardId" to post._id)

    /**
     * Counts are copied after construction because BoardVo's constructor takes neither.
     */
    private fun Post.vo() = BoardVo(_id, title, message, author, date, nickName).also { it.viewCount = viewCount; it.replyCount = replyCount }

    private fun post(id: String) = server.posts.find { it._id == id }

    /**
     * When a post is given it travels as the boardVo extra, which is how WriteActivity opens in
     * edit mode and DetailBoardActivity knows what to show.
     */
    private inline fun <reified A : Activity> open(post: Post? = null) = Robolectric.buildActivity(A::class.java,
        Intent(RuntimeEnvironment.getApplication(), A::class.java).apply { post?.let { putExtra(Extras.boardVo.name, it.vo()) } }).setup().get()

    /**
     * A RecyclerView holds view holders only for laid-out rows. So the row is scrolled to first,
     * and the helper waits until its holder exists.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitFor("row $i laid out") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.text(i: Int, id: Int) = row(i).findViewById<TextView>(id)!!.text.toString()

    private fun Activity.list(id: Int) = v<RecyclerView>(id)

    private fun <V : View> Activity.v(id: Int): V = findViewById<V>(id)!!

    private fun <V : View> android.app.Dialog.v(id: Int): V = findViewById<V>(id)!!

    private fun Activity.click(id: Int) = assertTrue(v<View>(id).performClick())

    /**
     * The popup can appear after a posted step, so this waits until the latest dialog has the view
     * shown before clicking it.
     */
    private fun dialogClick(id: Int) {
        waitFor("popup with its button") { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.isShown == true }
        assertTrue(ShadowDialog.getLatestDialog().v<View>(id).performClick())
    }

    private fun openBoard(posts: Int): Pair<BoardActivity, RecyclerView> {
        // The "%02d" pattern pads the index, giving titles "board post 00" up to "board post 20"
        // for 21 posts.
        repeat(posts) { seedPost("board post %02d".format(it)) }
        val activity = open<BoardActivity>()
        val rv = activity.list(R.id.rvBoard)
        // A page holds at most 20 rows: with 25 posts on the server it waits for 20, and with 3
        // for 3.
        waitFor("first page") { rv.adapter!!.itemCount == minOf(20, server.posts.size) }
        return activity to rv
    }

    @Test
    fun boardShowsNewestTwentyPostsFirst() {
        val (_, rv) = openBoard(21)
        // The newest post comes first, so the last one seeded, "board post 20", is row 0.
        assertEquals("board post 20", rv.text(0, R.id.tvTitle))
        assertEquals("board post 19", rv.text(1, R.id.tvTitle))
        // The author is cut to its first 8 characters: "someone-else-123" shows as "someone-".
        assertEquals("someone-", rv.text(0, R.id.tvAuthor))
    }

    @Test
    fun scrollingToTheEndLoadsNextPageAndPullToRefreshReloadsPageOne() {
        val (activity, rv) = openBoard(25)
        // Scrolling far past the end reaches the last row, which is what asks for the next page.
        rv.scrollBy(0, 100_000)
        waitFor("second page") { rv.adapter!!.itemCount > 20 }
        seedPost("a brand new post")
        val sl = activity.v<SwipeRefreshLayout>(R.id.slList)
        // SwipeRefreshLayout offers no getter for its listener, so the private field is read by
        // reflection and onRefresh is called as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(sl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Exactly 20 rows after the refresh means page 1 replaced the loaded rows rather than
        // being appended.
        waitFor("page 1 again") { rv.adapter!!.itemCount == 20 && !sl.isRefreshing }
        assertEquals("a brand new post", rv.text(0, R.id.tvTitle))
    }

    @Test
    fun boardButtonsAndRowsOpenTheirScreens() {
        val (activity, rv) = openBoard(1)
        activity.click(R.id.btnInput)
        // nextStartedActivity removes the intent it returns, so each check sees the screen started
        // by the click just before it.
        assertEquals(WriteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.click(R.id.btnInfo)
        assertEquals(InfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(rv.row(0).performClick())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailBoardActivity::class.java.name, next.component!!.className)
        assertEquals(server.posts.last()._id, next.getParcelableExtra<BoardVo>(Extras.boardVo.name)!!._id)
    }

    @Test
    fun writeNeedsTenCharactersInTitleAndMessage() {
        val activity = open<WriteActivity>()
        val before = server.posts.size
        // In each pair one side has 9 characters, so both fields must reach 10. The toast is reset
        // so the one read comes from this click.
        for ((title, message) in listOf("123456789" to "1234567890", "1234567890" to "123456789")) {
            activity.v<EditText>(R.id.etTitle).setText(title)
            activity.v<EditText>(R.id.etMessage).setText(message)
            ShadowToast.reset()
            activity.click(R.id.btnSend)
            assertEquals(activity.getString(R.string.enter_more_10_char), ShadowToast.getTextOfLatestToast())
        }
        // Gives any stray background send time to reach the server before the post count is
        // compared.
        Thread.sleep(200)
        assertEquals(before, server.posts.size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun validPostIsAddedAndWriteCloses() {
        val activity = open<WriteActivity>()
        // "ten chars!" and "exactly 10" are both exactly 10 characters, the smallest length
        // accepted.
        activity.v<EditText>(R.id.etTitle).setText("ten chars!")
        activity.v<EditText>(R.id.etMessage).setText("exactly 10")
        activity.click(R.id.btnSend)
        waitFor("finish") { activity.isFinishing }
        val post = server.posts.last()
        assertEquals(listOf("ten chars!", "exactly 10", JhPreference.uuid), listOf(post.title, post.message, post.author))
    }

    @Test
    fun ownPostIsUpdatedAndHandedBack() {
        // Seeding with this install's uuid as author makes the post the user's own, so
        // WriteActivity opens filled in for editing.
        val post = seedPost("my own post title", JhPreference.uuid)
        val activity = open<WriteActivity>(post)
        assertEquals(post.title, activity.v<EditText>(R.id.etTitle).text.toString())
        activity.v<EditText>(R.id.etTitle).setText("an edited title")
        activity.click(R.id.btnSend)
        waitFor("finish") { activity.isFinishing }
        assertEquals("an edited title", post(post._id)!!.title)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent.getParcelableExtra<BoardVo>(Extras.boardVo.name)!!
        // The result hands the edited BoardVo back to the caller with the same id and the new
        // title.
        assertEquals(listOf(post._id, "an edited title", post.message), listOf(back._id, back.title, back.message))
    }

    @Test
    fun ownPostIsDeletedAfterConfirm() {
        val post = seedPost("my own post title", JhPreference.uuid)
        val activity = open<WriteActivity>(post)
        // On the user's own post this button opens the delete confirmation popup.
        activity.click(R.id.btnMethod1)
        dialogClick(R.id.btnDelete)
        waitFor("finish") { activity.isFinishing }
        assertNull(post(post._id))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A delete ends with RESULT_OK and no data. DetailBoardActivity reads that as "close", as
        // tested below.
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun detailShowsThePostAndCountsTheView() {
        val post = seedPost("a post to look at")
        val activity = open<DetailBoardActivity>(post)
        assertEquals(post.title, activity.v<TextView>(R.id.tvTitle).text.toString())
        assertEquals(post.message, activity.v<TextView>(R.id.tvMessage).text.toString())
        assertEquals("someone-", activity.v<TextView>(R.id.tvAuthor).text.toString())
        // The seeded post has a view count of 0, yet "1" shows at once, so the screen counts this
        // view itself. The server's count is then awaited.
        assertEquals("1", activity.v<TextView>(R.id.tvViewCount).text.toString())
        // The edit button stays hidden on someone else's post.
        assertEquals(View.GONE, activity.v<View>(R.id.btnMethod1).visibility)
        waitFor("view counted") { post(post._id)!!.viewCount == 1 }
    }

    @Test
    fun repliesListAndPage() {
        val post = seedPost("a post with many replies")
        repeat(25) { seedReply(post, "reply %02d".format(it)) }
        val rv = open<DetailBoardActivity>(post).list(R.id.rvBoardReply)
        waitFor("first reply page") { rv.adapter!!.itemCount == 20 }
        // Replies are listed oldest first, unlike posts: "reply 00" is row 0. The 25 replies
        // arrive as 20, then 5 more.
        assertEquals("reply 00", rv.text(0, R.id.tvMessage))
        rv.scrollBy(0, 100_000)
        waitFor("second reply page") { rv.adapter!!.itemCount == 25 }
    }

    @Test
    fun sentReplyAppearsAndCountFollows() {
        val post = seedPost("a post to reply to")
        val activity = open<DetailBoardActivity>(post)
        val rv = activity.list(R.id.rvBoardReply)
        activity.click(R.id.btnReplySend)
        // An empty reply only shows a toast and sends nothing.
        assertEquals(activity.getString(R.string.enter_detail), ShadowToast.getTextOfLatestToast())
        activity.v<EditText>(R.id.etReply).setText("my reply")
        activity.click(R.id.btnReplySend)
        // Both the list and the reply counter must follow the sent reply.
        waitFor("reply shown") { rv.adapter!!.itemCount == 1 && activity.v<TextView>(R.id.tvReplyCount).text.toString() == "1" }
        assertEquals("my reply", rv.text(0, R.id.tvMessage))
        assertEquals(listOf(JhPreference.uuid), server.replies.filter { it.boardId == post._id }.map { it.author })
    }

    @Test
    fun ownReplyIsEditedAndDeletedOthersHaveNoEditButton() {
        val post = seedPost("a post with my reply")
        seedReply(post, "mine", JhPreference.uuid)
        seedReply(post, "theirs")
        val activity = open<DetailBoardActivity>(post)
        val rv = activity.list(R.id.rvBoardReply)
        waitFor("replies") { rv.adapter!!.itemCount == 2 }
        // Row 0 is the user's reply and row 1 is the other author's, which has no edit button.
        assertEquals(View.GONE, rv.row(1).findViewById<View>(R.id.btnEdit)!!.visibility)
        assertTrue(rv.row(0).findViewById<View>(R.id.btnEdit)!!.performClick())
        // The edit button opens a menu popup. Its update entry opens a second popup with the text
        // field.
        dialogClick(R.id.clUpdate)
        waitFor("edit popup") { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.etEditReply) != null }
        ShadowDialog.getLatestDialog().v<EditText>(R.id.etEditReply).setText("mine, edited")
        dialogClick(R.id.btnOk)
        waitFor("edited") { server.replies.any { it.message == "mine, edited" } && rv.text(0, R.id.tvMessage) == "mine, edited" }
        // The keyboard must be hidden once the edit is confirmed.
        assertFalse(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        assertTrue(rv.row(0).findViewById<View>(R.id.btnEdit)!!.performClick())
        dialogClick(R.id.clDelete)
        waitFor("deleted") { rv.adapter!!.itemCount == 1 && activity.v<TextView>(R.id.tvReplyCount).text.toString() == "1" }
        assertEquals(listOf("theirs"), server.replies.filter { it.boardId == post._id }.map { it.message })
    }

    @Test
    fun ownPostEditOpensWriteAndReturnedDeleteClosesDetail() {
        val activity = open<DetailBoardActivity>(seedPost("my post to change", JhPreference.uuid))
        activity.click(R.id.btnMethod1)
        // receiveResult feeds back RESULT_OK with no data, as WriteActivity returns after a
        // delete, and DetailBoardActivity then finishes.
        val write = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WriteActivity::class.java.name, write.intent.component!!.className)
        assertEquals("my post to change", write.intent.getParcelableExtra<BoardVo>(Extras.boardVo.name)!!.title)
        shadowOf(activity).receiveResult(write.intent, Activity.RESULT_OK, null)
        waitFor("detail closed") { activity.isFinishing }
    }

    @Test
    fun scrollingOnAtTheEndBeforeThePageArrivesLoadsItOnce() {
        val post = seedPost("a post with many replies")
        repeat(45) { seedReply(post, "reply %02d".format(it)) }
        val (_, board) = openBoard(45)
        val replies = open<DetailBoardActivity>(post).list(R.id.rvBoardReply)
        waitFor("first reply page") { replies.adapter!!.itemCount == 20 }
        for (rv in listOf(board, replies)) {
            // Reaches the end, steps back a pixel and reaches it again while the first page
            // request may still be pending. This makes a second end-of-list trigger.
            rv.scrollBy(0, 100_000); rv.scrollBy(0, -1); rv.scrollBy(0, 1)
            waitFor("next page") { rv.adapter!!.itemCount >= 40 }
            // The sleep and idle let a late duplicate response land. Exactly 40 rows means the
            // second trigger did not load page two again; a repeat would pass 40.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(40, rv.adapter!!.itemCount)
        }
    }

    @Test
    fun boardResumedOfflineScrollsWithoutTheClearedRows() {
        repeat(25) { seedPost("board post %02d".format(it)) }
        val board = Robolectric.buildActivity(BoardActivity::class.java).setup()
        val rv = board.get().list(R.id.rvBoard)
        waitFor("first page") { rv.adapter!!.itemCount == 20 }
        offline {
            board.pause().resume()
            rv.scrollBy(0, 100_000)
            assertEquals(0, rv.adapter!!.itemCount)
        }
    }

    @Test
    fun writeSaysWhenTheNetworkFails() {
        val post = seedPost("my own post title", JhPreference.uuid)
        offline {
            val add = open<WriteActivity>()
            add.v<EditText>(R.id.etTitle).setText("ten chars!")
            add.v<EditText>(R.id.etMessage).setText("exactly 10")
            add.click(R.id.btnSend)
            // Adding and editing both show input_fail, and deleting shows delete_fail. Neither
            // screen may finish.
            waitFor("add failed") { ShadowToast.getTextOfLatestToast() == add.getString(R.string.input_fail) }
            val edit = open<WriteActivity>(post)
            ShadowToast.reset()
            edit.click(R.id.btnSend)
            waitFor("edit failed") { ShadowToast.getTextOfLatestToast() == add.getString(R.string.input_fail) }
            edit.click(R.id.btnMethod1)
            dialogClick(R.id.btnDelete)
            waitFor("delete failed") { ShadowToast.getTextOfLatestToast() == add.getString(R.string.delete_fail) }
            assertFalse(add.isFinishing || edit.isFinishing)
        }
    }

    @Test
    fun detailOfflineSaysWhatFailedAndKeepsThePost() {
        val post = seedPost("a post read offline")
        seedReply(post, "mine", JhPreference.uuid)
        // Waits for the start-up requests to finish so that none of them is still running when the
        // server stops.
        waitFor("start-up calls") { JhPreference.isTokenRefresh }
        val detail = open<DetailBoardActivity>(post)
        val rv = detail.list(R.id.rvBoardReply)
        waitFor("reply") { rv.adapter!!.itemCount == 1 }
        assertEquals(emptyList<Throwable>(), uncaughtIn {
            offline {
                // A second detail screen opened offline has its loads fail. The uncaughtIn wrapper
                // checks that this crashes nothing.
                open<DetailBoardActivity>(post)
                detail.v<EditText>(R.id.etReply).setText("my reply")
                detail.click(R.id.btnReplySend)
                for (button in listOf(R.id.clUpdate, R.id.clDelete)) {
                    ShadowToast.reset()
                    assertTrue(rv.row(0).findViewById<View>(R.id.btnEdit)!!.performClick())
                    dialogClick(button)
                    if (button == R.id.clUpdate) dialogClick(R.id.btnOk)
                    // Both a failed reply update and a failed reply delete are expected to show
                    // the delete_fail text.
                    waitFor("fail notice") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.delete_fail) }
                }
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idle()
            }
        })
        assertEquals(post.title, detail.v<TextView>(R.id.tvTitle).text.toString())
        // The unsent reply text stays in the field, and the post stays shown.
        assertEquals("my reply", detail.v<EditText>(R.id.etReply).text.toString())
    }

    @Test
    fun datesAreShownInTheDeviceZone() {
        val zone = TimeZone.getDefault()
        // The default zone is changed for the test and restored in finally, so later tests run in
        // the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        try {
            val post = seedPost("a post from another zone")
            // The expected text is the server's ISO instant formatted with MM/dd HH:mm in the same
            // zone.
            val shown = DateTimeFormatter.ofPattern("MM/dd HH:mm").withZone(ZoneId.of("Asia/Seoul")).format(Instant.parse(post.date))
            // Nothing new is seeded, so the post just added is the newest and appears in row 0.
            assertEquals(shown, openBoard(0).second.text(0, R.id.tvDate))
            assertEquals(shown, open<DetailBoardActivity>(post).v<TextView>(R.id.tvDate).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
