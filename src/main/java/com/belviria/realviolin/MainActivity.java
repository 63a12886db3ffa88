/*
 * Plays one of nine bundled sound clips when the matching text label is tapped, keeping at most
 * one MediaPlayer alive at a time. Each tap handler calls stopPlaying to stop and release the
 * current player, then creates and starts a player for its own raw resource in the shared ses
 * field. onDestroy does the same release, so no player outlives the activity.
 */
package com.belviria.realviolin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends Activity {

	private int i = 0;
	/**
	 * The one live player, or null when there is none. A clip that has finished keeps its player
	 * here until the next tap or onDestroy releases it.
	 */
	MediaPlayer ses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Opens a store page as soon as the activity starts
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market: scheme needs an app that handles it; without one the page is skipped.
		intent.setData(Uri
				.parse("market://details?id=com.example.otherapp"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}

		TextView label1 = findViewById(R.id.TextView01);
		label1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Release the previous player first; otherwise every tap would leave an earlier
				// player playing and holding its resources.
				stopPlaying();

				// MediaPlayer.create returns a player that is already prepared, so start can
				// follow immediately.
				ses = MediaPlayer.create(MainActivity.this, R.raw.a);
				ses.start();

			}
		});

		// The remaining labels repeat the same pattern, each bound to its own raw clip.
		TextView label2 = findViewById(R.id.TextView02);
		label2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a1);
				ses.start();

			}
		});

		TextView label3 = findViewById(R.id.TextView03);
		label3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a2);
				ses.start();

			}
		});

		TextView label4 = findViewById(R.id.TextView04);
		label4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a3);
				ses.start();

			}
		});

		TextView label5 = findViewById(R.id.TextView05);
		label5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a4);
				ses.start();

			}
		});

		TextView label6 = findViewById(R.id.TextView06);
		label6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a5);
				ses.start();

			}
		});

		TextView label7 = findViewById(R.id.TextView07);
		label7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a6);
				ses.start();

			}
		});

		TextView label8 = findViewById(R.id.TextView08);
		label8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a7);
				ses.start();

			}
		});

		TextView label9 = findViewById(R.id.TextView09);
		label9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopPlaying();

				ses = MediaPlayer.create(MainActivity.this, R.raw.a8);
				ses.start();

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Release before super.onDestroy so a clip still playing stops together with the activity.
		stopPlaying();
		super.onDestroy();
	}

	/**
	 * Repeated calls do nothing extra: setting ses to null means stop and release only ever run on
	 * a player that has not yet been released.
	 */
	private void stopPlaying() {
		if (ses != null) {
			ses.stop();
			ses.release();
			ses = null;
		}
	}

}
