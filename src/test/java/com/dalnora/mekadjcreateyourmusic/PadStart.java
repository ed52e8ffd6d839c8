package com.dalnora.mekadjcreateyourmusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs Main in its host, Robolectric, as Android starts it (create, start, resume), then
 * plays the taps given as -Dpads, for example -Dpads=1,5,1,back: a number N clicks pad N, back
 * presses back. After each action it prints the pads playing, the pads animating and whether the
 * screen is finishing; at the end it writes an image of the screen to target/pads.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PadStart {

  /** Robolectric's MediaPlayer decodes no audio: each raw sound is made known as a 400 ms clip. */
  static void giveMediaInfo() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
  }

  static MediaPlayer player(Main main, int pad) throws ReflectiveOperationException {
    return (MediaPlayer) Main.class.getDeclaredField("mysound" + pad).get(main);
  }

  static ToggleButton pad(Main main, int pad) {
    return main.findViewById(
        main.getResources().getIdentifier("tglbtn" + pad, "id", main.getPackageName()));
  }

  @Test
  public void start() throws Exception {
    giveMediaInfo();
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    for (String action : System.getProperty("pads", "").split(",")) {
      action = action.trim();
      if (action.equals("back")) {
        main.onBackPressed();
      } else if (!action.isEmpty()) {
        pad(main, Integer.parseInt(action)).performClick();
      }
      report(action.isEmpty() ? "open" : action, main);
    }
    shadowOf(Looper.getMainLooper()).idle();
    View screen = main.getWindow().getDecorView();
    Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(image));
    File file = new File("target/pads.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("image: " + file.getAbsolutePath());
  }

  private static void report(String action, Main main) throws ReflectiveOperationException {
    StringBuilder playing = new StringBuilder();
    StringBuilder animating = new StringBuilder();
    for (int n = 1; n <= 20; n++) {
      MediaPlayer player = player(main, n);
      if (player != null && player.isPlaying()) {
        playing.append(' ').append(n);
      }
      Drawable background = pad(main, n).getBackground();
      if (background instanceof AnimationDrawable && ((AnimationDrawable) background).isRunning()) {
        animating.append(' ').append(n);
      }
    }
    System.out.println(action + ": playing [" + playing.toString().trim() + "], animating ["
        + animating.toString().trim() + "], finishing " + main.isFinishing());
  }
}
