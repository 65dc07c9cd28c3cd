/*
 * Two callbacks: buy, and getFree1DayPass taking one int.
 */
package you.in.spark.energy.ring.note;

public interface BuyInterface {
    void buy();
    void getFree1DayPass(int forType);
}
