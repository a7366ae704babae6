/*
 * Drives MainActivity under Robolectric on a fixed 360 by 640 dp xxhdpi screen. The helpers send
 * synthetic touches and key presses, then advance the paused main looper so that delayed work
 * runs. Assertions read view visibility, the resource each image was made from, which sound
 * resources the shadowed sound pools played, the "SCORE" and "CHOICE" preferences and the next
 * intent the activity started. The tests cover the tile grid, the word pager, sound, ads, billing,
 * the exit promotion and the rating prompt. Billing and store answers are given by calling the
 * billing helper's listeners directly.
 */
package com.valdelia.firstwordsforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.a.IabResult;
import c.b.a.a.Inventory;
import c.b.a.a.Purchase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    // ---- helpers: start the app, touch views as a finger does, let time pass ----

    private static SharedPreferences prefs(String name) {
        // Both named preference files are read and written here, so a test can preset values
        // before start() and read what the activity stored afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static MainActivity start() {
        // setup drives the activity through its creation, start and resume steps before returning
        // it, so its views and dialogs already exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event sits at 10,10 in the view's own coordinates and has the same down and event
        // time. Several rating dialog views react to ACTION_DOWN alone, as the rating tests show.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    private static void idle(long millis) {
        // The main looper is paused under Robolectric, so posted and delayed messages run only
        // when this moves its clock. idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs whatever the key press posted before the test checks the result.
        idle(0);
    }

    /** Taps tile 1 to 12 of the grid, as numbered on screen row by row. */
    private static void tapTile(MainActivity activity, int tile) {
        // Child indices start at 0, so tile 10 is child 9. With 12 tiles in 3 rows of 4, that is
        // itemViews[2][1].
        tap(activity.itemGrid.getChildAt(tile - 1));
        idle(0);
    }

    private static View bar(MainActivity activity, int id) {
        // Bar views are looked up by numeric ids set on them in code; the tests refer to them only
        // by these numbers.
        return activity.homeLayout.findViewById(id);
    }

    private static int imageRes(ImageView view) {
        // The shadowed drawable records the resource it was created from, which is how the tests
        // tell the plain tile images from the ad ones.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The page of the pager that shows a word. */
    private static View page(MainActivity activity, int word) {
        String text = activity.getString(word);
        for (int i = 0; i < activity.wordPager.getChildCount(); i++) {
            View page = activity.wordPager.getChildAt(i);
            // Pages are matched by the word's text rather than by child index, and the search
            // covers only the pages the pager currently holds as children.
            if (text.equals(((TextView) page.findViewById(R.id.item_text)).getText().toString())) return page;
        }
        throw new AssertionError("no page shows " + text);
    }

    private static boolean played(SoundPool pool, int raw) {
        return shadowOf(pool).wasResourcePlayed(raw);
    }

    private static void paidAnswer(MainActivity activity) {
        // Calls the purchase listener straight away with a finished purchase of "no_ad", as a
        // store answer would, without going through any purchase screen.
        activity.billingHelper.purchaseListener.onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase("no_ad"));
    }

    private static void assertUnlocked(MainActivity activity) {
        // These three tiles, row 3 columns 2 to 4, show their ad images until ads are removed.
        assertEquals(R.drawable.item_eat, imageRes(activity.itemViews[2][1]));
        assertEquals(R.drawable.item_bath, imageRes(activity.itemViews[2][2]));
        assertEquals(R.drawable.item_toys, imageRes(activity.itemViews[2][3]));
    }

    @Test
    public void startShowsTheGridWithAdTilesAndSetsUpAdsAndBilling() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the volume just below half. Start is expected to raise it to two thirds of the
        // maximum: for example, a maximum of 15 turns 6 into 10.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2 - 1, 0);

        MainActivity activity = start();

        assertEquals(12, activity.itemGrid.getChildCount());
        assertEquals(View.VISIBLE, activity.itemGrid.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());
        assertEquals(R.drawable.item_pets, imageRes(activity.itemViews[0][0]));
        assertEquals(R.drawable.item_eat_ad, imageRes(activity.itemViews[2][1]));
        assertEquals(R.drawable.item_bath_ad, imageRes(activity.itemViews[2][2]));
        assertEquals(R.drawable.item_toys_ad, imageRes(activity.itemViews[2][3]));
        assertEquals(max * 2 / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotNull(activity.adView);
        assertTrue("a full-screen ad is loaded", activity.showInterstitialAd());
        assertNotNull(activity.billingHelper.iabHelper);
        // The first start counts one play. The rating tests build on this count.
        assertEquals(1, prefs("SCORE").getInt("PLAY_COUNT", 0));
    }

    @Test
    public void tileOpensItsWordPagerAndSpeaksTheFirstWordAfter500ms() {
        MainActivity activity = start();

        tapTile(activity, 1);

        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals(View.GONE, activity.itemGrid.getVisibility());
        assertEquals("Pets", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.leftArrow.getVisibility());
        assertEquals(View.VISIBLE, activity.rightArrow.getVisibility());
        assertFalse(played(MainActivity.petSoundPool, R.raw.cat));
        // The first word is spoken only after a 500 ms delay, so it has not played before the
        // clock moves.
        idle(500);
        assertTrue(played(MainActivity.petSoundPool, R.raw.cat));
    }

    @Test
    public void tilesPastColorsOpenTheNextCategoryAndColorsOpensNothing() {
        MainActivity activity = start();

        // Tile 5 leaves the grid showing and opens no pager.
        tapTile(activity, 5);
        assertEquals(View.VISIBLE, activity.itemGrid.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());

        tapTile(activity, 9);
        assertEquals("Park", activity.titleText.getText().toString());
        idle(500);
        assertTrue(played(MainActivity.parkSoundPool, R.raw.butterfly));
        page(activity, R.string.butterfly);
    }

    @Test
    public void adTileShowsTheFullScreenAdThenOpensThePager() {
        MainActivity activity = start();

        tapTile(activity, 10);
        // Tile 10 carries an ad image, so the full-screen ad shows first and the pager appears
        // only once 100 ms have passed.
        assertEquals("the pager waits for the ad", View.GONE, activity.homeLayout.getVisibility());

        idle(100);
        assertEquals(View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals("Eating", activity.titleText.getText().toString());
        idle(500);
        assertTrue(played(MainActivity.mealSoundPool, R.raw.plate));
    }

    @Test
    public void arrowsAndSwipesMoveBetweenWordsAndSpeakEach() {
        MainActivity activity = start();
        tapTile(activity, 2);

        tap(activity.rightArrow);
        // The 1000 ms wait lets the page change settle and the delayed word sound play.
        idle(1000);
        assertEquals(1, activity.wordPager.getCurrentItem());
        assertTrue(played(MainActivity.bedroomSoundPool, R.raw.crib));
        assertEquals(View.VISIBLE, activity.leftArrow.getVisibility());

        int width = activity.wordPager.getWidth();
        long t = SystemClock.uptimeMillis();
        // A swipe from 90% to 10% of the pager's width in steps of 10% over 90 ms moves one page
        // forward, like the right arrow.
        activity.wordPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 300, 0));
        for (int i = 1; i <= 8; i++) {
            activity.wordPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), 300, 0));
        }
        activity.wordPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, width * 0.1f, 300, 0));
        idle(1000);
        assertEquals(2, activity.wordPager.getCurrentItem());
        assertTrue(played(MainActivity.bedroomSoundPool, R.raw.wardrobe));

        // Seven more taps take the pager from page 2 to page 9, the last one, where the right
        // arrow is hidden.
        for (int i = 3; i <= 9; i++) {
            tap(activity.rightArrow);
            idle(1000);
        }
        assertEquals(9, activity.wordPager.getCurrentItem());
        assertTrue(played(MainActivity.bedroomSoundPool, R.raw.sleeping));
        assertEquals(View.GONE, activity.rightArrow.getVisibility());

        tap(activity.leftArrow);
        idle(1000);
        assertEquals(8, activity.wordPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.rightArrow.getVisibility());
    }

    @Test
    public void playButtonSpeaksTheCurrentWordAgain() {
        MainActivity activity = start();
        tapTile(activity, 3);
        idle(500);
        // Clearing the recorded sounds means the next assertion can only pass on the replay, not
        // on the first playback after the 500 ms delay.
        shadowOf(MainActivity.vehicleSoundPool).clearPlayed();

        // Bar view 207 is expected to replay the current word.
        tap(bar(activity, 207));

        assertTrue(played(MainActivity.vehicleSoundPool, R.raw.airplane));
    }

    @Test
    public void tappingThePictureAnimatesItAndPlaysItsSoundEffect() {
        MainActivity activity = start();
        tapTile(activity, 7);
        idle(500);
        View cow = page(activity, R.string.cow);
        // The cow page shows the extra image that marks a word with its own sound effect.
        assertEquals(View.VISIBLE, cow.findViewById(R.id.music_image).getVisibility());

        View picture = cow.findViewById(R.id.item_image);
        tap(picture);

        assertNotNull(picture.getAnimation());
        assertTrue(played(MainActivity.farmSoundPool, R.raw._cow));
    }

    @Test
    public void soundToggleMutesAndUnmutes() {
        MainActivity activity = start();
        tapTile(activity, 4);
        // Bar view 204 switches between the mute and volume_on images and silences both the replay
        // and the picture's sound while muted.
        ImageView toggle = (ImageView) bar(activity, 204);

        tap(toggle);
        assertEquals(R.drawable.mute, imageRes(toggle));
        idle(500);
        tap(bar(activity, 207));
        tap(page(activity, R.string.tocrawl).findViewById(R.id.item_image));
        assertFalse("muted, nothing plays", played(MainActivity.actionSoundPool, R.raw.crawling));

        tap(toggle);
        assertEquals(R.drawable.volume_on, imageRes(toggle));
        tap(bar(activity, 207));
        assertTrue(played(MainActivity.actionSoundPool, R.raw.crawling));
    }

    @Test
    public void homeAndBackInThePagerShowTheLoadedAdThenTheGrid() {
        MainActivity activity = start();
        tapTile(activity, 6);

        tap(bar(activity, 201));
        // Bar view 201 first shows the loaded full-screen ad, so the pager stays until 100 ms pass
        // and only then does the grid return.
        assertEquals("the grid waits for the ad", View.VISIBLE, activity.homeLayout.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, activity.itemGrid.getVisibility());
        assertEquals(View.GONE, activity.homeLayout.getVisibility());

        tapTile(activity, 6);
        // Back in the pager acts the same as the bar button 201 and does not finish the activity.
        back(activity);
        idle(100);
        assertEquals(View.VISIBLE, activity.itemGrid.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheGridTogglesThePromotionWhoseBannersLeadOnOrClose() {
        MainActivity activity = start();

        // With no stored choice, back on the grid shows the promotion; a second back hides it and
        // a third shows it again.
        back(activity);
        assertTrue(activity.promoDialog.isShowing());
        back(activity);
        assertFalse(activity.promoDialog.isShowing());
        back(activity);

        activity.promoDialog.findViewById(102).performClick();
        // Banner 102 records CHOICE_TYPE 1, finishes the activity and opens the promoted app's
        // store page.
        assertEquals(1, prefs("CHOICE").getInt("CHOICE_TYPE", 0));
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(PromoHelper.storeUrl, intent.getDataString());

        prefs("CHOICE").edit().clear().commit();
        MainActivity second = start();
        // The dialog is built at start even when it is not showing, so banner 101 can be clicked
        // right away. It leads to the same store page.
        second.promoDialog.findViewById(101).performClick();
        assertEquals(PromoHelper.storeUrl, shadowOf(second).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotionLowerLeftBannerRecordsANoAndCloses() {
        MainActivity activity = start();
        back(activity);

        // Banner 100 counts one refusal in NO_COUNT, finishes the activity and opens nothing.
        activity.promoDialog.findViewById(100).performClick();

        assertEquals(1, prefs("CHOICE").getInt("NO_COUNT", 0));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void promotionIsBuiltOnlyWhileNeitherFollowedNorRefused() {
        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 1).commit();
        // Either a followed promotion (CHOICE_TYPE 1) or one refusal (NO_COUNT 1) makes
        // PromoHelper.init return before building the dialog, so promoDialog stays null.
        assertNull(start().promoDialog);

        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 0).putInt("NO_COUNT", 1).commit();
        assertNull(start().promoDialog);
    }

    @Test
    public void backOnTheGridWithoutPromotionAsksForARatingOncePerRun() {
        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 1).commit();
        // CHOICE_TYPE 1 skips the promotion. A preset PLAY_COUNT of 1 becomes 2 at start, which is
        // enough for the rating prompt.
        prefs("SCORE").edit().putInt("PLAY_COUNT", 1).commit();
        MainActivity activity = start();

        back(activity);
        assertTrue(activity.rateDialog.isShowing());
        assertFalse(activity.isFinishing());

        // Touching 609 closes the prompt. The next back then finishes the activity, because the
        // prompt is asked only once per run.
        touch(activity.rateDialog.findViewById(609), MotionEvent.ACTION_DOWN);
        back(activity);
        assertTrue("asked once per run", activity.isFinishing());
    }

    @Test
    public void ratingPromptNeedsTwoStartsAndAnUnansweredRateType() {
        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 1).commit();
        MainActivity first = start();
        // On a first start, PLAY_COUNT is only 1, so back finishes the activity without a prompt.
        back(first);
        assertFalse(first.rateDialog.isShowing());
        assertTrue(first.isFinishing());

        prefs("SCORE").edit().putInt("RATE_TYPE", 1).commit();
        // PLAY_COUNT reaches 2 on this second start, yet a stored RATE_TYPE of 1 still suppresses
        // the prompt.
        MainActivity answered = start();
        back(answered);
        assertFalse(answered.rateDialog.isShowing());
        assertTrue(answered.isFinishing());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 1).commit();
        prefs("SCORE").edit().putInt("PLAY_COUNT", 1).commit();
        MainActivity activity = start();
        back(activity);

        touch(activity.rateDialog.findViewById(607), MotionEvent.ACTION_DOWN);
        // After 607, touching 608 closes the prompt, stores RATE_TYPE 2 and opens this app's store
        // page; the URL is built from PromoHelper's prefix and suffix.
        touch(activity.rateDialog.findViewById(608), MotionEvent.ACTION_DOWN);

        assertFalse(activity.rateDialog.isShowing());
        assertEquals(2, prefs("SCORE").getInt("RATE_TYPE", 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.valdelia.firstwordsforbaby", intent.getDataString());
    }

    @Test
    public void ratingButtons_yesNeedsAStarLowRatingThanksLaterAndNoRecordTheirType() {
        prefs("CHOICE").edit().putInt("CHOICE_TYPE", 1).commit();
        prefs("SCORE").edit().putInt("PLAY_COUNT", 1).commit();
        MainActivity activity = start();
        back(activity);
        View yes = activity.rateDialog.findViewById(608);

        touch(yes, MotionEvent.ACTION_DOWN);
        assertTrue("Yes with no star keeps the dialog", activity.rateDialog.isShowing());
        // With no star chosen, 608 neither closes the prompt nor writes RATE_TYPE, which keeps the
        // -1 default.
        assertEquals(-1, prefs("SCORE").getInt("RATE_TYPE", -1));

        touch(activity.rateDialog.findViewById(605), MotionEvent.ACTION_DOWN);
        // After 605 instead of 607, the same 608 still stores RATE_TYPE 2 but opens no store page
        // and shows the "successful" toast.
        touch(yes, MotionEvent.ACTION_DOWN);
        assertFalse(activity.rateDialog.isShowing());
        assertEquals(2, prefs("SCORE").getInt("RATE_TYPE", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.successful),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

        activity.rateDialog.show();
        // The prompt is shown again by hand so the remaining buttons can be tried: 610 stores
        // RATE_TYPE 1 and 609 stores 0, each closing the prompt.
        touch(activity.rateDialog.findViewById(610), MotionEvent.ACTION_DOWN);
        assertFalse(activity.rateDialog.isShowing());
        assertEquals(1, prefs("SCORE").getInt("RATE_TYPE", 0));

        activity.rateDialog.show();
        touch(activity.rateDialog.findViewById(609), MotionEvent.ACTION_DOWN);
        assertFalse(activity.rateDialog.isShowing());
        assertEquals(0, prefs("SCORE").getInt("RATE_TYPE", -1));
    }

    @Test
    public void removeAdsAsksThenTheUnpaidStandInChangesNothing() {
        MainActivity activity = start();
        tapTile(activity, 1);
        View buy = bar(activity, 202);
        assertEquals(View.VISIBLE, buy.getVisibility());

        tap(buy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.remove_ads), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the confirm button posted before the checks.
        idle(0);

        // With no purchase answer delivered, ads stay on, the buy button stays visible and CODE
        // stays 0.
        assertFalse(activity.removedAds);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(0, prefs("SCORE").getInt("CODE", 0));
    }

    @Test
    public void paidAnswerHidesAdsAndTheBuyButtonUnlocksTheTilesAndIsRecorded() {
        MainActivity activity = start();

        paidAnswer(activity);

        assertTrue(activity.removedAds);
        assertEquals(View.GONE, bar(activity, 202).getVisibility());
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertUnlocked(activity);
        // The purchase is stored as CODE 1, which later starts read back.
        assertEquals(1, prefs("SCORE").getInt("CODE", 0));

        tapTile(activity, 11);
        // With ads removed, the ad tile 11 opens the pager at once instead of waiting for a
        // full-screen ad.
        assertEquals("no ad before the pager", View.VISIBLE, activity.homeLayout.getVisibility());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void recordedPurchaseTurnsAdsOffAtStart() {
        prefs("SCORE").edit().putInt("CODE", 1).commit();

        MainActivity activity = start();

        assertTrue(activity.removedAds);
        // With CODE 1 stored before start, no banner view is made and no full-screen ad can be
        // shown.
        assertNull(activity.adView);
        assertFalse(activity.showInterstitialAd());
        assertEquals(View.GONE, bar(activity, 202).getVisibility());
        assertUnlocked(activity);
    }

    @Test
    public void ownedInTheStoreInventoryTurnsAdsOffAndIsRecorded() {
        MainActivity activity = start();

        // Calls the inventory listener directly with an inventory that owns "no_ad", as a store
        // query answer would.
        activity.billingHelper.queryInventoryListener.onQueryInventoryFinished(new IabResult(0, "ok"),
                new Inventory(new Purchase("no_ad")));

        assertTrue(activity.removedAds);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertUnlocked(activity);
        // A fresh start also has ads removed, which shows that the ownership was stored.
        assertTrue(start().removedAds);
    }

    @Test
    public void activityResultGoesToBillingFirst() {
        MainActivity activity = start();
        final int[] seen = new int[2];
        // Replaces the billing helper after start with one that records the codes it receives and
        // claims the result.
        activity.billingHelper = new BillingHelper(activity) {
            @Override
            public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
                seen[0] = requestCode;
                seen[1] = resultCode;
                return true;
            }
        };

        // onActivityResult must forward the request and result codes to the billing helper, as the
        // captured values show.
        activity.onActivityResult(10001, -1, new Intent());

        assertEquals(10001, seen[0]);
        assertEquals(-1, seen[1]);
    }

    @Test
    public void bannerAdShowsInThePager() {
        MainActivity activity = start();
        tapTile(activity, 8);

        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // In the pager, the banner view sits directly in the main layout and shows the text "Ad".
        assertSame(activity.findViewById(R.id.main), activity.adView.getParent());
        assertEquals("Ad", activity.adView.getText().toString());
    }
}
