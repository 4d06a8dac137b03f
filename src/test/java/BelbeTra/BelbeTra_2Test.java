/*
 * Starts the game's MIDlet once in a headless MicroEmulator and drives its life cycle through
 * MIDletAccess, checking the shared game's state and music after start, pause, resume and destroy.
 * Stepping, crashes and steering are checked on fresh Game objects built directly, so they don't
 * depend on the shared one. Since JUnit fixes no test order, tests on the shared game set its
 * state and player first.
 */
package BelbeTra;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Tests of the game, started in MicroEmulator as the phone starts it
 */
public class BelbeTra_2Test {
   static Game game;
   static MIDletAccess access;
   static int startState, startPlayerState;

   /** Starts the MIDlet and waits for the game canvas to be shown */
   @BeforeClass
   public static void start() throws Exception {
      Headless.main(new String[] { "--usesystemclassloader", "BelbeTra.BelbeTra_2" });
      access = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
      Display display = Display.getDisplay(access.midlet);
      // Waits up to 100 × 50 ms, about 5 s; if no Game is shown by then, the cast or the reads
      // below fail.
      for (int i = 0; i < 100 && !(display.getCurrent() instanceof Game); i++) Thread.sleep(50);
      game = (Game) display.getCurrent();
      // Read here, before any test can change the shared game.
      startState = game.state;
      startPlayerState = game.player.getState();
   }

   @Test
   public void startShowsThePlayingGame() {
      assertEquals(1, startState);
      assertEquals(Player.STARTED, startPlayerState);
   }

   @Test
   public void pauseStopsTheGameAndResumeLeavesItPaused() throws Exception {
      // Makes the game playing again, whatever earlier tests left.
      game.state = 1;
      game.player.start();
      // Lets the test check that resuming starts no extra thread.
      int threads = Thread.activeCount();
      access.pauseApp();
      assertEquals(8, game.state);
      assertNotEquals(Player.STARTED, game.player.getState());
      access.startApp();
      assertEquals(8, game.state);
      assertEquals(threads, Thread.activeCount());
   }

   @Test
   public void pauseWithAPlayerThatCannotStopStillPauses() {
      Player player = game.player;
      game.state = 1;
      // With no player, any call on it fails; pause is still expected to set state 8.
      game.player = null;
      access.pauseApp();
      game.player = player;
      assertEquals(8, game.state);
   }

   @Test
   public void destroyStopsTheMusicAndTheBacklight() throws Exception {
      game.player.start();
      access.destroyApp(true);
      assertNotEquals(Player.STARTED, game.player.getState());
      try {
         ((BelbeTra_2) access.midlet).vservTimer.schedule(new BacklightFlashTask(null, null), 1);
         fail();
      } catch (IllegalStateException cancelled) {}
   }

   @Test
   public void stepBringsObjectsNearerAndDropsThosePassed() throws Exception {
      Game g = new Game(null);
      // After one step, near goes from z 5 to 4 and stays; passing goes from 1 to 0 at x 2, away
      // from the player's x 0, so it is dropped.
      Entity near = new Entity(1, 0, 0, 5, 0), passing = new Entity(2, 0, 0, 1, 0);
      g.world.addElement(near);
      g.world.addElement(passing);
      g.step();
      assertEquals(4, near.z, 0);
      assertSame(near, g.world.elementAt(0));
      assertFalse(g.world.contains(passing));
   }

   @Test
   public void crashEmptiesTheWorldAndRestartsTheTime() throws Exception {
      Game g = new Game(null);
      // At z 1 and x 0 it reaches the player on this step, so step clears every object, this one
      // included, and returns before adding any.
      g.world.addElement(new Entity(0, 0, 0, 1, 0));
      g.world.addElement(new Entity(3, 0, 0, 9, 0));
      g.time = new Stopwatch();
      g.step();
      assertTrue(g.world.isEmpty());
      assertEquals(0, g.time.elapsedSeconds());
   }

   @Test
   public void keysSteerWithinTheRoadAndResumeAPausedGame() throws Exception {
      Game g = new Game(null);
      // Five presses from x 0 stop at -4.
      for (int i = 0; i < 5; i++) g.keyPressed(g.getKeyCode(Canvas.LEFT));
      assertEquals(-4, g.x, 0);
      g.keyPressed(g.getKeyCode(Canvas.RIGHT));
      assertEquals(-3, g.x, 0);
      g.state = 8;
      g.player.stop();
      // While paused, the key only resumes and leaves x as it was.
      g.keyPressed(g.getKeyCode(Canvas.RIGHT));
      assertEquals(1, g.state);
      assertEquals(Player.STARTED, g.player.getState());
   }

   @Test
   public void stopwatchCountsWholeSeconds() throws Exception {
      Stopwatch watch = new Stopwatch();
      watch.start();
      // The test expects 1.5 s to read as 1 whole second.
      Thread.sleep(1500);
      assertEquals(1, watch.elapsedSeconds());
   }
}
