/*
 * Robolectric tests of MainActivity's launch and tap behaviour. Launching the activity must start
 * a view intent for a store page, and nine labels must end up visible with text. The launch must
 * also survive when no activity can handle that intent. Each label tap must start a player on its
 * own clip and put the player from the previous tap in the END state.
 */
package com.belviria.realviolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order matters: the tap test maps index n to the clip it expects.
	 */
	private static final int[] LABELS = { R.id.TextView01, R.id.TextView02, R.id.TextView03,
			R.id.TextView04, R.id.TextView05, R.id.TextView06, R.id.TextView07, R.id.TextView08,
			R.id.TextView09 };

	@Test
	public void startSendsStoreIntentAndShowsNineLabels() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.otherapp", intent.getDataString());
		for (int id : LABELS) {
			TextView label = activity.findViewById(id);
			assertTrue(label.isShown() && label.getText().length() > 0);
		}
	}

	@Test
	public void startWithoutStoreAppStillShowsLabels() {
		// With activity checking on, startActivity throws ActivityNotFoundException for intents
		// nothing resolves, and none resolves here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(activity.findViewById(R.id.TextView09).isShown());
	}

	@Test
	public void tapPlaysOwnClipAndReleasesThePrevious() {
		// Every data source reports a 1500 ms duration and no preparation delay, so whichever clip
		// the activity sets can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		MediaPlayer previous = null;
		for (int n = 0; n < LABELS.length; n++) {
			activity.findViewById(LABELS[n]).performClick();
			// The activity's ses field holds the player created by the latest tap.
			ShadowMediaPlayer player = shadowOf(activity.ses);
			assertEquals(State.STARTED, player.getState());
			// Index 0 expects the entry "a", and index 3 expects "a3".
			assertEquals(n == 0 ? "a" : "a" + n,
					activity.getResources().getResourceEntryName(player.getSourceResId()));
			if (previous != null) {
				// END is the state that MediaPlayer.release() leaves a player in.
				assertEquals(State.END, shadowOf(previous).getState());
			}
			previous = activity.ses;
		}
	}
}
