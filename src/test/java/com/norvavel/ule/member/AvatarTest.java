/*
 * Drives the avatar change end to end under Robolectric: tapping the avatar opens a dialog, and
 * its album or camera button starts a request for a result. The test answers that request with a
 * picture file it wrote itself, and the crop screen that opens uploads on submit. The helpers run
 * in order, each taking what the step before started: home logs in, choose returns the pending
 * request, crop builds the crop screen from the next started intent, and picture writes a
 * solid-coloured bitmap so any part the crop keeps has a known colour.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavel.ule.liberary.UleTakePic.PictureImgActivity;
import com.norvavel.ule.server.MemberServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

	/**
	 * The member every test logs in as; the server's avatar url for this number is what uploads
	 * are checked against.
	 */
	private static final String MOBILE = "13800138003";

	@Before
	public void setUp() {
		Screens.reset();
	}

	@Test
	public void anAlbumPictureCroppedAndUploadedBecomesTheAvatar() throws Exception {
		MemberServer server = Screens.server();
		Activity main = home();
		IntentForResult pick = choose(main, R.id.editDialog_album_BN);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picture = picture(new File(main.getCacheDir(), "album.png"), 1280, 853, 0xff3366cc);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		PictureImgActivity crop = crop(main);
		ImageView avatar = (ImageView) main.findViewById(R.id.personal_userIcon_iv);
		Drawable before = avatar.getDrawable();
		// Captured before submit so the wait below can tell a new upload from the url the member
		// already had.
		String old = server.avatarUrl(MOBILE);
		crop.findViewById(R.id.utp_pictureAcitivity_submit_BN).performClick();
		// The wait needs all three: a url recorded, different from before, and the crop screen
		// finishing, so later checks run after the upload round trip.
		assertTrue(Screens.idleUntil(() -> server.avatarUrl(MOBILE) != null && !server.avatarUrl(MOBILE).equals(old) && crop.isFinishing(), 10000));
		// The album picture is left in place after the upload, unlike the camera photo deleted in
		// the next test.
		assertTrue(picture.exists());
		// the avatar shows the uploaded crop from the returned url, round
		assertTrue(Screens.idleUntil(() -> avatar.getDrawable() != before && avatar.getDrawable() instanceof BitmapDrawable, 10000));
		Bitmap round = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
		// A zero corner pixel is fully transparent, which a plain rectangular copy of the solid
		// picture would not have.
		assertEquals(0, round.getPixel(0, 0));
		// The centre keeps the picture's colour within the JPEG tolerance of assertClose.
		assertClose(0xff3366cc, round.getPixel(round.getWidth() / 2, round.getHeight() / 2));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aCameraPhotoIsTurnedByItsExifCroppedUploadedAndDeleted() throws Exception {
		MemberServer server = Screens.server();
		String old = server.avatarUrl(MOBILE);
		Activity main = home();
		// cancel closes the dialog; coming back from the camera without a photo changes nothing
		main.findViewById(R.id.personal_userIcon_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.editDialog_cancel_BN).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		IntentForResult none = choose(main, R.id.editDialog_picture_BN);
		// A cancelled camera result with no data must start nothing, so no crop screen appears.
		shadowOf(main).receiveResult(none.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		IntentForResult shot = choose(main, R.id.editDialog_picture_BN);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// the camera writes its photo where the app asked: 400x200 as taken, EXIF says turn 90 degrees
		Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Written as a 400 by 200 landscape so the turn set below can be detected from the shape
		// alone.
		File photo = picture(new File(output.getPath()), 400, 200, 0xff2a9d8f);
		android.media.ExifInterface exif = new android.media.ExifInterface(photo.getPath());
		exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		// The result carries no data intent, so the crop screen can only reach the photo through
		// the output path the app chose.
		shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
		PictureImgActivity crop = crop(main);
		Drawable shown = ((ImageView) crop.findViewById(R.id.utp_pictureActivity_zoom_img)).getDrawable();
		// Turned 90 degrees, the 400x200 photo becomes 200x400, so a drawable taller than wide
		// shows the EXIF orientation was applied.
		assertTrue(shown.getIntrinsicHeight() > shown.getIntrinsicWidth());
		crop.findViewById(R.id.utp_pictureAcitivity_submit_BN).performClick();
		assertTrue(Screens.idleUntil(() -> server.avatarUrl(MOBILE) != null && !server.avatarUrl(MOBILE).equals(old) && crop.isFinishing(), 10000));
		// The camera photo at the app's output path is removed once it has been uploaded.
		assertFalse(photo.exists());
		// a photo that the member returns from is deleted too, and nothing is sent
		String sent = server.avatarUrl(MOBILE);
		shot = choose(main, R.id.editDialog_picture_BN);
		// Recreated at the same path, because the previous upload deleted it.
		picture(photo, 400, 200, 0xff2a9d8f);
		shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
		PictureImgActivity back = crop(main);
		back.findViewById(R.id.utp_pictureActivity_return_BN).performClick();
		assertTrue(back.isFinishing());
		assertFalse(photo.exists());
		// A condition that never holds makes this a plain wait until the 300 bound runs out,
		// giving any upload time to reach the server before the url is compared.
		Screens.idleUntil(() -> false, 300);
		assertEquals(sent, server.avatarUrl(MOBILE));
		// opened with no picture type, it has nothing to delete and return just closes it
		Activity untyped = Robolectric.buildActivity(PictureImgActivity.class, new Intent().putExtra("is_set_frame", false)).setup().get();
		untyped.findViewById(R.id.utp_pictureActivity_return_BN).performClick();
		assertTrue(untyped.isFinishing());
	}

	@Test
	public void aFailedUploadShowsTheServersMessageAndClosesTheCropScreen() throws Exception {
		MemberServer server = Screens.server();
		String old = server.avatarUrl(MOBILE);
		Activity main = home();
		// Kept to prove below that the failed upload leaves the very same drawable on the avatar.
		Drawable before = ((ImageView) main.findViewById(R.id.personal_userIcon_iv)).getDrawable();
		IntentForResult pick = choose(main, R.id.editDialog_album_BN);
		File picture = picture(new File(main.getCacheDir(), "album.png"), 600, 400, 0xffe76f51);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		PictureImgActivity crop = crop(main);
		// Expiring the token after the crop screen has opened makes only the upload request fail,
		// not the login or the picture loading.
		server.expire(MemberApp.user.userToken);
		crop.findViewById(R.id.utp_pictureAcitivity_submit_BN).performClick();
		assertTrue(Screens.idleUntil(() -> crop.isFinishing(), 10000));
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(old, server.avatarUrl(MOBILE));
		assertEquals(before, ((ImageView) main.findViewById(R.id.personal_userIcon_iv)).getDrawable());
	}

	/** The home screen of the member, its profile loaded. */
	private static Activity home() {
		// Waits for a non-empty member name, so the profile has loaded before any avatar tap.
		Activity main = Screens.login(MOBILE);
		assertTrue(Screens.idleUntil(() -> ((TextView) main.findViewById(R.id.person_name)).getText().length() > 0, 10000));
		return main;
	}

	/** Taps the avatar, then a button of the dialog that opens; returns the camera or album request. */
	private static IntentForResult choose(Activity main, int button) {
		main.findViewById(R.id.personal_userIcon_iv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
		// getNextStartedActivityForResult and getNextStartedActivity read separate queues. The
		// assertEquals also takes the same launch off the plain queue, which leaves crop() to find
		// the crop screen's intent next.
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertNotNull(request);
		assertEquals(request.intent, shadowOf(main).getNextStartedActivity());
		return request;
	}

	/** Builds the crop screen that the picture opened, with its window focused and its frame sent. */
	private static PictureImgActivity crop(Activity main) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertNotNull("no crop screen opened", intent);
		assertEquals(PictureImgActivity.class.getName(), intent.getComponent().getClassName());
		// Focus is given before waiting, and the wait needs both a drawable and a non-zero width,
		// so the crop screen is loaded and laid out before any button is tapped.
		PictureImgActivity crop = Robolectric.buildActivity(PictureImgActivity.class, intent).setup().windowFocusChanged(true).get();
		ImageView shown = (ImageView) crop.findViewById(R.id.utp_pictureActivity_zoom_img);
		assertTrue(Screens.idleUntil(() -> shown.getDrawable() != null && shown.getWidth() > 0, 5000));
		crop.onUserInteraction();
		return crop;
	}

	private static File picture(File file, int w, int h, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		// Creates missing parent directories so any path the app hands out can be written.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Only a name ending in .png is written losslessly; anything else becomes JPEG at
			// quality 95, whose small colour shifts assertClose allows for.
			b.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	/** Equal colours but for JPEG's small changes. */
	private static void assertClose(int expected, int actual) {
		String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
		// Each channel must differ by less than 12, and alpha is not compared; for example 3366cc
		// against 3768c9 differs by 4, 2 and 3 and passes.
		assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
	}
}
