/*
 * Runs a full-screen pad of twenty toggle buttons and shows an interstitial ad when the user
 * leaves. Each button starts or pauses its own looping sound and animates its own background.
 * onCreate sets up the window, starts loading the ad, creates the twenty players, binds the
 * buttons and attaches a click listener to each one. Back stops the players and calls AdShow,
 * which either shows the loaded ad, whose close handler then finishes the activity, or finishes at
 * once. onDestroy then releases every player that is not null.
 */
package com.dalnora.mekadjcreateyourmusic;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Sound-pad screen with twenty toggle buttons. Index n of mysound, tglbtn and animation always
 * belongs together: mysoundN plays while tglbtnN is checked, and animationN animates that button's
 * background.
 */
public class Main extends Activity{
	 /**
	  * Players for the twenty sounds, created in onCreate from the raw resources mysound1 to
	  * mysound20. A field stays null when MediaPlayer.create could not build that player, and
	  * onDestroy skips such null entries.
	  */
	 MediaPlayer mysound1;
	 MediaPlayer mysound2,mysound3,mysound4,mysound5,mysound6,mysound7,mysound8,mysound9,mysound10,mysound11,mysound12,mysound13,mysound14,mysound15,mysound16,mysound17,mysound18,mysound19,mysound20;
	 /**
	  * Created in onCreate and loaded by AdLoad; AdShow reads its loaded state to choose between
	  * showing the ad and finishing directly.
	  */
	 private InterstitialAd interstitialAd;
	 /**
	  * Ad unit id given to the interstitial in onCreate; it is set before AdLoad calls loadAd,
	  * which the ads library requires.
	  */
	 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID"; 
		/**
		 * Assigned only by tglbtn1's listener when the button is checked; the unchecked branch
		 * stops whatever drawable it last held.
		 */
		AnimationDrawable animation1;
	/**
	 * The twenty pad buttons, looked up in onCreate after setContentView and read inside their own
	 * listeners to get the checked state.
	 */
	ToggleButton tglbtn1 ;
	ToggleButton tglbtn2 ;
	ToggleButton tglbtn3 ;
	ToggleButton tglbtn4 ;
	ToggleButton tglbtn5 ;
	ToggleButton tglbtn6 ;
	ToggleButton tglbtn7 ;
	ToggleButton tglbtn8 ;
	ToggleButton tglbtn9;
	ToggleButton tglbtn10 ;
	ToggleButton tglbtn11 ;
	ToggleButton tglbtn12 ;
	ToggleButton tglbtn13 ;
	ToggleButton tglbtn14 ;
	ToggleButton tglbtn15 ;
	ToggleButton tglbtn16 ;
	ToggleButton tglbtn17 ;
	ToggleButton tglbtn18 ;
	ToggleButton tglbtn19 ;
	ToggleButton tglbtn20 ;
	
	/**
	 * Each animationN is reassigned on every check, so it refers to the drawable that was most
	 * recently set as tglbtnN's background.
	 */
	AnimationDrawable animation2,animation3,animation4,animation5,animation6,animation7,animation8,animation9,animation10,animation11,animation12,animation13,animation14,animation15,animation16,animation17,animation18,animation19,animation20;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 
		super.onCreate(savedInstanceState);
		 // requestWindowFeature has to run before setContentView, because the platform rejects
		 // window features once content has been set; the full-screen flag hides the status bar
		 // behind the pad.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		     WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// Inflates the layout that holds the twenty buttons; every findViewById call below depends
		// on this call having run first.
		setContentView(R.layout.main);
		
		// The ad starts loading during startup so it has time to be ready when back is pressed; if
		// it is not ready by then, AdShow simply finishes.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdLoad();
		
