package BelbeTra;

/**
 * Class that represents an object in the game world
 *
 */

public final class Entity {

   /** The w argument is not used */
   public Entity( float x, float y, float w, float z, int t ){
      // The w argument is dropped; only x, y, z and type are stored.
      this.x = x; this.y = y; this.z = z; type = t;
   }

   /** The position of the object */
   float x, y, z;
   /** Indicates the kind of object */
   int type;


}
