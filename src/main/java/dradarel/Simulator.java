package dradarel;

import java.util.Arrays;
import java.util.Random;

/**
 * This class is designed to be a class that contains methods that deal with drawing random samples from a probability distribution
 *
 * @param some discrete probability distribution described by an array of values representing an underlying continuous distribution
 * @return various forms of random draws from the empirical distribution supplied
 *
 */
public class Simulator {
    /**
     * Each draw samples this array uniformly with replacement. Duplicate values raise their
     * weight, and an empty pool makes nextInt throw.
     */
    double[] pop;
    Random rand;

    /**
     * A constructor that creates the object
     *
     * @param pool an empirical distribution that represents a discrete approximation of a continuous distribution
     */
    public Simulator(double[] pool) {
        pop=pool;
        rand = new Random();
    }

    /**
     * This method will pull X elements randomly from the empirical distribution supplied in the constructor
     * @param size the number of elements to draw from the distribution
     * @return an array containing randomly drawn elements
     */
    public double[] draw(int size) {
        double[] ret =new double[size];
        for(int i=0; i<size; i++) {
            int ind=rand.nextInt(pop.length);
            ret[i]=pop[ind];
        }
        return ret;
    }

    /**
     * This method pulls X elements randomly from the empirical distribution and then sorts them in increasing order
     * @param size the number of elements to return
     * @return a sorted nondecreasing order array containing randomly drawn elements
     */
    public double[] ordDraw(int size) {
        return ordDraw(draw(size));
    }

    /**
     * This method will take a random draw and sort it into increasing order.  It is a wrapper for java.util.Arrays.sort()
     *
     * @param samp can only handle an array of doubles.
     * @return sorted array
     */
    public static double[] ordDraw(double[] samp) {
        Arrays.sort(samp);
        return samp;
    }

    /**
     * This method is designed to frequency count an array of double using an array of double theta as index
     *
     * @param data data array
     * @param theta index array
     * @return frequency counts
     */
    public static int[] getFreqCount(double[] data, double[] theta) {
        int[] ret =new int[theta.length];
        int[] who = Fastgame.outTheta(data,theta);
        for(int i=0;i<data.length;i++) {
            ret[who[i]]++;
        }
        return(ret);
    }

    /**
     * This method frequency counts an array of integers using an array of integers as an index
     *
     * @param data data array
     * @param theta index
     * @return frequency counts
     */
    public static int[] getFreqCount(int[] data,int[] theta) {
        int[] ret = new int[theta.length];
        int totcnt =0;
        for(int i=0;i<data.length;i++) {
            for(int j=0; j<theta.length; j++) {
                if(data[i]==theta[j]) {
                    ret[j]++;
                    totcnt++;
                }
            }
        }
        // The warning fires only when some data value matched nothing. Duplicates in theta can
        // inflate totcnt enough to hide a miss.
        if(totcnt<data.length) {
            System.out.println("Error in getFreqCount(int[], int[])!!!");
        }
        return(ret);
    }

}
