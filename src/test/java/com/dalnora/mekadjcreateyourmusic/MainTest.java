/*
 * Robolectric tests that drive the Main activity through its lifecycle and check how pad taps,
 * back presses, the interstitial ad and recreation affect the twenty pads and their players. Pads
 * are found by their tglbtnN resource id, and players are read through reflection on the mysoundN
 * fields, using the helpers in PadStart. Most tests call start(), which sets the media info before
 * the activity is built.
 */
package com.dalnora.mekadjcreateyourmusic;

import static com.dalnora.mekadjcreateyourmusic.PadStart.pad;
import static com.dalnora.mekadjcreateyourmusic.PadStart.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

  /**
   * The media info provider must be set before the activity is built, so the shadow players know
   * each raw sound as a 400 ms clip; the test that skips it expects mysound1 to be null.
   */
  private static Main start() {
    PadStart.giveMediaInfo();
    return Robolectric.buildActivity(Main.class).setup().get();
  }

  @Test
  public void opensTwentySilentPadsFullScreenWithoutTitle() throws Exception {
    Main main = start();
    for (int n = 1; n <= 20; n++) {
      assertNotNull(pad(main, n));
      assertFalse(player(main, n).isPlaying());
    }
    assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    int flags = main.getWindow().getAttributes().flags;
    // Masking the flags with FLAG_FULLSCREEN keeps only that bit, so the check passes whatever
    // other window flags are set.
    assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Test
  public void tappingPadNLoopsOnlyMysoundNAndAnimatesTglbtnN() throws Exception {
    Main main = start();
    for (int n = 1; n <= 20; n++) {
      ToggleButton pad = pad(main, n);
      pad.performClick();
      for (int other = 1; other <= 20; other++) {
        // For n = 3, only other = 3 expects true and the other nineteen players expect false, so
        // one tap starts only its own sound.
        assertEquals("pad " + n + " on, player " + other, other == n, player(main, other).isPlaying());
      }
      assertTrue(player(main, n).isLooping());
      assertTrue(((AnimationDrawable) pad.getBackground()).isRunning());
      // Tapping pad n again turns it off, so only the next pad can be playing when the next loop
      // checks all twenty players.
      pad.performClick();
    }
  }

  @Test
  public void tappingAPlayingPadPausesItAndPutsA1BackThenPlaysOn() throws Exception {
    Main main = start();
    ToggleButton pad = pad(main, 6);
    pad.performClick();
    // The running animation is kept so the test can check that it was stopped, not just replaced
    // by the a1 background.
    AnimationDrawable saved = (AnimationDrawable) pad.getBackground();
    pad.performClick();
    assertEquals(State.PAUSED, shadowOf(player(main, 6)).getState());
    // getCreatedFromResId shows which resource the new background was inflated from.
    assertEquals(R.drawable.a1, shadowOf(pad.getBackground()).getCreatedFromResId());
    saved.setVisible(true, false); // a drawable that was never stopped runs again once shown
    assertFalse(saved.isRunning());
    pad.performClick();
    assertTrue(player(main, 6).isPlaying());
  }

  @Test
  public void backStopsAllTwentyPlayersAndFinishes() throws Exception {
    Main main = start();
    pad(main, 2).performClick();
    pad(main, 19).performClick();
    main.onBackPressed();
    for (int n = 1; n <= 20; n++) {
      // Tapped and untapped players alike must end in STOPPED.
      assertEquals("player " + n, State.STOPPED, shadowOf(player(main, n)).getState());
    }
    assertTrue(main.isFinishing());
  }

  @Test
  public void withNoSoundMadeTheScreenStillOpensAndBackFinishesIt() throws Exception {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    assertNull(player(main, 1));
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void backWithTheAdLoadedShowsItAndFinishesOnlyWhenItIsClosed() throws Exception {
    Main main = start();
    // The ad is held in a private field, so it is read through reflection.
    Field adField = Main.class.getDeclaredField("interstitialAd");
    adField.setAccessible(true);
    InterstitialAd ad = (InterstitialAd) adField.get(main);
    // The SDK asks its ad manager whether an ad is ready and tells it to show one; this one is
    // loaded, as after a network fetch, and counts what it shows.
    Field managerField = InterstitialAd.class.getDeclaredFields()[0];
    managerField.setAccessible(true);
    Object manager = managerField.get(ad);
    Class<?> adManager = Class.forName("com.google.android.gms.ads.internal.client.zzu");
    // A one-element array lets the lambda raise the count.
    int[] shown = {0};
    Object loaded = Proxy.newProxyInstance(adManager.getClassLoader(), new Class<?>[] {adManager},
        (proxy, method, args) -> {
          if (method.getName().equals("showInterstitial")) {
            shown[0]++;
          }
          // isReady answers true, and every other call, showInterstitial included, returns null.
          return method.getName().equals("isReady") ? Boolean.TRUE : null;
        });
    // Each field of the manager whose type is the ad manager interface is swapped for the proxy.
    for (Field field : manager.getClass().getDeclaredFields()) {
      if (field.getType() == adManager) {
        field.setAccessible(true);
        field.set(manager, loaded);
      }
    }
    pad(main, 5).performClick();
    main.onBackPressed();
    assertEquals(1, shown[0]);
    assertFalse(player(main, 5).isPlaying());
    // With the ad shown once and pad 5 no longer playing, the activity must wait for the ad to
    // close before it finishes.
    assertFalse(main.isFinishing());
    // Closing the ad through its listener is what finally finishes the activity.
    ad.getAdListener().onAdClosed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void recreatingTheScreenReleasesItsPlayersAndBringsEachPadBackOff() throws Exception {
    PadStart.giveMediaInfo();
    ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
    Main old = controller.get();
    pad(old, 4).performClick();
    MediaPlayer oldSound = player(old, 4);
    Main main = controller.recreate().get();
    // END is the shadow state after release, so the old player was released rather than only
    // stopped.
    assertEquals(State.END, shadowOf(oldSound).getState());
    ToggleButton pad = pad(main, 4);
    // The new instance starts with pad 4 off, and two taps show that it still controls its new
    // player.
    assertFalse(pad.isChecked());
    pad.performClick();
    assertTrue(player(main, 4).isPlaying());
    pad.performClick();
    assertFalse(player(main, 4).isPlaying());
  }
}
