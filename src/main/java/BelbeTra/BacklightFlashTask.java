package BelbeTra;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;

/**
 * Acts as a utility to keep the phone device backlight on
 */
final class BacklightFlashTask extends TimerTask {
  private Display display;

  /**
   * Constructor storing the Display whose backlight is flashed.
   * @param vservMidlet The MIDlet; not used
   */
  public BacklightFlashTask(BelbeTra_2 vservMidlet, Display display) {
    // The MIDlet argument is ignored; only the display is kept.
    super();
    this.display = display;
  }

  /**
   * Flashes the display backlight. Run repeatedly, this keeps the backlight lit.
   */
  public final void run() {
    // Each call lights the backlight for 1 millisecond; the scheduled 2-second period repeats it.
    display.flashBacklight(1);
  }

}
