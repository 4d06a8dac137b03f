package BelbeTra;

/**
 * A stopwatch which we start and then can ask how long it's been since started.
 * Used to get an elapsed time since we set some event in motion.
 *
 */

public final class Stopwatch {
   private long startTime;
   private long elapsed;

   /** Stores the actual time starting the stopwatch */
   public final void start(){
      startTime = System.currentTimeMillis();
   }

   /** Finds out how long it has been since the stopwatch started */
   public final int elapsedSeconds(){
      // The elapsed time is measured in milliseconds.
      elapsed = System.currentTimeMillis() - startTime;
      // Integer division drops partial seconds, e.g. 2999 ms gives 2.
      return (int)(elapsed / 1000);
   }


}