		 // MediaPlayer.create both builds and prepares the player, so the first click can call
		 // start without a separate prepare step; it returns null when the resource cannot be
		 // opened.
		 mysound1 = MediaPlayer.create(this, R.raw.mysound1);
	     mysound2 = MediaPlayer.create(this,R.raw.mysound2 );
	     mysound3 = MediaPlayer.create(this,R.raw.mysound3 );
	     mysound4 = MediaPlayer.create(this,R.raw.mysound4 );
	     mysound5 = MediaPlayer.create(this, R.raw.mysound5);
	     mysound6 = MediaPlayer.create(this, R.raw.mysound6);
	     mysound7 = MediaPlayer.create(this, R.raw.mysound7);
	     mysound8 = MediaPlayer.create(this, R.raw.mysound8);
	     mysound9 = MediaPlayer.create(this, R.raw.mysound9);
	     mysound10 = MediaPlayer.create(this, R.raw.mysound10);
	     mysound11 = MediaPlayer.create(this, R.raw.mysound11);
	     mysound12 = MediaPlayer.create(this, R.raw.mysound12);
	     mysound13 = MediaPlayer.create(this, R.raw.mysound13);
	     mysound14 = MediaPlayer.create(this, R.raw.mysound14);
	     mysound15 = MediaPlayer.create(this, R.raw.mysound15);
	     mysound16 = MediaPlayer.create(this, R.raw.mysound16);
	     mysound17 = MediaPlayer.create(this, R.raw.mysound17);
	     mysound18 = MediaPlayer.create(this, R.raw.mysound18);
	     mysound19 = MediaPlayer.create(this, R.raw.mysound19);
	     mysound20 = MediaPlayer.create(this, R.raw.mysound20);
	
       

        
        // Each cast assumes the id in the layout belongs to a ToggleButton; any other widget type
        // would throw ClassCastException here.
        tglbtn1 = (ToggleButton) findViewById(R.id.tglbtn1);
        tglbtn2 = (ToggleButton) findViewById(R.id.tglbtn2);
        tglbtn3 = (ToggleButton) findViewById(R.id.tglbtn3);
        tglbtn4 = (ToggleButton) findViewById(R.id.tglbtn4);
        tglbtn5 = (ToggleButton) findViewById(R.id.tglbtn5);
        tglbtn6 = (ToggleButton) findViewById(R.id.tglbtn6);
        tglbtn7 = (ToggleButton) findViewById(R.id.tglbtn7);
        tglbtn8 = (ToggleButton) findViewById(R.id.tglbtn8);
        tglbtn9= (ToggleButton) findViewById(R.id.tglbtn9);
        tglbtn10 = (ToggleButton) findViewById(R.id.tglbtn10);
        tglbtn11 = (ToggleButton) findViewById(R.id.tglbtn11);
        tglbtn12 = (ToggleButton) findViewById(R.id.tglbtn12);
        tglbtn13 = (ToggleButton) findViewById(R.id.tglbtn13);
        tglbtn14 = (ToggleButton) findViewById(R.id.tglbtn14);
        tglbtn15 = (ToggleButton) findViewById(R.id.tglbtn15);
        tglbtn16 = (ToggleButton) findViewById(R.id.tglbtn16);
        tglbtn17 = (ToggleButton) findViewById(R.id.tglbtn17);
        tglbtn18 = (ToggleButton) findViewById(R.id.tglbtn18);
        tglbtn19 = (ToggleButton) findViewById(R.id.tglbtn19);
        tglbtn20 = (ToggleButton) findViewById(R.id.tglbtn20);
       // ToggleButton flips its checked state before the click listener runs, so isChecked here is
       // the state the user just chose: true starts this pad and false pauses it.
       tglbtn1.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn1.isChecked()) {
            	  
            	   // start begins the sound from the start, or after an earlier pause resumes from
            	   // where it stopped; setLooping(true) then keeps it repeating until the button
            	   // is unchecked.
            	   mysound1.start();
            	   mysound1.setLooping(true);
            	   // Setting the background resource creates a fresh drawable, so the cast must
            	   // read getBackground after this call. The cast requires R.drawable.anim to be
            	   // an animation-list, otherwise it throws ClassCastException.
            	   tglbtn1.setBackgroundResource(R.drawable.anim);
                   
                   animation1 = (AnimationDrawable) tglbtn1.getBackground();
                   animation1.start();
                  
               } else {
            	   // pause keeps the playback position, so checking the button again continues the
            	   // loop from that point rather than from zero.
            	   mysound1.pause();
            	   // The static a1 background replaces the animated one before the animation is
            	   // stopped; animation1 still points at the drawable that was just replaced.
            	   tglbtn1.setBackgroundResource(R.drawable.a1);
            	   animation1.stop();
               }
              
               
           }
       });
       // Buttons 2 to 20 repeat the tglbtn1 listener with their own player, button and animation
       // field, so a change in behaviour has to be made in all twenty copies to keep the pads
       // alike.
       tglbtn2.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn2.isChecked()) {
            	 
            	   mysound2.start();
            	   mysound2.setLooping(true);
            	   tglbtn2.setBackgroundResource(R.drawable.anim);
                   
                   animation2 = (AnimationDrawable) tglbtn2.getBackground();
                   animation2.start();
                  
               } else {
            	   mysound2.pause();
            	   tglbtn2.setBackgroundResource(R.drawable.a1);
            	   animation2.stop();
               }
              
               
           }
       });
       tglbtn3.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn3.isChecked()) {
            	  
            	   mysound3.start();
            	   mysound3.setLooping(true);
            	   tglbtn3.setBackgroundResource(R.drawable.anim);
                   
                   animation3 = (AnimationDrawable) tglbtn3.getBackground();
                   animation3.start();
                  
               } else {
            	   mysound3.pause();
            	   tglbtn3.setBackgroundResource(R.drawable.a1);
            	   animation3.stop();
               }
              
               
           }
       });
       tglbtn4.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn4.isChecked()) {
            	   
            	   mysound4.start();
            	   mysound4.setLooping(true);
            	   tglbtn4.setBackgroundResource(R.drawable.anim);
                   
                   animation4 = (AnimationDrawable) tglbtn4.getBackground();
                   animation4.start();
                  
               } else {
            	   mysound4.pause();
            	   tglbtn4.setBackgroundResource(R.drawable.a1);
            	   animation4.stop();
               }
              
               
           }
       });
       tglbtn5.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn5.isChecked()) {
            	  
            	   mysound5.start();
            	   mysound5.setLooping(true);
            	   tglbtn5.setBackgroundResource(R.drawable.anim);
                   
                   animation5 = (AnimationDrawable) tglbtn5.getBackground();
                   animation5.start();
                  
               } else {
            	   mysound5.pause();
            	   tglbtn5.setBackgroundResource(R.drawable.a1);
            	   animation5.stop();
               }
              
               
           }
       });
       tglbtn6.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn6.isChecked()) {
            	  
            	   mysound6.start();
            	   mysound6.setLooping(true);
            	   tglbtn6.setBackgroundResource(R.drawable.anim);
                   
                   animation6 = (AnimationDrawable) tglbtn6.getBackground();
                   animation6.start();
                  
               } else {
            	   mysound6.pause();
            	   tglbtn6.setBackgroundResource(R.drawable.a1);
            	   animation6.stop();
               }
              
               
           }
       });
       tglbtn7.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn7.isChecked()) {
            	  
            	   mysound7.start();
            	   mysound7.setLooping(true);
            	   tglbtn7.setBackgroundResource(R.drawable.anim);
                   
                   animation7 = (AnimationDrawable) tglbtn7.getBackground();
                   animation7.start();
                  
               } else {
            	   mysound7.pause();
            	   tglbtn7.setBackgroundResource(R.drawable.a1);
            	   animation7.stop();
               }
              
               
           }
       });
       tglbtn8.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn8.isChecked()) {
            	  
            	   mysound8.start();
            	   mysound8.setLooping(true);

            	   tglbtn8.setBackgroundResource(R.drawable.anim);
                   
                   animation8 = (AnimationDrawable) tglbtn8.getBackground();
                   animation8.start();
                  
               } else {
            	   mysound8.pause();
            	   tglbtn8.setBackgroundResource(R.drawable.a1);
            	   animation8.stop();
               }
              
               
           }
       });
       tglbtn9.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn9.isChecked()) {
            	 
            	   mysound9.start();
            	   mysound9.setLooping(true);

            	   tglbtn9.setBackgroundResource(R.drawable.anim);
                   
                   animation9 = (AnimationDrawable) tglbtn9.getBackground();
                   animation9.start();
                  
               } else {
            	   mysound9.pause();
            	   tglbtn9.setBackgroundResource(R.drawable.a1);
            	   animation9.stop();
               }
              
               
           }
       });
       tglbtn10.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn10.isChecked()) {
            	  
            	   mysound10.start();
            	   mysound10.setLooping(true);

            	   tglbtn10.setBackgroundResource(R.drawable.anim);
                   
                   animation10 = (AnimationDrawable) tglbtn10.getBackground();
                   animation10.start();
                  
               } else {
            	   mysound10.pause();
            	   tglbtn10.setBackgroundResource(R.drawable.a1);
            	   animation10.stop();
               }
              
               
           }
       });
       tglbtn11.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn11.isChecked()) {
            	 
            	   mysound11.start();
            	   mysound11.setLooping(true);

            	   tglbtn11.setBackgroundResource(R.drawable.anim);
                   
                   animation11 = (AnimationDrawable) tglbtn11.getBackground();
                   animation11.start();
                  
               } else {
            	   mysound11.pause();
            	   tglbtn11.setBackgroundResource(R.drawable.a1);
            	   animation11.stop();
               }
              
               
           }
       });
       tglbtn12.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn12.isChecked()) {
            	 
            	   mysound12.start();
            	   mysound12.setLooping(true);

            	   tglbtn12.setBackgroundResource(R.drawable.anim);
                   
                   animation12 = (AnimationDrawable) tglbtn12.getBackground();
                   animation12.start();
                  
               } else {
            	   mysound12.pause();
            	   tglbtn12.setBackgroundResource(R.drawable.a1);
            	   animation12.stop();
               }
              
               
           }
       });
       tglbtn13.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn13.isChecked()) {
            	  
            	   mysound13.start();
            	   mysound13.setLooping(true);

            	   tglbtn13.setBackgroundResource(R.drawable.anim);
                   
                   animation13 = (AnimationDrawable) tglbtn13.getBackground();
                   animation13.start();
                  
               } else {
            	   mysound13.pause();
            	   tglbtn13.setBackgroundResource(R.drawable.a1);
            	   animation13.stop();
               }
              
               
           }
       });
       tglbtn14.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn14.isChecked()) {
            	  
            	   mysound14.start();
            	   mysound14.setLooping(true);

            	   tglbtn14.setBackgroundResource(R.drawable.anim);
                   
                   animation14 = (AnimationDrawable) tglbtn14.getBackground();
                   animation14.start();
                  
               } else {
            	   mysound14.pause();
            	   tglbtn14.setBackgroundResource(R.drawable.a1);
            	   animation14.stop();
               }
              
               
           }
       });
       tglbtn15.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn15.isChecked()) {
            	  
            	   mysound15.start();
            	   mysound15.setLooping(true);

            	   tglbtn15.setBackgroundResource(R.drawable.anim);
                   
                   animation15 = (AnimationDrawable) tglbtn15.getBackground();
                   animation15.start();
                  
               } else {
            	   mysound15.pause();
            	   tglbtn15.setBackgroundResource(R.drawable.a1);
            	   animation15.stop();
               }
              
               
           }
       });
       tglbtn16.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn16.isChecked()) {
            	  
            	   mysound16.start();
            	   mysound16.setLooping(true);

            	   tglbtn16.setBackgroundResource(R.drawable.anim);
                   
                   animation16 = (AnimationDrawable) tglbtn16.getBackground();
                   animation16.start();
                  
               } else {
            	   mysound16.pause();
            	   tglbtn16.setBackgroundResource(R.drawable.a1);
            	   animation16.stop();
               }
              
               
           }
       });
       tglbtn17.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn17.isChecked()) {
            	  
            	   mysound17.start();
            	   mysound17.setLooping(true);

            	   tglbtn17.setBackgroundResource(R.drawable.anim);
                   
                   animation17 = (AnimationDrawable) tglbtn17.getBackground();
                   animation17.start();
                  
               } else {
            	   mysound17.pause();
            	   tglbtn17.setBackgroundResource(R.drawable.a1);
            	   animation17.stop();
               }
              
               
           }
       });
       tglbtn18.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn18.isChecked()) {
            	  
            	   mysound18.start();
            	   mysound18.setLooping(true);

            	   tglbtn18.setBackgroundResource(R.drawable.anim);
                   
                   animation18 = (AnimationDrawable) tglbtn18.getBackground();
                   animation18.start();
                  
               } else {
            	   mysound18.pause();
            	   tglbtn18.setBackgroundResource(R.drawable.a1);
            	   animation18.stop();
               }
              
               
           }
       });
       tglbtn19.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn19.isChecked()) {
            	 
            	   mysound19.start();
            	   mysound19.setLooping(true);

            	   tglbtn19.setBackgroundResource(R.drawable.anim);
                   
                   animation19 = (AnimationDrawable) tglbtn19.getBackground();
                   animation19.start();
                  
               } else {
            	   mysound19.pause();
            	   tglbtn19.setBackgroundResource(R.drawable.a1);
            	   animation19.stop();
               }
              
               
           }
       });
       // Pad 20 is the last listener. Nothing else in this class changes the buttons' checked
       // state, so each pad's state changes only through these clicks.
       tglbtn20.setOnClickListener(new OnClickListener() {

           public void onClick(View v) {

               if (tglbtn20.isChecked()) {
            	  
            	   mysound20.start();
            	   mysound20.setLooping(true);

            	   tglbtn20.setBackgroundResource(R.drawable.anim);
                   
                   animation20 = (AnimationDrawable) tglbtn20.getBackground();
                   animation20.start();
                  
               } else {
            	   mysound20.pause();
            	   tglbtn20.setBackgroundResource(R.drawable.a1);
            	   animation20.stop();
               }
              
               
           }
       });
       
       

	
	}
	/**
	 * Ends the screen by one of two routes. If an ad is loaded, it shows the ad and leaves
	 * finishing to onAdClosed in AdLoad's listener. If not, for example because loading failed or
	 * is still running, it calls finish directly so that back always closes the screen.
	 */
	public void AdShow(){
		if (interstitialAd.isLoaded()) {
			  interstitialAd.show();
			} else {
			  finish();
			}
	}
	
	/**
	 * Builds a request and starts an asynchronous load into interstitialAd, then installs the
	 * listener that links the ad's close event to finishing this activity.
	 */
	public void AdLoad(){
	
		
		// The emulator is registered as a test device, so runs on it request test ads.
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("")  // test device.
        .build();
       
        interstitialAd.loadAd(adRequest);
        // The listener is what lets the ad path end the screen: AdShow does not finish when it
        // shows an ad, so without onAdClosed the activity would stay open after the ad is closed.
        interstitialAd.setAdListener(new AdListener() {
        	
			// Nothing is done on a failed load; isLoaded then stays false, so a later AdShow takes
			// the finish branch.
			@Override
			  public void onAdFailedToLoad(int errorCode) {
			  }
			  @Override
			  public void onAdClosed() {
			    // Main.this is needed because a plain this would refer to the anonymous listener,
			    // which has no finish method.
			    Main.this.finish();
			  }
			});

	}
	public void onBackPressed() {
		
		// The default Activity handling of back is not called: it would close the screen before
		// the ad shows. AdShow, or the ad listener's onAdClosed, finishes the activity instead.
		
		if (mysound1 != null||mysound2!=null||mysound3!=null||mysound4!=null||mysound5!=null||mysound6!=null||mysound7!=null||mysound8!=null||mysound9!=null||mysound10!=null||mysound11!=null||
				mysound12!=null||mysound13!=null||mysound14!=null||mysound15!=null||mysound16!=null||mysound17!=null||mysound18!=null||mysound19!=null||mysound20!=null) {
			// Stopping rather than pausing silences every looping pad before the ad covers the
			// screen. A stopped player cannot start again until it is prepared anew.
			mysound1.stop();
			mysound2.stop();
			mysound3.stop();
			mysound4.stop();
			mysound5.stop();
			mysound6.stop();
			mysound7.stop();
			mysound8.stop();
			mysound9.stop();
			mysound10.stop();
			mysound11.stop();
			mysound12.stop();
			mysound13.stop();
			mysound14.stop();
			mysound15.stop();
			mysound16.stop();
			mysound17.stop();
			mysound18.stop();
			mysound19.stop();
			mysound20.stop();
			// When every player exists, this is the only AdShow call, because the null check below
			// is then false.
			AdShow();
			
		}
		// Reached when at least one player is null; it still sends back through AdShow so the
		// screen can close.
		if ( mysound1 == null||mysound2==null||mysound3==null||mysound4==null||mysound5==null||mysound6==null||mysound7==null||mysound8==null||mysound9==null||mysound10==null||mysound11==null||
				mysound12==null||mysound13==null||mysound14==null||mysound15==null||mysound16==null||mysound17==null||mysound18==null||mysound19==null||mysound20==null) {
			AdShow();
		}
	
		
	}
	
	/**
	 * Releases the twenty players when the screen is destroyed, by back, rotation or the system, so
	 * that no old player keeps looping or holds its media resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The temporary array gathers the twenty fields so a single loop can release them; it
		// holds the field values as they are at this moment.
		for (MediaPlayer sound : new MediaPlayer[] {mysound1, mysound2, mysound3, mysound4, mysound5,
				mysound6, mysound7, mysound8, mysound9, mysound10, mysound11, mysound12, mysound13,
				mysound14, mysound15, mysound16, mysound17, mysound18, mysound19, mysound20}) {
			// Null entries come from a failed create and are skipped, so one missing sound does
			// not keep the others from being released.
			if (sound != null) {
				sound.release();
			}
		}
	}

	
	
	
	

}
