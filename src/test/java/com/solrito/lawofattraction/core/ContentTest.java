/*
 * Runs Robolectric tests against a local ContentServer that is started once before the class and
 * stopped after it. One test launches the dashboard and waits for all four new-content badges to
 * show. It then records the first item of each kind as seen in shared preferences and expects a
 * pause and resume to hide every badge. The other test pages through pictures with ApiClient and
 * expects an HttpException past the last page. It then stops the server, checks that the
 * dashboard's badge check yields an ERROR resource, and checks that the story list's error sheet
 * survives re-creation; a finally block restarts the server.
 */
package com.solrito.lawofattraction.core;

import static com.solrito.lawofattraction.AppTestSupport.clickDashboard;
import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.start;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.resource.Resource;
import app.data.resource.Status;
import app.dialog.DisplayNewQuoteIconCoroutine;
import app.error.ErrorDialogFragment;
import app.media.ApiClient;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Pictures;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;
import com.solrito.lawofattraction.ui.story.StoryListActivity;

import contentserver.ContentServer;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;

/** Issue 4: the content server stand-in through ApiClient, and the dashboard's "new" badges. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The badge views checked together; allBadges needs every id here to match, so a badge left
     * out of this array is never checked.
     */
    private static final int[] BADGES = {R.id.newiconPicture, R.id.newiconVideo, R.id.newiconGartato, R.id.newiconStory};

    @BeforeClass
    public static void startServer() throws Exception {
        // Both tests share this one server, so the test that stops it mid-way has to start it
        // again before it returns.
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void badgesShowForNewContentAndHideOnceSeen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the dashboard through create, start and resume. The controller is kept so
        // the test can pause and resume the same instance later.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, launch).setup();
        DashBoardActivity dashboard = controller.get();
        // Badges are set asynchronously, so the test polls instead of asserting right after setup.
        // With nothing recorded as seen yet, all four must turn VISIBLE.
        waitUntil(() -> allBadges(dashboard, View.VISIBLE));

        // commit() writes synchronously, unlike apply(), so these seen names are stored before the
        // dashboard resumes.
        app.getSharedPreferences("PICTUREQUOTE_REF", 0).edit()
                .putString("PICTUREQUOTE_SAVED", "quote01.png").putString("VIDEO_SAVED", "video01.wav")
                .putString("GARTATO_SAVED", "gartato01.wav").putString("STORY_SAVED", "Story 1").commit();
        // Pausing and resuming makes the dashboard check its badges again; with these names saved
        // as seen, every badge must turn GONE.
        controller.pause().resume();
        waitUntil(() -> allBadges(dashboard, View.GONE));
    }

    @Test
    public void apiPagesToTheLastAndRefusalsBecomeErrors() throws Exception {
        ApiClient client = new ApiClient();
        // Page 2 is full with PAGE_SIZE items and last_page is 3, and the last page holds one
        // item, so the list holds 2 × PAGE_SIZE + 1 pictures in total.
        Pictures page2 = picturePage(client, 2);
        assertEquals(2, page2.getCurrent_page());
        assertEquals(3, page2.getLast_page());
        assertEquals(ContentServer.PAGE_SIZE, page2.getData().size());
        assertEquals("quote07.png", page2.getData().get(0).getQuotes());
        Pictures last = picturePage(client, 3);
        assertEquals(3, last.getCurrent_page());
        assertEquals(1, last.getData().size());
        try {
            // Page 4 is one past last_page; Retrofit turns the server's 404 into an HttpException
            // instead of returning an empty page.
            picturePage(client, 4);
            fail("page past the end answered");
        } catch (HttpException refused) {
            assertEquals(404, refused.code());
        }

        // Server down: the dashboard's badge check hands an error resource to the screen instead of crashing.
        DashBoardActivity dashboard = startDashboard();
        // The try/finally restarts the server even if an assertion below fails, so the AfterClass
        // stop still has a running server to stop.
        ContentServer.stop();
        try {
            LiveData<Resource<Pictures>> live = l.o.a.j(null, 0L, new DisplayNewQuoteIconCoroutine(dashboard.getViewModel(), null), 3);
            AtomicReference<Resource<Pictures>> result = new AtomicReference<>();
            // observeForever needs no lifecycle owner, so the first value emitted lands in the
            // AtomicReference, which the polling lambda can read from this thread.
            live.observeForever(result::set);
            waitUntil(() -> result.get() != null);
            assertEquals(Status.ERROR, result.get().status);
            assertNotNull(result.get().message);

            // A list screen shows its error sheet, which also survives the screen being re-created.
            clickDashboard(dashboard, R.string.startStory);
            // The story list starts from the intent the dashboard fired, while the server is still
            // down, so its load fails.
            ActivityController<StoryListActivity> list = start(nextStarted(dashboard));
            // The failure arrives asynchronously, so the test polls until a fragment is registered
            // under the "error tag" tag.
            waitUntil(() -> list.get().getSupportFragmentManager().findFragmentByTag("error tag") != null);
            list.recreate();
            ShadowLooper.idleMainLooper();
            // If the sheet was not restored after recreate(), this lookup is null and the
            // getDialog call below fails the test.
            ErrorDialogFragment sheet = (ErrorDialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("error tag");
            sheet.getDialog().findViewById(R.id.btnCancel).performClick();
            // Idling lets the dismissal finish before the finally block restarts the server.
            ShadowLooper.idleMainLooper();
        } finally {
            ContentServer.start();
        }
    }

    /**
     * runBlocking bridges Java to the suspend API method. The lambda hands Kotlin's continuation
     * to the suspend call, and this thread blocks until the page arrives or the call throws, as
     * with the 404 above.
     */
    private static Pictures picturePage(ApiClient client, int page) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.api.getGarvoVanCoroutine(page, continuation));
    }

    /**
     * Returns true only when every id in BADGES has exactly the given visibility. The first
     * mismatch returns false at once, and waitUntil treats that as not yet.
     */
    private static boolean allBadges(DashBoardActivity dashboard, int visibility) {
        for (int id : BADGES) {
            if (dashboard.findViewById(id).getVisibility() != visibility) {
                return false;
            }
        }
        return true;
    }
}
