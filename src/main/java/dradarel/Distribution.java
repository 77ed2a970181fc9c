package dradarel;

/* Class to take a dataset
 * and generate the corresponding
 * pmf over the types
 */
public class Distribution {
double[] dist;
double[] theta;
	
	public Distribution(double[] dataset, double[] types){
		dist=new double[types.length];
		theta=types;
		for(int i=0;i<dataset.length;i++){
			// Each datum adds 1/length, so counts become frequencies summing to 1 when every value
			// matches a type; an unmatched value gives index -1 and throws.
			dist[Fastgame.outTheta(dataset[i], theta)]+=1.0/dataset.length;
		}
	}
	
	public double pdf(double x){
		return dist[Fastgame.outTheta(x, theta)];
	}
	
	/**
	 * Product of per-value frequencies, treating the values as independent draws; any value with
	 * zero frequency makes the whole product 0.
	 */
	public double pdf(double[] x){
		double ret=1.0;
		for(int i=0;i<x.length;i++){
			ret*=dist[Fastgame.outTheta(x[i], theta)];
		}
		return ret;
	}
}
