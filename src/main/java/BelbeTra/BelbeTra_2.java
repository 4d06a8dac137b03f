package BelbeTra;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

/**
 * Main program and MIDlet class
 *
 */

public class BelbeTra_2 extends MIDlet
{
  private Game game;
  private boolean started;
  Timer vservTimer;

  protected void startMainApp()
  {

    try
    {
      // The backlight schedule, canvas creation and the game thread must happen once only;
      // startApp is called again after every pause.
      if (!started)
      { // Don't do these again
        // Flash the backlight periodically so it stays lit.
        vservTimer = new Timer();
        vservTimer.schedule(new BacklightFlashTask(this, Display.getDisplay(this)), 1000, 2000);
        // Create the canvas.
        game = new Game(this);
        Display.getDisplay(this).setCurrent(game);
        // This thread runs the game.
        new Thread(game).start();
        started = true;

      }
      else {
        // A game in state 8 is left in state 8 on resume.
        if (this.game.state == 8)  {
        this.game.state = 8;

        }
      }
    }
    catch (Exception e)
    {}
  }

  protected void pauseMainApp()
  {
    try {
      // A game in state 1 is moved to state 8 when the app is paused.
      if (this.game.state == 1) {
      this.game.state = 8;
      }
      // Stopping the player comes after, so that if it throws, the game is paused all the same.
      this.game.player.stop();
    }
    catch (Exception e)
    {}
  }

  protected void destroyApp(boolean unconditional)
  {
    // Nothing has started while the start ad is still showing.
    if (!started) {
      return;
    }
    vservTimer.cancel();
    try {
      this.game.player.stop();
    } catch (MediaException e) {
      e.printStackTrace();
    }



  }

  protected void pauseApp()
  {
    // Pausing before the main app has started has no game to pause, since game is still null.
    if(!VservManager.startMainApp){
      return;
    }
    pauseMainApp();
  }

  public void constructorMainApp()
  {
  }

  static boolean isStartInstanceRunning = false;
  static Hashtable configHashTable = null;
  static MIDlet vservMidlet;

  protected void startApp()
  {
    // Once the start ad has finished, startApp goes straight to the game instead of showing the ad
    // again.
    if(VservManager.startMainApp){
      startMainApp();
      return;
    }

    //If a start instance is already running, do nothing.
    if(isStartInstanceRunning){
      return;
    }

    isStartInstanceRunning = true;
    //Populate the config hash table.
    configHashTable = new Hashtable();
    configHashTable.put("staticAdOnlyOnFailure", "false");
    configHashTable.put("staticAdTemplate", "staticAd_start.txt");
    configHashTable.put("zoneId", "YOUR_ZONE_ID");
    configHashTable.put("viewMandatory", "true");
    configHashTable.put("staticAdPosition", "0");
    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
    configHashTable.put("showAds", "true");
    //Initializing VservManager and showing ad at start.
    new VservManager(this,configHashTable).showAtStart();
  }




}
