/*
 * Drives MainActivity end to end under Robolectric through clicks, back key presses, touches,
 * permission answers and activity results, then checks which layouts are visible, which drawables
 * and toasts appear, which intents start and which files are written. Each test starts from a
 * fresh launch through Start.launch, with the static ad counters reset first. Every helper that
 * acts runs idle afterwards, so work the app posts to the main looper, such as dialog commits, is
 * done before the next assertion. Tests that need a photo reach it through choose, takePhoto or
 * pickPhoto, which play the camera's or the gallery's part.
 */
package com.solritia.sixpack;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.solritia.appacheads.AdsDialog;
import com.solritia.appacheads.AdsIcon;
import com.unity3d.ads.android.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Holds the shadow of the most recently created MediaPlayer, set by the listener registered in
     * launch, so the rating test can check that the send sound was started.
     */
    private ShadowMediaPlayer sendSound;

    @Before
    public void launch() {
        // The ad counters are static, so they would carry over from the test before.
        MainActivity.actionCounter = 0;
        MainActivity.isInnerAds = false;
        // The listener runs for each MediaPlayer created, so a later player replaces an earlier
        // one here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sendSound = shadow);
        // A fresh activity for each test; tests that relaunch assign to this field, and every
        // helper then acts on the new activity.
        activity = Start.launch();
    }

    // J1
    @Test
    public void startShowsTheMenuAndLocksItemsFourToTwelve() {
        assertTrue(shown(R.id.menu) && shown(R.id.bg_start_layout) && shown(R.id.imageViewIcon));
        for (int id : new int[]{R.id.tabHost, R.id.viewer_layout, R.id.tools_panel_layout,
                R.id.share_panel_layout, R.id.Rate_wnd}) {
            assertFalse(shown(id));
        }
        // A LockView is the first child of a locked item's lock layout; unlocking removes it, as
        // the lock tests check by child count.
        assertTrue(((ViewGroup) find(R.id.lock_layout_04)).getChildAt(0) instanceof LockView);
        assertTrue(((ViewGroup) find(R.id.lock_layout_24)).getChildAt(0) instanceof LockView);
    }

    // J2
    @Test
    public void startAsksCameraWriteAndReadInTurnThenOffersTheSources() {
        click(R.id.button_start);
        // The app asks for one permission at a time, each only after the one before was granted:
        // camera, then write, then read.
        answer(Manifest.permission.CAMERA, MainActivity.MY_PERMISSIONS_REQUEST_CAMERA, true);
        answer(Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.MY_PERMISSIONS_REQUEST_STORAGE, true);
        // Two grants are not enough; the source dialog waits for the read permission too.
        assertNull(dialog("SourceSelectionDialog"));
        answer(Manifest.permission.READ_EXTERNAL_STORAGE, MainActivity.MY_PERMISSIONS_REQUEST_STORAGE_READ, true);
        assertTrue(dialog("SourceSelectionDialog") instanceof SourceSelectionDialog);
    }

    @Test
    public void aRefusedPermissionEndsTheChain() {
        click(R.id.button_start);
        answer(Manifest.permission.CAMERA, MainActivity.MY_PERMISSIONS_REQUEST_CAMERA, true);
        answer(Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.MY_PERMISSIONS_REQUEST_STORAGE, false);
        // The last request is still the write one, so no read request followed the refusal.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(dialog("SourceSelectionDialog"));
    }

    // J3
    @Test
    public void cameraPhotoIsReadFromTheFileItWasToldToWrite() throws IOException {
        Uri file = takePhoto(40, 20);
        // The camera is told to write into a directory named Six-Pack Photos.
        assertEquals("Six-Pack Photos", new File(file.getPath()).getParentFile().getName());
        // The app reads the photo back from that file, since the camera's result carries no data.
        assertTrue(shown(R.id.tabHost) && !shown(R.id.menu));
        assertEquals(40, activity.currentPhoto.getWidth());
    }

    @Test
    public void theCameraAngleTurnsThePhoto() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera 0 is given orientation 0 here, where launch gave it 90; the 40 by 20 photo then
        // comes back 20 wide and 40 high, while the test above keeps its 40 width.
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
        takePhoto(40, 20);
        assertEquals(20, activity.currentPhoto.getWidth());
        assertEquals(40, activity.currentPhoto.getHeight());
    }

    // J4
    @Test
    public void galleryPhotoShowsTheTabsAndACancelShowsAnError() throws IOException {
        Intent pick = choose(R.id.gallery_button);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick brings no image: the app shows the image_error toast and stays on the
        // menu.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.image_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.menu) && !shown(R.id.tabHost));

        pickPhoto();
        assertTrue(shown(R.id.tabHost) && !shown(R.id.menu));
        assertNotNull(activity.currentPhoto);
    }

    // J5
    @Test
    public void freePictureOpensOverThePhotoWithHelpTheFirstTimeOnly() throws IOException {
        pickPhoto();
        click(R.id.man_01);
        assertTrue(shown(R.id.viewer_layout) && shown(R.id.tools_panel_layout) && !shown(R.id.tabHost));
        assertTrue(shows(((ImageView) find(R.id.six_pack)).getDrawable(), R.drawable.man_01_01));
        // The photo view shows the very bitmap held in currentPhoto, not a copy of it.
        assertSame(activity.currentPhoto, ((BitmapDrawable) ((ImageView) find(R.id.photo)).getDrawable()).getBitmap());
        // The help dialog opens the first time a picture opens; it saves the tip flag as it is
        // created.
        clickIn("HelpDialog", R.id.ok_button);
        assertNull(dialog("HelpDialog"));

        click(R.id.undo_button);
        click(R.id.woman_02);
        assertTrue(shows(((ImageView) find(R.id.six_pack)).getDrawable(), R.drawable.woman_02_01));
        // The saved tip flag keeps the help dialog from opening again for the next picture.
        assertNull(dialog("HelpDialog"));
    }

    // J6
    @Test
    public void lockedPictureOpensOnceItsVideoIsWatched() throws IOException {
        pickPhoto();
        click(R.id.man_04);
        // man_04 is locked, so the lock dialog opens in place of the viewer.
        assertFalse(shown(R.id.viewer_layout));
        clickIn("LockDialog", R.id.watch_button);
        // The unlock is saved under the lock layout's resource id written as decimal text, with
        // the value "true".
        assertEquals("true", new DataKeeper(activity).loadText(String.valueOf(R.id.lock_layout_04)));
        // Watching removes the LockView, so a second tap on man_04 opens the viewer.
        assertEquals(0, ((ViewGroup) find(R.id.lock_layout_04)).getChildCount());
        click(R.id.man_04);
        assertTrue(shown(R.id.viewer_layout));
        assertTrue(shows(((ImageView) find(R.id.six_pack)).getDrawable(), R.drawable.man_04_01));
    }

    @Test
    public void aLockStaysUntilItsVideoIsWatchedAndTheUnlockOutlivesARestart() throws IOException {
        pickPhoto();
        click(R.id.woman_04);
        // Closing the dialog without watching leaves the lock in place.
        clickIn("LockDialog", R.id.close_button);
        assertEquals(1, ((ViewGroup) find(R.id.lock_layout_16)).getChildCount());

        UnityAds.init(activity, "", null);
        click(R.id.woman_04);
        clickIn("LockDialog", R.id.watch_button);
        // After UnityAds.init is called here, the watch button shows the not_download toast and
        // the lock stays.
        assertEquals(activity.getString(R.string.not_download), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewGroup) find(R.id.lock_layout_16)).getChildCount());

        // A fresh launch reads the same preferences, so unlocks carry over while the lock state
        // held in the view does not.
        activity = Start.launch();
        click(R.id.woman_04);
        clickIn("LockDialog", R.id.watch_button);
        activity = Start.launch();
        // The second relaunch shows the saved unlock: woman_04's layout, lock_layout_16, is empty,
        // while the next one, lock_layout_17, keeps its lock.
        assertEquals(0, ((ViewGroup) find(R.id.lock_layout_16)).getChildCount());
        assertEquals(1, ((ViewGroup) find(R.id.lock_layout_17)).getChildCount());
        click(R.id.woman_04);
        // An unlocked item goes straight to the viewer with no lock dialog.
        assertNull(dialog("LockDialog"));
        assertTrue(shown(R.id.viewer_layout));
    }

    // J7
    @Test
    public void oneFingerDragsTheTwoFingersScaleAndTurnIt() throws IOException {
        pickPhoto();
        click(R.id.man_01);
        View sixPack = find(R.id.six_pack);
        touch(sixPack, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sixPack, MotionEvent.ACTION_MOVE, 30, 40);
        touch(sixPack, MotionEvent.ACTION_UP, 30, 40);
        float[] m = matrix(sixPack);
        // Dragging from (10, 10) to (30, 40) translates by (20, 30).
        assertEquals(20, m[Matrix.MTRANS_X], 0.01);
        assertEquals(30, m[Matrix.MTRANS_Y], 0.01);

        // Twice as far apart and turned by a quarter.
        touch(sixPack, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger lands at (200, 100): the fingers are 100 apart at 0 degrees, with
        // midpoint (150, 100).
        touch(sixPack, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100);
        // Now the fingers are 200 apart on a vertical line, so the scale is 2 and the angle goes
        // from 0 to 90 degrees.
        touch(sixPack, MotionEvent.ACTION_MOVE, 150, 50, 150, 250);
        m = matrix(sixPack);
        // A quarter turn times 2 puts cos 90 times 2 = 0 in MSCALE_X and sin 90 times 2 = 2 in
        // MSKEW_Y.
        assertEquals(0, m[Matrix.MSCALE_X], 0.01);
        assertEquals(2, m[Matrix.MSKEW_Y], 0.01);
    }

    // J8
    @Test
    public void flipSwapsThePictureWithItsTwinAndBack() throws IOException {
        pickPhoto();
        click(R.id.woman_02);
        click(R.id.flip_button);
        // The flip shows the _f twin of the current picture, and a second flip brings back the
        // original.
        assertTrue(shows(((ImageView) find(R.id.six_pack)).getDrawable(), R.drawable.woman_02_01_f));
        click(R.id.flip_button);
        assertTrue(shows(((ImageView) find(R.id.six_pack)).getDrawable(), R.drawable.woman_02_01));
    }

    // J9
    @Test
    public void undoGoesBackToTheTabs() throws IOException {
        pickPhoto();
        click(R.id.man_02);
        click(R.id.undo_button);
        assertTrue(shown(R.id.tabHost) && !shown(R.id.viewer_layout) && !shown(R.id.tools_panel_layout));
    }

    // J10
    @Test
    public void confirmSavesTheResultBesideThePhotoAndOffersToShare() throws IOException {
        Uri photo = takePhoto(40, 20);
        click(R.id.man_01);
        click(R.id.confirm_button);
        // The result goes beside the photo, named after it: a photo x.jpg gives x_result.jpg.
        File result = new File(photo.getPath().replace(".jpg", "_result.jpg"));
        assertTrue(result.length() > 0);
        // The first broadcast after confirm is the media scan request for the result file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(result), scan.getData());
        // The screenshot view holds the result, and the tools and the movable six-pack are hidden.
        assertTrue(shown(R.id.share_panel_layout) && shown(R.id.screenshot));
        assertFalse(shown(R.id.tools_panel_layout) || shown(R.id.six_pack));
        assertEquals(activity.getString(R.string.save), ShadowToast.getTextOfLatestToast());
    }

    // J11
    @Test
    public void shareSendsTheResultThroughAChooser() throws IOException {
        Uri photo = takePhoto(40, 20);
        click(R.id.man_01);
        click(R.id.confirm_button);
        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared copy goes into the photo's directory under the fixed name share_file.jpg.
        File shared = new File(new File(photo.getPath()).getParent(), "share_file.jpg");
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.length() > 0);
    }

    // J12
    @Test
    public void undoShareGoesBackToTheTools() throws IOException {
        toSharePanel();
        click(R.id.undo_share_button);
        // Undo share shows the editable six-pack over the photo again, along with the tools.
        assertTrue(shown(R.id.tools_panel_layout) && shown(R.id.six_pack) && shown(R.id.photo));
        assertFalse(shown(R.id.share_panel_layout) || shown(R.id.screenshot));
    }

    // J13
    @Test
    public void backGoesOneLayerAtATimeWithAnAdEverySecondActionAlternating() throws IOException {
        toSharePanel();
        // The third action: the interstitial shows, closes and the share panel goes back to the tools.
        back();
        assertTrue(MainActivity.isInnerAds);
        assertTrue(shown(R.id.tools_panel_layout) && !shown(R.id.share_panel_layout));
        // This back has no ad: the viewer closes at once and the tabs return.
        back();
        assertTrue(shown(R.id.tabHost) && !shown(R.id.viewer_layout));
        click(R.id.man_01);
        // Now the own ad shows, and the screen waits for it to close.
        back();
        // With the app's own ad dialog open, the tools stay until the ad is closed.
        assertTrue(shown(R.id.tools_panel_layout));
        closeAd();
        assertTrue(shown(R.id.tabHost));
        back();
        // Back from the tabs returns to the start menu.
        assertTrue(shown(R.id.menu) && !shown(R.id.tabHost));
    }

    @Test
    public void backStillGoesBackWhenNoAdHasLoaded() throws IOException {
        // An interstitial that never loads, as with no network.
        activity.interstitial = new InterstitialAd(activity);
        toSharePanel();
        // With no ad loaded, back still moves from the share panel to the tools.
        back();
        assertTrue(shown(R.id.tools_panel_layout) && !shown(R.id.share_panel_layout));
    }

    @Test
    public void theRateWindowOpensOnEverySecondBackFromTheSharePanel() throws IOException {
        toSharePanel();
        back();
        // The first back from the share panel opens no rating window.
        assertFalse(shown(R.id.Rate_wnd));
        click(R.id.confirm_button);
        back();
        closeAd();
        // The second back from the share panel opens the rating window over the tools, once the ad
        // is closed.
        assertTrue(shown(R.id.Rate_wnd) && shown(R.id.tools_panel_layout));
        back();
        // Back closes only the rating window, and the tools remain.
        assertTrue(!shown(R.id.Rate_wnd) && shown(R.id.tools_panel_layout));
    }

    // J14
    @Test
    public void oneToThreeStarsAskForFeedbackAndSendThanks() {
        click(R.id.button_rate);
        assertTrue(shown(R.id.Rate_wnd));
        click(R.id.btn_star2);
        // The tapped star takes star1 and the one after it star2, and the window's background
        // switches to screen2.
        assertTrue(shows(find(R.id.btn_star2).getBackground(), R.drawable.star1));
        assertTrue(shows(find(R.id.btn_star3).getBackground(), R.drawable.star2));
        assertTrue(shows(find(R.id.Rate_wnd).getBackground(), R.drawable.screen2));
        // Three stars or fewer bring up the feedback field and its send button.
        assertTrue(shown(R.id.Edit_text) && shown(R.id.btn_send));
        click(R.id.btn_send);
        // The send sound plays, then the thanks toast shows and the stars are set back.
        assertEquals(ShadowMediaPlayer.State.STARTED, sendSound.getState());
        assertEquals(activity.getString(R.string.send), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(find(R.id.btn_star1).getBackground(), R.drawable.star2));
        assertFalse(shown(R.id.Rate_wnd) || shown(R.id.btn_send));
    }

    @Test
    public void fourOrFiveStarsOpenTheStoreAndBackCloses() {
        click(R.id.button_rate);
        click(R.id.btn_star4);
        // Four stars close the window and open the app's store page instead of asking for
        // feedback.
        assertFalse(shown(R.id.Rate_wnd));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solritia.sixpack", store.getDataString());
        click(R.id.button_rate);
        click(R.id.btn_back);
        assertFalse(shown(R.id.Rate_wnd));
        // The back button in the window closes it without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // J15
    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        click(R.id.button_more);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // More apps opens the developer's page in the Play Store.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    // J16
    @Test
    public void theAdIconShowsOnceLoadedAndATouchShowsTheAd() {
        ImageView icon = (ImageView) find(R.id.imageViewIcon);
        // The icon holds a bitmap once its ad has loaded.
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
        // The touch only posts the ad dialog, so the looper must run before it can be found.
        idle();
        // Ad fragments live in the support fragment manager under the tag "tag", unlike the app's
        // own dialogs.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag") instanceof AdsIcon);
    }

    // J17
    @Test
    public void theBannerGetsAnAd() {
        // The banner view ends up with a ColorDrawable as its background.
        assertTrue(find(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE are both false.
     */
    private boolean shown(int id) {
        return find(id).getVisibility() == View.VISIBLE;
    }

    private static void idle() {
        // Runs every message waiting on the main looper, such as fragment commits and posted
        // runnables.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        find(id).performClick();
        idle();
    }

    /**
     * A full press, down then up, as the hardware key delivers it.
     */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private DialogFragment dialog(String tag) {
        // The app's own dialogs are framework DialogFragments, so they are looked up in the
        // framework fragment manager.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private void clickIn(String tag, int id) {
        // The dialog must already be committed, which is why every acting helper ends with idle.
        dialog(tag).getView().findViewById(id).performClick();
        idle();
    }

    private void closeAd() {
        ((AdsDialog) activity.getSupportFragmentManager().findFragmentByTag("tag")).getView().performClick();
        idle();
    }

    // The phone's answer to the last permission request.
    private void answer(String permission, int requestCode, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Each answer also checks that the app asked for exactly this permission with this request
        // code.
        assertEquals(requestCode, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        if (granted) {
            // Granting in the application as well means the app's later permission checks pass.
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    // Start with every permission granted, and pick a source; gives what the app asked the phone for.
    private Intent choose(int sourceButton) {
        // With all three permissions already held, the start button goes straight to the source
        // dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.button_start);
        clickIn("SourceSelectionDialog", sourceButton);
        // The intent the app started for the chosen source: the camera's capture or the gallery's
        // pick.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The camera's part: it writes the photo where it was told to.
    private Uri takePhoto(int width, int height) throws IOException {
        Intent capture = choose(R.id.camera_button);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app names the output file in the capture intent, and the camera writes there.
        Uri file = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(new File(file.getPath()), width, height);
        // The result has no data, so the app must read the photo from the file it named.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        return file;
    }

    // The gallery's part: it answers with an image it holds.
    private void pickPhoto() throws IOException {
        Intent pick = choose(R.id.gallery_button);
        File image = writeImage(new File(activity.getCacheDir(), "picked.png"), 30, 50);
        // Unlike the camera, the gallery answers with the image's Uri in the result data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
    }

    private void toSharePanel() throws IOException {
        pickPhoto();
        click(R.id.man_01);
        click(R.id.confirm_button);
    }

    private static File writeImage(File file, int width, int height) throws IOException {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF8D6E63);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not change the bytes written.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private boolean shows(Drawable drawable, int imageId) {
        // Compares pixels, not objects: the shown bitmap against the resource decoded anew; both
        // drawables must be BitmapDrawables.
        return ((BitmapDrawable) drawable).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(imageId)).getBitmap());
    }

    private static void touch(View view, int action, float... xy) {
        // Each x, y pair is one finger, with pointer ids 0, 1 and so on; (100, 100, 200, 100)
        // makes two.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Dispatching through the view reaches its touch listener, MultiTouch for the six-pack.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] matrix(View view) {
        float[] values = new float[9];
        ((ImageView) view).getImageMatrix().getValues(values);
        return values;
    }
}
