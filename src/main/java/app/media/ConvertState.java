/*
 * Describes conversion and download progress as a small hierarchy of nested subclasses; callers
 * tell the states apart with instanceof and read the Progress or Processing values from public
 * final fields. Progress keeps the inherited identity equality, so two Progress objects with the
 * same value are not equal.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Closed set of conversion and download states. Idle, Started and Finished are singletons compared
 * by identity, while Processing is compared by value.
 */
public abstract class ConvertState {
   public ConvertState() {
   }

   /**
    * The marker argument is ignored and only forwards to the no-argument constructor; each
    * subclass passes null.
    */
   public ConvertState(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final class Idle extends ConvertState {
      public static final ConvertState.Idle INSTANCE = new ConvertState.Idle();

      public Idle() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Started extends ConvertState {
      public static final ConvertState.Started INSTANCE = new ConvertState.Started();

      public Started() {
         super((DefaultConstructorMarker) null);
      }
   }

   /**
    * A download under way; progress is the percentage done.
    */
   public static final class Progress extends ConvertState {
      public final float progress;

      public Progress(float progress) {
         super((DefaultConstructorMarker) null);
         this.progress = progress;
      }
   }

   public static final class Finished extends ConvertState {
      public static final ConvertState.Finished INSTANCE = new ConvertState.Finished();

      public Finished() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Processing extends ConvertState {
      /**
       * Stored as given; nothing limits it to the range 0 through 100.
       */
      public final float percent;

      @Override
      public String toString() {
         return "Processing(percent=" + this.percent + ")";
      }

      @Override
      public int hashCode() {
         // floatToIntBits agrees with the Float.compare test in equals: NaN equals NaN and 0.0
         // differs from -0.0, so equal objects share a hash.
         return Float.floatToIntBits(this.percent);
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof ConvertState.Processing) {
               ConvertState.Processing processing = (ConvertState.Processing) other;
               if (Float.compare(this.percent, processing.percent) == 0) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public Processing(float percent) {
         super((DefaultConstructorMarker) null);
         this.percent = percent;
      }
   }
}
