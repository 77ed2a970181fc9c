package dradarel;

public class Binomial {
	private int n;
	double p;
	
	public Binomial(int N, double P){
		n=N;p=P;
	}
	
	public double pdf(int x){
		// Computed in log space so p^x(1-p)^(n-x) and nCr stay finite for large n; p of 0 or 1
		// gives log(0) and NaN or infinity.
		double ret=x*Math.log(p)+(n-x)*Math.log(1-p);
		ret+=lognCr(n,x);
		return Math.exp(ret);
	}
	
	public double cdf(int x){
		double ret=0.0;
		for(int i=0;i<=x;i++){
			ret+=pdf(i);
		}
		return ret;
	}
	
	public static double lognCr(int a,int b){
		double ret=0.0;
		// Sums log(b+1..a) minus log(1..a-b), giving log(a!/(b!(a-b)!)); e.g. a=4,b=2 gives
		// log(12/2)=log 6.
		for(int i=b+1;i<=a;i++){
			ret+=Math.log(i);
		}
		for(int i=1;i<=a-b;i++){
			ret-=Math.log(i);
		}
		return ret;
	}
	
	public static double[] CI(int n, int x, double alpha) {
		double MLE = (double) x / n;
		// Clopper-Pearson: bisects [0,MLE] for P(X>=x)=alpha/2 and [MLE,1] for P(X<=x)=alpha/2;
		// x=0 keeps the lower bound at 0 and x=n the upper at 1.
		double[] lo={0.0,MLE}, hi={MLE,1.0};
		for(int i=0;i<60;i++){
			double a=(lo[0]+hi[0])/2, b=(lo[1]+hi[1])/2;
			if(1-new Binomial(n,a).cdf(x-1)<alpha/2){lo[0]=a;}else{hi[0]=a;}
			if(new Binomial(n,b).cdf(x)>alpha/2){lo[1]=b;}else{hi[1]=b;}
		}
		return new double[]{lo[0],hi[1]};
	}
}
