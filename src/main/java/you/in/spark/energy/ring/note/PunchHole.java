package you.in.spark.energy.ring.note;

/**
 * The camera hole the ring is drawn around: its center and radius in overlay pixels.
 */
public class PunchHole {

    public float centerX, centerY, radius;
}
