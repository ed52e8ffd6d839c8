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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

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
    assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Test
  public void tappingPadNLoopsOnlyMysoundNAndAnimatesTglbtnN() throws Exception {
    Main main = start();
    for (int n = 1; n <= 20; n++) {
      ToggleButton pad = pad(main, n);
      pad.performClick();
      for (int other = 1; other <= 20; other++) {
        assertEquals("pad " + n + " on, player " + other, other == n, player(main, other).isPlaying());
      }
      assertTrue(player(main, n).isLooping());
      assertTrue(((AnimationDrawable) pad.getBackground()).isRunning());
      pad.performClick();
    }
  }

  @Test
  public void tappingAPlayingPadPausesItAndPutsA1BackThenPlaysOn() throws Exception {
    Main main = start();
    ToggleButton pad = pad(main, 6);
    pad.performClick();
    AnimationDrawable saved = (AnimationDrawable) pad.getBackground();
    pad.performClick();
    assertEquals(State.PAUSED, shadowOf(player(main, 6)).getState());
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
}
