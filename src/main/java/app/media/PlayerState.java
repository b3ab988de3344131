/*
 * Holds the playback states AudioPlayer writes into its observable states field: Idle at first and
 * after stop, Duration and then Prepared when a track is ready, Current about every 100 ms while
 * the progress loop runs, Paused, and Completed at the end of a track. Value states define equals
 * and hashCode over their fields, so two updates carrying the same values compare equal, while
 * singleton states are compared by identity.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Playback states published by AudioPlayer. Idle, Prepared, Playing, Paused and Completed are singletons,
 * while Current and Duration carry values.
 */
public abstract class PlayerState {
   /**
    * The marker argument is ignored; every subclass passes null.
    */
   public PlayerState(DefaultConstructorMarker constructorMarker) {
   }

   public static final class Current extends PlayerState {
      /**
       * current is a whole percentage of the track and status is the elapsed/total text, as
       * AudioPlayer builds them.
       */
      public final int current;
      public final String status;

      @Override
      public String toString() {
         return "Current(current=" + this.current + ", status=" + this.status + ")";
      }

      @Override
      public int hashCode() {
         // Combines as 31 * current plus the status hash, with a null status counting as 0:
         // current 32 gives 992 plus the text's hash.
         int result = this.current * 31;
         String text = this.status;
         return result + (text != null ? text.hashCode() : 0);
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PlayerState.Current) {
               PlayerState.Current current = (PlayerState.Current) other;
               // Intrinsics.areEqual treats two null statuses as equal and otherwise uses
               // String.equals.
               if (this.current == current.current && Intrinsics.areEqual(this.status, current.status)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public Current(int current, String status) {
         super((DefaultConstructorMarker) null);
         this.current = current;
         this.status = status;
      }
   }

   public static final class Paused extends PlayerState {
      public static final PlayerState.Paused INSTANCE = new PlayerState.Paused();

      public Paused() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Playing extends PlayerState {
      public static final PlayerState.Playing INSTANCE = new PlayerState.Playing();

      public Playing() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Completed extends PlayerState {
      public static final PlayerState.Completed INSTANCE = new PlayerState.Completed();

      public Completed() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Duration extends PlayerState {
      /**
       * Track length in milliseconds, as MediaPlayer.getDuration returns it.
       */
      public final int duration;

      @Override
      public String toString() {
         return "Duration(duration=" + this.duration + ")";
      }

      @Override
      public int hashCode() {
         // The duration itself serves as the hash, matching the equality on that single field.
         return this.duration;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PlayerState.Duration) {
               PlayerState.Duration duration = (PlayerState.Duration) other;
               if (this.duration == duration.duration) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public Duration(int duration) {
         super((DefaultConstructorMarker) null);
         this.duration = duration;
      }
   }

   public static final class Prepared extends PlayerState {
      public static final PlayerState.Prepared INSTANCE = new PlayerState.Prepared();

      public Prepared() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Idle extends PlayerState {
      public static final PlayerState.Idle INSTANCE = new PlayerState.Idle();

      public Idle() {
         super((DefaultConstructorMarker) null);
      }
   }
}
