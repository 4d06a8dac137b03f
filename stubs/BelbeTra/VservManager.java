/*
 * Stand-in for the Vserv ad SDK's VservManager, which can't be had here: it shows no ad, and holds
 * only the members that BelbeTra_2 uses.
 */
package BelbeTra;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad manager: the start ad is finished at once, and the MIDlet goes on.
 */
public class VservManager {
   /** Whether the start ad has finished, so that startApp goes on to the main app */
   public static boolean startMainApp;

   private MIDlet midlet;

   /** Keeps the MIDlet to hand on to; the ad settings are not used */
   public VservManager(MIDlet midlet, Hashtable config) {
      this.midlet = midlet;
   }

   /** Marks the start ad as finished and hands on to the MIDlet's startApp */
   public void showAtStart() {
      startMainApp = true;
      ((BelbeTra_2) midlet).startApp();
   }
}
