package BelbeTra;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * The game canvas: objects come nearer, and the player steers past them
 *
 */

public final class Game extends Canvas implements Runnable {

   /** How far ahead new objects appear */
   static final int FAR = 40;
   /** The colour of each kind of object */
   static final int[] COLOURS = { 0xff0000, 0x00ff00, 0xffff00 };

   /** 1 while playing, 8 while paused */
   int state = 1;
   /** The game's music */
   Player player;
   /** The objects of the world, each an Entity */
   Vector world = new Vector();
   /** The player's x; the player stands at z 0 */
   float x;
   /** The time of the current run */
   Stopwatch time = new Stopwatch();
   private Random random = new Random();

   /** Starts the music and the run; the MIDlet argument is not used */
   public Game(BelbeTra_2 midlet) throws IOException, MediaException {
      player = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
      // The loop count must be set before start, as MMAPI allows it only then; -1 loops the music
      // forever.
      player.setLoopCount(-1);
      player.start();
      time.start();
   }

   /** Steps the world while playing, and draws it, for as long as the app lives */
   public void run() {
      while (true) {
         if (state == 1) step();
         repaint();
         try { Thread.sleep(60); } catch (InterruptedException i) {}
      }
   }

   /** Brings every object nearer, drops those that passed, and now and then adds one far ahead */
   synchronized void step() {
      // Walks backwards, so removing element i shifts no element not yet visited.
      for (int i = world.size() - 1; i >= 0; i--) {
         Entity o = (Entity) world.elementAt(i);
         if (--o.z > 0) continue;
         // Lanes are whole numbers from -4 to 4 for both, so exact float equality means the same
         // lane.
         if (o.x == x) { // a crash: the run starts over
            world.removeAllElements();
            time.start();
            return;
         }
         world.removeElementAt(i);
      }
      // About one step in five adds an object, in a lane from -4 to 4.
      if (random.nextInt(5) == 0)
         world.addElement(new Entity(random.nextInt(9) - 4, 0, 0, FAR, random.nextInt(COLOURS.length)));
   }

   /** Draws the world in perspective, nearer bigger, with the run's time */
   protected synchronized void paint(Graphics g) {
      int w = getWidth(), h = getHeight();
      g.setColor(0);
      g.fillRect(0, 0, w, h);
      // New objects are appended and lie farthest, so drawing backwards puts nearer ones on top.
      for (int i = world.size() - 1; i >= 0; i--) {
         Entity o = (Entity) world.elementAt(i);
         // near is 1 at z 1 and 4/43 at z 40; with w 180, p is 20 at z 1, so nine lanes fill the
         // width.
         float near = 4 / (o.z + 3), p = near * w / 9;
         g.setColor(COLOURS[o.type]);
         g.fillRect((int) (w / 2 + (o.x - x - 0.5f) * p), (int) (h / 3 + near * h * 2 / 3 - p), (int) p + 1, (int) p + 1);
      }
      g.setColor(0xffffff);
      g.fillRect(w * 4 / 9, h - w / 18, w / 9, w / 18);
      g.drawString(time.elapsedSeconds() + " s", 0, 0, Graphics.TOP | Graphics.LEFT);
      if (state == 8) g.drawString("Paused", w / 2, h / 2, Graphics.TOP | Graphics.HCENTER);
   }

   /** LEFT and RIGHT steer; while paused, any key resumes */
   protected void keyPressed(int key) {
      if (state == 8) {
         state = 1;
         try { player.start(); } catch (MediaException m) {}
         return;
      }
      int action = getGameAction(key);
      if (action == LEFT) x = Math.max(-4, x - 1);
      if (action == RIGHT) x = Math.min(4, x + 1);
   }
}
