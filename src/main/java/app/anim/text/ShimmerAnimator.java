package app.anim.text;

import com.romainpiel.shimmer.Shimmer;

/**
 * Runs the shimmer over a ShimmerTextView: start(view) is Shimmer's own start, with its defaults
 * (repeats until cancel()).
 */
public class ShimmerAnimator extends Shimmer {
}
